/*
 * Marker interface that adds no members to Api.Client.
 */
package unnamed;

public interface ProtocolCallback extends Api.Client {
}
