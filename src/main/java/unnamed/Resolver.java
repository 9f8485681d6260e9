package unnamed;

/**
 * Resolution state of one ConstraintAnchor: whether its position is known, and the position.
 */
public class Resolver {
    public final ConstraintAnchor anchor;
    public boolean resolved;
    public float position;

    public Resolver(ConstraintAnchor anchor) {
        this.anchor = anchor;
    }

    public void reset() {
        resolved = false;
        position = 0;
    }
}
