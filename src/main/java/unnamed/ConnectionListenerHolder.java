/*
 * Mutable box for one ConnectionListener; target can be replaced or cleared.
 */
package unnamed;

public final class ConnectionListenerHolder {
    public ConnectionListener target;

    public ConnectionListenerHolder(ConnectionListener listener) {
        this.target = listener;
    }
}
