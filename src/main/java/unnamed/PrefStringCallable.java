/*
 * Reads one string from SharedPreferences when called, returning defaultValue if the key is
 * absent. Because Callable is used as a raw type, callers receive Object and must cast.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PrefStringCallable implements Callable {
    public SharedPreferences preferences;
    public String key;
    public String defaultValue;

    public PrefStringCallable(SharedPreferences preferences, String key, String defaultValue) {
        super();
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        return this.preferences.getString(this.key, this.defaultValue);
    }
}
