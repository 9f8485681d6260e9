/*
 * Provides a per-installation identifier that is created once, stored in an INSTALLATION file in
 * the app's files directory, and cached in a static field. getInstallationId is synchronized, so
 * only one caller at a time can create the file; later calls return the cached string. The stored
 * value is the device ANDROID_ID, or a random dash-free UUID when that value is missing or equals
 * a fixed value.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Returns a unique identifier for this app installation.
 *
 */
public class InstallationId {
 
    /**
     * Cached id; null until the first successful getInstallationId call.
     */
    public static String sID = null;
    private static final String INSTALLATION = "INSTALLATION";
 
    public synchronized static String getInstallationId(Context context) {
        if (sID == null) {  
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!installation.exists())
                    writeInstallationId(installation, context);
                // The file is read back even right after it is written, so the cache holds exactly
                // the stored bytes.
                sID = readInstallationId(installation);
            } catch (Exception e) {
                // Any failure is rethrown unchecked and sID stays null, so the next call tries
                // again.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }
 
    public static String readInstallationId(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // The whole file is read into one array sized from its length.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        // Bytes are decoded with the platform default charset, the same one getBytes uses when
        // writing.
        return new String(bytes);
    }
 
    public static void writeInstallationId(File installation, Context context) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id =
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // If ANDROID_ID is missing or equals this fixed value, a random 32-character hex UUID is stored instead.
        String randomId = id == null || id.equals("9774d56d682e549c") ? UUID.randomUUID().toString().replace("-", "") : id;
        out.write(randomId.getBytes());
        out.close();
    }
}
