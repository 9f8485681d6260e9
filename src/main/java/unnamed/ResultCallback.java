package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Callback that receives a single ConnectionResult.
 */
public interface ResultCallback
{
    void onResult(ConnectionResult result);
}
