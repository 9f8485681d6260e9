package unnamed;

import android.media.session.MediaController;

/**
 * Framework MediaController callback (API 21+) standing for a support controller callback.
 */
public class SessionBinderWrapper<T extends BinderCallbackAdapter> extends MediaController.Callback {
    public final T callback;

    public SessionBinderWrapper(T callback) {
        this.callback = callback;
    }
}
