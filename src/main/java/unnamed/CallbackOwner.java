package unnamed;

/**
 * Holds a result and the callback that CallbackRunnable hands it to.
 */
public class CallbackOwner {
    public ResultListener callback;
    public Object result;
}
