package unnamed;

/**
 * Receives the result that a CallbackRunnable delivers.
 */
public interface ResultCallback3 {
    void onResult(Object result);
}
