package unnamed;

/**
 * Receives a fetched packet: finished with its body, or failed.
 */
public interface ResponseListener {
    void onFinishReceived(ResponseData data);

    void onFailReceived(ResponseData data);
}
