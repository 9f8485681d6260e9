package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Implemented by results that expose a Status for a finished call.
 */
public interface StatusProvider {
    /**
     * @return the status of this operation.
     */
    Status getStatus();
}
