/*
 * Static helpers for the news server. buildApiUrl assembles an api.php query from the device
 * model, OS release, install id and app version, and toPathSegment reshapes a string into a path
 * segment. appContext must be set before buildApiUrl is called, because it is dereferenced there.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.net.URLEncoder;

public class ApiHelper {
    public static boolean initialized = false;
	
	public static String htmlHead = "<head>\n"
			+ "<style>\n.break {\n  word-break: break-word;\n}\n</style>\n"
			+ "</head>\n<body>\n<p class=\"break\">\n"
			+ "<meta name=\"viewport\" content='width=device-width' />";
	
	public static String htmlTail = "</p>\n</body>";
	
	public static Context appContext;
	public static NewsItemData primaryConfig;
	public static NewsItemData secondaryConfig;

    /**
     * Drops the first 23 and last 4 characters, turns '/' into '_' and prefixes '/'. For example,
     * a 30-character input whose characters 23 to 25 are "a/b" yields "/a_b". Null input or fewer
     * than 27 characters makes the call throw, and null is returned.
     */
    public static String toPathSegment(String src) {

        String startSegment = "/";
        try {
            // drop the fixed 23-character prefix and the 4-character suffix
            src = src.substring(23, src.length() - 4);
            src = src.replaceAll("/", "_");
            startSegment += src;

            return startSegment;
        } catch (Exception x) {
            return null;
        }

    }

	/**
	 * action is appended unencoded after action=, so callers can append further &key=value pairs.
	 * The version falls back to "0" if the package is not found.
	 */
	public static final String buildApiUrl(String baseURL, String action){
		String str = baseURL+"/api.php?model="+URLEncoder.encode(Build.MODEL)+"&platform=android_"+Build.VERSION.RELEASE+"&lang=zh"+"&deviceid="+ InstallationId.getInstallationId(appContext)+"&version=";
		String version;
		try {
			PackageInfo pkgInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
			version = pkgInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "0";
		}
		str = str+version+"&outputformat=json&action="+action;
		return str;
	}
}
