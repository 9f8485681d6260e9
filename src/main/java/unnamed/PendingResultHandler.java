package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Handler that delivers results to their callbacks on its looper's thread and marks timed-out
 * results. sendResult packs the callback and result into a Pair under message 1. Message 2 carries
 * an ApiKeyRegistration whose status is set to RESULT_TIMEOUT.
 */
public final class PendingResultHandler<R extends Result> extends Handler {
    public PendingResultHandler(Looper looper) {
        super(looper);
    }

    public final void sendResult(ResultCallback<? super R> callback, R result) {
        this.sendMessage(this.obtainMessage(1, new Pair<>((Object)callback, (Object)result)));
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        switch(what) {
            case 1: {
                Pair pair = (Pair)message.obj;
                ResultCallback callback = (ResultCallback)pair.first;
                Result result = (Result)pair.second;
                // If the callback throws, the result is released before the exception is rethrown
                // on the looper thread.
                try {
                    callback.onResult(result);
                }
                catch(RuntimeException e) {
                    ApiKeyRegistration.release(result);
                    throw e;
                }

                break;
            }
            case 2: {
                ((ApiKeyRegistration)message.obj).setFailureStatus(Status.RESULT_TIMEOUT);
                return;
            }
            default: {
                Log.wtf("BasePendingResult", new StringBuilder(45).append("Don\'t know how to handle message: ").append(what).toString(), new Exception());
                break;
            }
        }
    }
}
