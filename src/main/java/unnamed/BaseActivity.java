package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Locale;

/**
 * Base of the app's screens: an Activity that knows the language the user chose.
 */
public class BaseActivity extends Activity {
    /**
     * The stored language_key as a locale: 0 English, 2 Simplified Chinese, anything else
     * (1 by default) Traditional Chinese (Hong Kong).
     */
    public static Locale getLocale(Context context) {
        int language = context.getSharedPreferences("preferences_key", Context.MODE_PRIVATE).getInt("language_key", 1);
        if (language == 0) {
            return new Locale("en");
        } else if (language == 2) {
            return new Locale("zh", "CN");
        }
        return new Locale("zh", "HK");
    }
}
