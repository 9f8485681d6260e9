package unnamed;

/**
 * Listener told about a client's connection; a suspension needs no handling unless overridden.
 */
public interface ConnectionListener {
    /** Called when the connection is suspended for the given cause. */
    default void onConnectionSuspended(int cause) {
    }
}
