/*
 * Base client that ties one account and one set of scopes, both read from the ClientSettings at
 * construction, to a GmsClient connection. The connection and failure listeners are each checked
 * and wrapped in a holder before the GmsClient constructor runs, so the superclass only sees the
 * holder types. Subclasses supply the service interface type T.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GmsClientEventManager;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Set;

public abstract class AccountClientBase<T extends IInterface> extends GmsClient<T> implements Api.Client, GmsClientEventManager.GmsClientEventState {
    /**
     * Account from clientSettings.getAccount(), fixed for the life of the client.
     */
    public final Account account;
    public final Set<Scope> scopes;

    public AccountClientBase(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectionListener connectionListener, ConnectionFailedListener failedListener) {
        // The listeners are wrapped before the super constructor receives them.
        super(wrapConnectionListener(connectionListener), wrapFailedListener(failedListener));
        this.account = clientSettings.getAccount();
        Set<Scope> set = clientSettings.allScopes;
        for (Scope scope : set) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        // The same set object as clientSettings.allScopes is kept, not a copy.
        this.scopes = set;
    }

    /**
     * Static because it runs inside the super(...) call, before the instance exists;
     * Preconditions.checkNotNull rejects a null listener, then the listener is wrapped in a
     * ConnectionListenerHolder.
     */
    private static ConnectionListenerHolder wrapConnectionListener(ConnectionListener connectionListener) {
        Preconditions.checkNotNull(connectionListener);
        if (connectionListener == null) {
            return null;
        }
        return new ConnectionListenerHolder(connectionListener);
    }

    /**
     * Same steps as the connection listener, wrapping the failure listener in a
     * ConnectionFailedListenerHolder.
     */
    private static ConnectionFailedListenerHolder wrapFailedListener(ConnectionFailedListener failedListener) {
        Preconditions.checkNotNull(failedListener);
        if (failedListener == null) {
            return null;
        }
        return new ConnectionFailedListenerHolder(failedListener);
    }
}
