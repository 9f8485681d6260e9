package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Transition epicenter helpers.
 */
public final class EpicenterUtils {
    /** Sets the epicenter to the view's bounds on screen. */
    public static void setEpicenter(View view, Rect epicenter) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        epicenter.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
