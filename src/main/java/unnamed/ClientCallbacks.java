/*
 * Marker interface that adds no members to ConnectionListener.
 */
package unnamed;

public interface ClientCallbacks extends ConnectionListener {
}
