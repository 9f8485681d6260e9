/*
 * One side of a ConstraintWidget, holding its link to a target anchor, its margins, its strength
 * and its solver variable. connect checks the pairing with isValidConnection unless forced.
 * getMargin picks the effective margin from the visibility of the owner and target, and reset
 * clears the link.
 */
package unnamed;

import android.support.constraint.solver.widgets.ConstraintWidget;
import android.support.constraint.solver.widgets.Guideline;

public class ConstraintAnchor {
    public final AnchorType type;
    public int connectionType;
    /**
     * -1 means no gone margin is set; getMargin uses only values above -1.
     */
    public int goneMargin = -1;
    public int margin = 0;
    public final ConstraintWidget owner;
    public Resolver resolver = new Resolver(this);
    public Quantity solverVariable;
    public Strength strength = Strength.NONE;
    public ConstraintAnchor target;

    public enum AnchorType
    {
        NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y;

        AnchorType()
        {
        }
    }

    public static enum ResolutionMode
    {
        RELAXED, STRICT;

        ResolutionMode() {

        }
    }

    public static enum Strength
    {
        NONE, STRONG, WEAK

        ;

        Strength() {
        }
    }

    public int getConnectionType() {
        return connectionType;
    }

    public ConstraintAnchor(ConstraintWidget owner, AnchorType type) {
        this.connectionType = 0;
        this.owner = owner;
        this.type = type;
    }

    /**
     * Keeps one Quantity across solver passes: the first call creates it as UNRESTRICTED, and
     * later calls reset it.
     */
    public void addToSolver(LinearSystem system)
    {
        if (this.solverVariable == null)
            this.solverVariable = new Quantity(Quantity.Type.UNRESTRICTED, null);
        else
            this.solverVariable.reset();
    }

    public Strength getStrength()
    {
        return this.strength;
    }

    public boolean isConnected() {
        return this.target != null;
    }

    private boolean isValidConnection(ConstraintAnchor to)
    {
        boolean isVertical;
        boolean isValid;
        // A same-type pair is valid, except BASELINE, which needs both owners to have a baseline.
        if (to.type == this.type) {
            if ((this.type == AnchorType.BASELINE)
                    && ((!to.owner.hasBaseline()) || (!this.owner.hasBaseline()))) {
                return false;
            }
            return true;
        }
        // Cases use ordinals, so reordering AnchorType breaks them. LEFT(1) and RIGHT(3) accept
        // LEFT or RIGHT, plus CENTER_X on a Guideline. TOP(2) and BOTTOM(4) accept TOP or BOTTOM,
        // plus CENTER_Y on a Guideline. CENTER(6) rejects BASELINE, CENTER_X and CENTER_Y. NONE,
        // BASELINE, CENTER_X and CENTER_Y accept no other type. So LEFT to RIGHT is valid and LEFT
        // to TOP is not.
        switch (this.type.ordinal()) {
            case 1:
            case 3:
                isVertical = (to.type == AnchorType.LEFT) || (to.type == AnchorType.RIGHT);
                isValid = isVertical;
                if ((to.owner instanceof Guideline)) {
                    isValid = isVertical || (to.type == AnchorType.CENTER_X);
                }
                break;
            case 2:
            case 4:
                isVertical = (to.type == AnchorType.TOP) || (to.type == AnchorType.BOTTOM);
                isValid = isVertical;
                if ((to.owner instanceof Guideline)) {
                    isValid = isVertical || (to.type == AnchorType.CENTER_Y);
                }
                break;
            case 6:
                isValid = (to.type != AnchorType.BASELINE)
                        && (to.type != AnchorType.CENTER_X) && (to.type != AnchorType.CENTER_Y);
                break;
            case 0:
            case 5:
            case 7:
            case 8:
                isValid = false;
                break;
            default:
                throw new AssertionError(this.type.name());
        }
        return isValid;
    }

    /**
     * A gone owner gives 0. If goneMargin is set and the target is gone, goneMargin is used:
     * margin 8 with goneMargin 16 gives 16, while goneMargin -1 keeps 8.
     */
    public int getMargin() {
        if (this.owner.getVisibility() == ConstraintWidget.GONE) {
            return 0;
        }
        if (this.goneMargin > -1) {
            if ((this.target != null) && (this.target.owner.getVisibility() == ConstraintWidget.GONE)) {
                return this.goneMargin;
            }
        }
        return this.margin;
    }

    /**
     * Clears the link and margins but sets strength to STRONG, unlike the initial value and
     * connect(null), which both use NONE.
     */
    public void reset()
    {
        this.target = null;
        this.margin = 0;
        this.goneMargin = -1;
        this.strength = Strength.STRONG;
        this.connectionType = 0;
        this.resolver.reset();
    }

    @Override
    public String toString() {
        return this.owner.getDebugName() + ":" + this.type.toString();
    }

    /**
     * A null target disconnects and sets connectionType to 2. forceConnection skips validation. A
     * margin of zero or below is stored as 0, while goneMargin is kept as given. An invalid target
     * returns false and leaves every field unchanged.
     */
    public boolean connect(ConstraintAnchor target, int margin, int goneMargin, Strength strength, int connectionType,
            boolean forceConnection)
    {
        if (target == null) {
            this.target = null;
            this.margin = 0;
            this.goneMargin = -1;
            this.strength = Strength.NONE;
            this.connectionType = 2;
            return true;
        }
        if ((forceConnection) || (isValidConnection(target))) {

            this.target = target;
            if (margin > 0) {
                this.margin = margin;
            } else {
                this.margin = 0;
            }
            this.goneMargin = goneMargin;
            this.strength = strength;
            this.connectionType = connectionType;
            return true;
        }

        return false;
    }
}
