/*
 * Tracks one API client's sign-in. onResult passes the connection result to the manager's handler,
 * where SignInResultRunnable either reports failure or sets inProgress. onSignInSuccess stores the
 * account accessor and scopes, and the client receives them once both steps have happened.
 * failWithResult disconnects the client and reports failure through the connection registered for
 * apiKey.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Set;

public final class SignInCoordinator implements ResultCallback, ClientCallbacks {
    public final Api.Client client;
    public final ApiKey<?> apiKey;
    public IAccountAccessor accountAccessor;
    public Set<Scope> scopes;
    public boolean inProgress;
    public final GoogleApiManager manager;

    public SignInCoordinator(GoogleApiManager manager, Api.Client client, ApiKey apiKey) {
        this.manager = manager;
        this.accountAccessor = null;
        this.scopes = null;
        this.inProgress = false;
        this.client = client;
        this.apiKey = apiKey;
    }

    @Override
    public final void onResult(ConnectionResult result) {
        GoogleApiManager.getHandler(manager).post(new SignInResultRunnable(this, result));
    }

    public final void onSignInSuccess(IAccountAccessor account, Set<Scope> scopeSet) {
        if (account == null || scopeSet == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            // A null accessor or scope set ends the sign-in with result code 4 instead of storing
            // anything.
            failWithResult(new ConnectionResult(4, null, null));
            return;
        }
        this.accountAccessor = account;
        this.scopes = scopeSet;
        if (inProgress && accountAccessor != null) {
            ((GoogleApiClientImpl) client).onSignInSuccess(accountAccessor, scopes);
        }
    }

    public final void failWithResult(ConnectionResult result) {
        ClientConnection connection = (ClientConnection) GoogleApiManager.getClientConnections(manager).get(apiKey);
        // Throws unless called on the manager's handler thread, so the null-input path of
        // onSignInSuccess must also run there.
        Preconditions.checkHandlerThread(GoogleApiManager.getHandler(connection.manager));
        GoogleApiClientImpl client = (GoogleApiClientImpl) connection.client;
        client.disconnect();
        connection.onConnectionFailed(result);
    }
}
