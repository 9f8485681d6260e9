package unnamed;

/**
 * Receives the result of a feed load: the parsed data, whether it succeeded, the request type and
 * the step (file number) it was started with. Called on the loader's thread.
 */
public interface FeedCallback {
    void onDataLoaded(Object data, Boolean success, int type, int step);
}
