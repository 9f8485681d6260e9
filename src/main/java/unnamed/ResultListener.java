package unnamed;

/**
 * Receives the result that a CallbackRunnable delivers.
 */
public interface ResultListener {
    void onResult(Object result);
}
