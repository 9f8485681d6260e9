package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * One API client registered with a GoogleApiManager; keeps the failure that ended its connection.
 */
public class ClientConnection {
    public final GoogleApiManager manager;
    public final Api.Client client;
    public ConnectionResult lastFailure;

    public ClientConnection(GoogleApiManager manager, Api.Client client) {
        this.manager = manager;
        this.client = client;
    }

    public void onConnectionFailed(ConnectionResult result) {
        this.lastFailure = result;
    }
}
