/*
 * Switches a context's resources to a given locale, so later resource lookups return strings for
 * that language.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies a locale to a context's resources.
 */
public class LocaleUtils {
    public static void updateLocale(Context context, Locale locale) {
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
