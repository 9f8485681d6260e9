package unnamed;

import android.view.View;

/**
 * View calls used by the refresh animations; IMPL is the one instance.
 */
public class ViewHelper {
    public static final ViewHelper IMPL = new ViewHelper();

    /** Redraws the view on the next animation frame. */
    public void postInvalidate(View view) {
        view.postInvalidateOnAnimation();
    }
}
