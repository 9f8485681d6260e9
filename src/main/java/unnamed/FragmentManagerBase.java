/*
 * An abstract contract for a fragment manager: dump its state, run pending actions, list its
 * fragments, report whether state has been saved, and return a FragmentTransactionBase from
 * getLoaderManager. The nested FragmentLifecycleCallbacks class gives an empty handler for each
 * fragment lifecycle step, so a subclass overrides only the steps it needs.
 * OnBackStackChangedListener and the empty OpStateMarker interface are nested types that this
 * class declares but does not call.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

public abstract class FragmentManagerBase{

    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public abstract void execPendingActions(int first,int second);

    public abstract List<Fragment> getFragments();

    public abstract FragmentTransactionBase getLoaderManager();

    public abstract boolean isStateSaved();

    /**
     * Every method here is a no-op, so registering an instance with no overrides changes nothing.
     */
    public abstract static class FragmentLifecycleCallbacks {
        public FragmentLifecycleCallbacks() {
        }

        public void onFragmentPreAttached(FragmentManagerBase fm, Fragment fragment) {
        }

        public void onFragmentAttached(FragmentManagerBase fm, Fragment fragment, Context context) {
        }

        public void onFragmentCreated(FragmentManagerBase fm, Fragment fragment, Bundle savedInstanceState) {
        }

        public void onFragmentViewCreated(FragmentManagerBase fm, Fragment fragment, View v, Bundle savedInstanceState) {
        }

        public void onFragmentStarted(FragmentManagerBase fm, Fragment fragment) {
        }

        public void onFragmentResumed(FragmentManagerBase fm, Fragment fragment) {
        }

        public void onFragmentPaused(FragmentManagerBase fm, Fragment fragment) {
        }

        public void onFragmentStopped(FragmentManagerBase fm, Fragment fragment) {
        }

        public void onFragmentSaveInstanceState(FragmentManagerBase fm, Fragment fragment, Bundle outState) {
        }

        public void onFragmentViewDestroyed(FragmentManagerBase fm, Fragment fragment, Bundle savedInstanceState) {
        }

        public void onFragmentDestroyed(FragmentManagerBase fm, Fragment fragment) {
        }

        public void onFragmentDetachedPost(FragmentManagerBase fm, Fragment fragment) {
        }

        public void onFragmentDetached(FragmentManagerBase fm, Fragment fragment, Context context) {
        }

        public void onFragmentActivityCreated(FragmentManagerBase fm, Fragment fragment, Bundle savedInstanceState) {
        }
    }
    public interface OnBackStackChangedListener
    {
        /**
         * Takes no arguments, so a listener has to query the manager itself for the new back
         * stack.
         */
        public abstract void onBackStackChanged();
    }
    public interface OpStateMarker {}
}
