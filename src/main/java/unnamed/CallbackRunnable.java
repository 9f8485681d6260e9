/*
 * Delivers the owner's result to its callback. Both are read when run() executes, so a callback
 * cleared before then is skipped.
 */
package unnamed;

public class CallbackRunnable implements Runnable {
    public final CallbackOwner owner;

    @Override
    public void run() {
        ResultListener callback = this.owner.callback;
        if (callback != null) {
            callback.onResult(this.owner.result);
        }
    }

    public CallbackRunnable(CallbackOwner owner) {
        this.owner = owner;
    }
}
