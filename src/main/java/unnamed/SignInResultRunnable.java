package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

public final class SignInResultRunnable implements Runnable {
    public SignInCoordinator manager;
    public ConnectionResult result;

    public SignInResultRunnable(SignInCoordinator coordinator, ConnectionResult result) {
        this.manager = coordinator;
        this.result = result;
    }

    @Override
    public final void run() {
        // A failure goes straight to the connection registered for apiKey.
        if (!this.result.isSuccess()) {
            ((ClientConnection) GoogleApiManager.getClientConnections(manager.manager).get(manager.apiKey)).onConnectionFailed(this.result);
        } else {
            // Set before forwarding, so a later onSignInSuccess call forwards directly.
            this.manager.inProgress = true;
            if (this.manager.callbacks.isConnected()) {
                if (this.manager.inProgress && this.manager.connectionResult != null) {
                    ((GoogleApiClientImpl) (this.manager.callbacks)).onSignInSuccess(this.manager.connectionResult, this.manager.scopes);
                }
            } else {
                // A client that is not connected gets success with no account and an empty scope
                // set.
                Api.Client client = (this.manager.callbacks);
                ((GoogleApiClientImpl) client).onSignInSuccess(null, Collections.emptySet());
            }
        }
    }
}
