package unnamed;

/**
 * The saved state that stands for "no super state".
 */
public final class EmptyState extends BaseSavedState {
    public EmptyState() {
        super((EmptyState) null);
    }
}
