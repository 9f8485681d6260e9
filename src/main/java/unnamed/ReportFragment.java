/*
 * Headless fragment that forwards its own lifecycle callbacks to the hosting activity's lifecycle
 * registry, so an activity can receive lifecycle events without extending a lifecycle-aware base
 * class. installIn adds it once per activity under a fixed tag. Each callback calls super and then
 * dispatches the matching event.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.os.Bundle;

public class ReportFragment extends Fragment {
    public static void installIn(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        // The tag lookup stops repeated calls from adding a second fragment. Running pending
        // transactions at once means the fragment is added and findable before this method
        // returns.
        if (fm.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fm.beginTransaction().add(new ReportFragment(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fm.executePendingTransactions();
        }
    }

    /**
     * Activities of neither owner type get no events; for LifecycleOwner, only LifecycleRegistry
     * holders receive them.
     */
    public final void dispatchEvent(Lifecycle.Event event) {
        Activity activity = getActivity();
        // LifecycleRegistryOwner is checked first because it is also a LifecycleOwner, and its
        // lifecycle is always a registry, so it needs no further check.
        if (activity instanceof LifecycleRegistryOwner) {
            ((LifecycleRegistryOwner) activity).getLifecycle().handleLifecycleEvent(event);
        } else if (activity instanceof LifecycleOwner) {
            Lifecycle stateHolder = ((LifecycleOwner) activity).getLifecycle();
            if (stateHolder instanceof LifecycleRegistry) {
                ((LifecycleRegistry) stateHolder).handleLifecycleEvent(event);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ON_CREATE is sent only after the activity's onCreate has finished, since
        // onActivityCreated follows it.
        dispatchEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatchEvent(Lifecycle.Event.ON_DESTROY);
    }
}
