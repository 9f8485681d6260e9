package unnamed;

/**
 * Token that only the pending-result code can hand to ReleaseGuard.
 */
public final class AccessMarker {
}
