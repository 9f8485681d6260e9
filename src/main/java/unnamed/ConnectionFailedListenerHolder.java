/*
 * Mutable holder for a ConnectionFailedListener; target can be replaced after construction.
 */
package unnamed;

public final class ConnectionFailedListenerHolder {
    public ConnectionFailedListener target;

    public ConnectionFailedListenerHolder(ConnectionFailedListener listener) {
        this.target = listener;
    }
}
