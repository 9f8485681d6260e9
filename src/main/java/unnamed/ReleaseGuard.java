package unnamed;

// Releases the owner's result once this guard is garbage collected.
public final class ReleaseGuard {
    public ApiKeyRegistration owner;

    /**
     * Only the owner is kept; the marker argument is not stored.
     */
    public ReleaseGuard(ApiKeyRegistration owner, AccessMarker marker) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void finalize() throws Throwable {
        // Runs at most once per object, at a time the collector chooses.
        ApiKeyRegistration.release(ApiKeyRegistration.getResult(this.owner));
        super.finalize();
    }
}
