package unnamed;

import android.support.v4.app.Fragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment manager of a FragmentHostCallback: the added fragments, the committed transactions
 * waiting to run, and whether the host's state has been saved.
 */
public class FragmentManagerImpl extends FragmentManagerBase {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public boolean stateSaved;

    public boolean isEmpty() {
        return fragments.isEmpty();
    }

    /** The host's state is live again, so transactions may be committed. */
    public void refresh() {
        stateSaved = false;
    }

    /** Runs the committed transactions; true if there were any. */
    public boolean execPendingActions() {
        ArrayList<Runnable> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
        return !actions.isEmpty();
    }

    @Override
    public void execPendingActions(int first, int second) {
        execPendingActions();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.print("Added Fragments: ");
        writer.println(fragments);
    }

    @Override
    public List<Fragment> getFragments() {
        return fragments;
    }

    /** A transaction whose adds and removes run when pending actions are executed. */
    @Override
    public FragmentTransactionBase getLoaderManager() {
        return new FragmentTransactionBase() {
            final ArrayList<Runnable> ops = new ArrayList<>();

            @Override
            public FragmentTransactionBase add(Fragment fragment, String tag) {
                ops.add(() -> fragments.add(fragment));
                return this;
            }

            @Override
            public FragmentTransactionBase remove(Fragment fragment) {
                ops.add(() -> fragments.remove(fragment));
                return this;
            }

            @Override
            public int commit() {
                pendingActions.addAll(ops);
                return -1;
            }
        };
    }

    @Override
    public boolean isStateSaved() {
        return stateSaved;
    }
}
