package unnamed;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.GmsClientSupervisor;

/**
 * A GmsClient that is an API client; the one ClientHandler and the sign-in callbacks drive.
 */
public abstract class GoogleApiClientImpl extends GmsClient<IInterface> implements Api.Client {
    public GoogleApiClientImpl(Context context, Looper looper, GmsClientSupervisor supervisor, GoogleApiAvailabilityLight availability, int clientId, ConnectionListenerHolder connectionListener, ResultCallbackHolder failedListener, String className) {
        super(context, looper, supervisor, availability, clientId, connectionListener, failedListener, className);
    }
}
