package unnamed;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * A pending API result: holds the result once it is set, or the status it failed with.
 */
public class ApiKeyRegistration<R extends Result> {
    public R result;
    public Status failureStatus;

    /** Frees a result that holds resources. */
    public static void release(Object result) {
        if (result instanceof Releasable) {
            ((Releasable) result).release();
        }
    }

    public static Object getResult(ApiKeyRegistration<?> registration) {
        return registration.result;
    }

    /** Fails the registration with the status unless its result has already arrived. */
    public void setFailureStatus(Status status) {
        if (result == null) {
            failureStatus = status;
        }
    }

    public void fail(Status status) {
        setFailureStatus(status);
    }
}
