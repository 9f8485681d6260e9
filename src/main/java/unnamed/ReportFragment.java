package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

public class ReportFragment extends Fragment {
    /**
     * Adds at most one report fragment per activity; the tag lookup stops repeated calls from
     * adding duplicates.
     */
    public static void installIn(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        if (fm.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fm.beginTransaction().add(new ReportFragment(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the add immediately, so a second call right away finds the tag.
            fm.executePendingTransactions();
        }
    }

    /**
     * Activities of neither owner type get no events; for ManagedOwner, only StateHolderImpl
     * holders receive them.
     */
    public final void dispatchEvent(StateHolder.Event event) {
        Activity activity = getActivity();
        if (activity instanceof EventOwner) {
            ((EventOwner) activity).getStateHolder().handle(event);
        } else if (activity instanceof ManagedOwner) {
            StateHolder stateHolder = ((ManagedOwner) activity).getStateHolder();
            if (stateHolder instanceof StateHolderImpl) {
                ((StateHolderImpl) stateHolder).handle(event);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ON_CREATE is sent from onActivityCreated, so it follows the activity's own onCreate.
        dispatchEvent(StateHolder.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchEvent(StateHolder.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchEvent(StateHolder.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchEvent(StateHolder.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchEvent(StateHolder.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatchEvent(StateHolder.Event.ON_DESTROY);
    }
}
