package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connection state of a Play Services client: state (1 disconnected, 2 and 3 connecting, 4
 * connected, 5 suspended), the connection generation, the last failure, the pending listener
 * proxies and the callbacks that failures and suspensions are reported to.
 */
public abstract class GmsClient<T extends IInterface> {
    public final AtomicInteger generation = new AtomicInteger();
    public final ArrayList<ListenerHolder<?>> listeners = new ArrayList<>();
    public final ConnectionListenerHolder suspendCallback;
    /** Receives connection failures; forwards them to the failure listener given at construction. */
    public final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
    /** Receives the outcome of a connection attempt. */
    public ResultCallback resultCallback;
    public int state = 1;
    public ConnectionResult connectionFailure;
    public boolean retryAllowed;
    public boolean retried;

    public GmsClient(ConnectionListenerHolder connectionListener, ConnectionFailedListenerHolder failedListener) {
        this.suspendCallback = connectionListener;
        this.connectionFailedListener = result -> failedListener.target.onResult(result);
    }

    public static ArrayList<ListenerHolder<?>> getListeners(GmsClient<?> client) {
        return client.listeners;
    }

    public static void setConnectionFailure(GmsClient<?> client, ConnectionResult failure) {
        client.connectionFailure = failure;
    }

    public static ConnectionResult getConnectionFailure(GmsClient<?> client) {
        return client.connectionFailure;
    }

    public static boolean isRetryAllowed(GmsClient<?> client) {
        return client.retryAllowed;
    }

    public static boolean hasRetried(GmsClient<?> client) {
        return client.retried;
    }

    /** Moves to the given state; state 3 is the one retry of a connection. */
    public static void setState(GmsClient<?> client, int state) {
        client.retried |= state == 3;
        client.state = state;
    }

    public static ConnectionListenerHolder getSuspendCallback(GmsClient<?> client) {
        return client.suspendCallback;
    }

    /** Moves from one state to another; false, and no change, when the client is not in from. */
    public static boolean switchState(GmsClient<?> client, int from, int to, IInterface service) {
        if (client.state != from) {
            return false;
        }
        client.state = to;
        return true;
    }

    public boolean isConnecting() {
        return state == 2 || state == 3;
    }

    public boolean isConnected() {
        return state == 4;
    }

    /** Drops every pending listener proxy, makes older messages stale, and disconnects. */
    public void disconnect() {
        generation.incrementAndGet();
        synchronized (listeners) {
            for (ListenerHolder<?> holder : listeners) {
                holder.clearListener();
            }
            listeners.clear();
        }
        state = 1;
    }

    public void onConnectionFailed(ConnectionResult result) {
        connectionFailure = result;
    }

    /** ClientHandler has already told suspendCallback; the client keeps nothing of it. */
    public void onConnectionSuspended(int cause) {
    }

    /** Sign-in succeeded: the client is connected. */
    public void onSignInSuccess(IAccountAccessor accessor, Set<Scope> scopes) {
        state = 4;
    }
}
