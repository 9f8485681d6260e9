package unnamed;

import java.util.HashSet;

/**
 * A node of the solver's resolution graph: its state (0 unresolved, 1 resolved, 2 removed) and the
 * nodes that depend on it.
 */
public class TrackingStateBase {
    public int state;
    public final HashSet<TrackingStateBase> steps = new HashSet<>();

    /** Marks this node and every dependent unresolved. */
    public void notifyStateChanged() {
        state = 0;
        for (TrackingStateBase step : steps) {
            step.notifyStateChanged();
        }
    }

    /** Marks this node resolved and lets each dependent resolve. */
    public void updateState() {
        state = 1;
        for (TrackingStateBase step : steps) {
            step.resolve();
        }
    }

    /** Resolves this node from the nodes it depends on; nothing to do here. */
    public void resolve() {
    }
}
