package unnamed;

import android.os.IInterface;

/**
 * A GmsClient that is an API client; the one ClientHandler and the sign-in callbacks drive.
 */
public abstract class GoogleApiClientImpl extends GmsClient<IInterface> implements Api.Client {
    public GoogleApiClientImpl(ConnectionListenerHolder connectionListener, ConnectionFailedListenerHolder failedListener) {
        super(connectionListener, failedListener);
    }
}
