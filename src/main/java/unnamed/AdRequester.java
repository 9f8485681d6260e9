package unnamed;

/**
 * Sends ad requests and log calls: each packet's URL is fetched on its own thread and the listener,
 * if any, is called on that thread.
 */
public class AdRequester {
    public static final AdRequester instance = new AdRequester();

    public void send(final ResponseData data, final ResponseListener listener) {
        new Thread() {
            @Override
            public void run() {
                boolean ok = RegisterTask.fetch(data);
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onFinishReceived(data);
                } else {
                    listener.onFailReceived(data);
                }
            }
        }.start();
    }
}
