/*
 * Describes one API by a name and the ClientBuilder that creates its clients; the constructor
 * rejects a null builder or key. The nested interfaces and classes are type tags: ApiOptions marks
 * option types, ClientKey is parameterized by the client type, and Client adds only isConnected.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;

public final class Api<O extends Api.ApiOptions> {
    public final ClientBuilder<?, O> clientBuilder;
    public final String name;

    public static class ClientBuilderBase<T extends BaseClient, O> {
    }

    public static abstract class ClientBuilder<T extends Client, O> extends ClientBuilderBase<T, O> {
        /**
         * Creates a client of type T from the context, looper, settings, the API's options and the
         * two listeners; each concrete builder decides how.
         */
        public abstract T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options, ConnectionListener connectionListener, ConnectionFailedListener failedListener);
    }

    public interface ApiOptions {

        /**
         * Extends both option markers, so it can be used wherever either one is required.
         */
        public interface HasAllOptions extends HasSubOptions, HasDefaultOptions {
        }

        public interface HasSubOptions extends ApiOptions {
        }

        public interface HasDefaultOptions extends ApiOptions {
        }
    }

    public static class ClientHolder<C extends BaseClient> {
    }

    public static final class ClientKey<C extends Client> extends ClientHolder<C> {
    }

    public interface BaseClient {
    }

    public interface Client extends BaseClient {
        boolean isConnected();
    }

    /**
     * The shared type parameter C ties the builder to the key, so a builder of one client type
     * can't be paired with a key for another.
     */
    public <C extends Client> Api(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.name = name;
        this.clientBuilder = clientBuilder;
    }
}
