package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class SignInResultCallback extends ConnectionResultCallback {
    public GoogleApiClientImpl client2;

    public SignInResultCallback(GoogleApiClientImpl gloader, int id, Bundle bundle) {
        // The bundle argument is not passed on; the parent always receives null.
        super(gloader, id, null);
        this.client2 = gloader;
    }

    @Override
    public final boolean canRetry() {
        // Reports success to the result callback before allowing the retry.
        client2.resultCallback.onResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void onResult(ConnectionResult result) {
        client2.resultCallback.onResult(result);
        client2.onConnectionFailed(result);
    }
}
