/*
 * Posted to the manager's handler to apply a sign-in connection result for a SignInCoordinator. A
 * failure goes to the connection registered under the coordinator's apiKey; a success marks the
 * sign-in as in progress.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

public final class SignInResultRunnable implements Runnable {
    public SignInCoordinator coordinator;
    public ConnectionResult result;

    public SignInResultRunnable(SignInCoordinator coordinator, ConnectionResult result) {
        this.coordinator = coordinator;
        this.result = result;
    }

    @Override
    public final void run() {
        if (!this.result.isSuccess()) {
            ((ClientConnection) GoogleApiManager.getClientConnections(coordinator.manager).get(coordinator.apiKey)).onConnectionFailed(this.result);
        } else {
            this.coordinator.inProgress = true;
            // A connected client receives the stored accessor and scopes only if onSignInSuccess
            // already supplied them; otherwise that later call forwards them. A client that is not
            // connected receives a null accessor and an empty scope set.
            if (this.coordinator.client.isConnected()) {
                if (this.coordinator.inProgress && this.coordinator.accountAccessor != null) {
                    ((GoogleApiClientImpl) this.coordinator.client).onSignInSuccess(this.coordinator.accountAccessor, this.coordinator.scopes);
                }
            } else {
                ((GoogleApiClientImpl) this.coordinator.client).onSignInSuccess(null, Collections.emptySet());
            }
        }
    }
}
