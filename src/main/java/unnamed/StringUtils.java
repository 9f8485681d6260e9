/*
 * Small string helpers: builders joined from parts, cache-directory paths, HTML-to-text bundle
 * entries, prefix-plus-number preference keys, a resource color setter and the sms body decoder
 * used for links.
 */
package unnamed;

import android.app.Activity;
import android.app.TabActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import java.net.URLDecoder;

public class StringUtils {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }
    /**
     * Appends the cache directory's path to whatever the builder already holds and returns the
     * whole text; the builder is changed in place.
     */
    public static String appendCacheDir(Activity activity, StringBuilder builder) {
        builder.append(activity.getCacheDir());
        return builder.toString();
    }

    public static String appendCacheDir(TabActivity tab, StringBuilder builder) {
        builder.append(tab.getCacheDir());
        return builder.toString();
    }

    /**
     * Going by the code, prefix is the HTML whose plain text is stored and suffix is the bundle
     * key.
     */
    public static void putHtmlText(String prefix, Bundle bundle, String suffix) {
        bundle.putString(suffix, Html.fromHtml(prefix).toString());
    }

    public static void logValue(String tag, Object value) {
        String message = new StringBuilder().append(tag).append(value).toString();
    }

    /**
     * Stores value under key, then returns prefix followed by number, so "item" and 3 give
     * "item3"; the editor is not committed here.
     */
    public static String putStringAndConcat(SharedPreferences.Editor editor, String key, String value, String prefix, int number) {
        editor.putString(key, value);
        return new StringBuilder().append(prefix).append(number).toString();
    }

    /**
     * Reads the preference named prefix plus index, such as "title0" for "title" and 0, or def
     * when it is absent.
     */
    public static String getPrefString(String prefix, int index, SharedPreferences settings, String def) {
        return settings.getString(new StringBuilder().append(prefix).append(index).toString(), def);
    }

    public static void setBackgroundColorRes(TabActivity activity, int colorResId, View v) {
        v.setBackgroundColor(activity.getResources().getColor(colorResId));
    }

    public static String concat3(String first, Object value, String last) {
        return new StringBuilder().append(first).append(value).append(last).toString();
    }

    /** Decodes an sms link's body; a "%" that starts no escape stays as it is. */
    public static String decodeSmsBody(String body) {
        // Example: "50%off%20" becomes "50%25off%20" and decodes to "50%off "; URLDecoder also
        // turns "+" into a space.
        return URLDecoder.decode(body.replaceAll("%(?![0-9a-fA-F]{2})", "%25"));
    }
}
