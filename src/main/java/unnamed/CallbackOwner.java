package unnamed;

/**
 * Holds a result and the callback that CallbackRunnable hands it to.
 */
public class CallbackOwner {
    public ResultCallback3 callback;
    public Object result;
}
