/*
 * Holds static ad-server settings: a base URL whose host can be overridden by the ads.host system
 * property, two request URL templates, and a per-install device id kept in the app's files
 * directory. The templates are built once in the static block from the locale, time zone, OS
 * release and device model. getInstallationId creates the id file on first use through
 * writeInstallationId and caches what it reads back. getAppVersionName needs appContext to be set
 * first.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class AdConfig
{
  /**
   * Must be assigned before getAppVersionName is called, or that method returns an empty string.
   */
  public static Context appContext;
  public static String bannerUrl;
  public static String loggingUrl;
  public static String baseUrl = "http://" + System.getProperty("ads.host", "203.0.113.12") + "/app_2014";
  public static String adImageUrlKey = "AdImageUrl";
  public static String adImageIdKey = "AdImageId";
  public static String adImageBiidKey = "AdImageBiid";
  /**
   * Cache filled by the first successful getInstallationId call; later calls skip the file.
   */
  public static String installationId = null;

  /**
   * Returns "en", "sc" or "tc". If reading the language throws, language stays empty, so the
   * result falls through to the country check.
   */
  public static String getLanguageCode()
  {
    String language = "";
    try
    {
      language = Locale.getDefault().getLanguage();
    }
    catch (Exception e)
    {
    }
    if (language.equals("en"))
      return "en";
    // Simplified Chinese for mainland China, traditional Chinese otherwise
    if (Locale.getDefault().getCountry().equals("CN"))
      return "sc";
    return "tc";
  }

  /**
   * Synchronized so that two first calls cannot both create the file. Any IO failure is rethrown
   * unchecked, and the cache then stays null, so the next call tries again.
   */
  public static synchronized String getInstallationId(Context context)
  {
    if (installationId == null)
    {
      File file = new File(context.getFilesDir(), "CMINSTALLATION");
      try
      {
        if (!file.exists())
          writeInstallationId(file, context);
        installationId = readFileAsString(file);
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    }
    return installationId;
  }

  /**
   * Decodes the whole file with the platform default charset.
   */
  public static String readFileAsString(File file)
    throws IOException
  {
    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
    byte[] bytes = new byte[(int)randomAccessFile.length()];
    randomAccessFile.readFully(bytes);
    randomAccessFile.close();
    return new String(bytes);
  }

  /**
   * Stores either ANDROID_ID or a random UUID with its dashes removed, which is 32 hex characters.
   */
  public static void writeInstallationId(File file, Context context)
    throws IOException
  {
    String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
    // No ANDROID_ID, or the known shared value; use a random id instead
    if (androidId == null || androidId.equals("9774d56d682e549c"))
      androidId = UUID.randomUUID().toString().replace("-", "");
    try (FileOutputStream outputStream = new FileOutputStream(file))
    {
      outputStream.write(androidId.getBytes());
    }
  }

  public static String getAppVersionName()
  {
    String versionName = "";
    try
    {
      if (appContext != null)
        versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
      return versionName;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return versionName;
  }

  /**
   * Runs after the field initializers above because it comes later in the source, so baseUrl is
   * already set. Language, time zone and model are captured only at class load. For example, a
   * time zone display name of "Hong Kong Standard Time" becomes "Hong_Kong_Standard_Time". The %s
   * slots are left for callers, in this order: adcode, deviceid, width, height, version.
   */
  static
  {
    String bannerBase = baseUrl;
    String timeZone = TimeZone.getDefault().getDisplayName().replaceAll(" ", "_");
    String bannerLang = getLanguageCode();
    String bannerPlatform = "Android_" + Build.VERSION.RELEASE;
    bannerUrl = bannerBase + "/api.php?action=getbanner&adcode=%s&deviceid=%s&width=%s&height=%s&version=%s&timezone=" + timeZone + "&lang=" + bannerLang + "&platform=" + bannerPlatform + "&model=" + Build.MODEL.replaceAll(" ", "_");
    String loggingBase = baseUrl;
    String loggingLang = getLanguageCode();
    String loggingPlatform = "Android_" + Build.VERSION.RELEASE;
    loggingUrl = loggingBase + "/api.php?action=updatelogging&biid=%s&stay_time=%s&deviceid=%s&version=%s&log_type=%s&action_class=NULL&action_para=%s&lang=" + loggingLang + "&platform=" + loggingPlatform + "&model=" + Build.MODEL.replaceAll(" ", "_");
  }
}
