package unnamed;

/**
 * Marks the object that a SessionBinderWrapper reports a framework media session's events to.
 */
public interface BinderCallbackAdapter {
}
