/*
 * Connection result callback with two paths. Its retry path reports success to the client's result
 * callback and always returns true. Its result path forwards the result there first, then reports
 * it to the client as a connection failure.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class SignInResultCallback extends ConnectionResultCallback {
    public SignInResultCallback(GoogleApiClientImpl client, int statusCode, Bundle bundle) {
        super(client, statusCode, null);
    }

    @Override
    public final boolean canRetry() {
        client.resultCallback.onResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void onResult(ConnectionResult result) {
        client.resultCallback.onResult(result);
        client.onConnectionFailed(result);
    }
}
