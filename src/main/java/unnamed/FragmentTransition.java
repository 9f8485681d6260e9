/*
 * Helper that notifies a fragment's SharedElementCallback at the start or end of a shared-element
 * transition, passing the names and views from the given map.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.util.ArrayMap;
import android.view.View;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Shared-element transitions between two fragments.
 */
public final class FragmentTransition {
    /**
     * Tells the entering fragment's shared-element callback (the exiting one's when popping) that
     * the shared elements start or end their transition.
     */
    public static void applyTransition(Fragment inFragment, Fragment outFragment, boolean isPop, ArrayMap<String, View> sharedElements, boolean isStart) {
        SharedElementCallback callback;
        try {
            // The getter is reached by reflection; a failed lookup or call becomes an
            // IllegalStateException rather than a skipped notification.
            Method getter = Fragment.class.getDeclaredMethod("getEnterTransitionCallback");
            getter.setAccessible(true);
            callback = (SharedElementCallback) getter.invoke(isPop ? outFragment : inFragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (callback == null) {
            return;
        }
        // Keys and values are copied in the map's iteration order, so names.get(i) stays paired
        // with views.get(i).
        ArrayList<String> names = new ArrayList<>(sharedElements.keySet());
        ArrayList<View> views = new ArrayList<>(sharedElements.values());
        if (isStart) {
            // The snapshots argument is passed as null.
            callback.onSharedElementStart(names, views, null);
        } else {
            callback.onSharedElementEnd(names, views, null);
        }
    }
}
