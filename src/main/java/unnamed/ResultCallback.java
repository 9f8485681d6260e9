package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Callback that receives a single ConnectionResult result.
 */
public interface ResultCallback
{
    void onResult(ConnectionResult result);
}
