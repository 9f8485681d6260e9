package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Applies one visibility to a list of views.
 */
public final class ListHelper {
    public static void apply(ArrayList<View> views, int visibility) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
