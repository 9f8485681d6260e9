package unnamed;

import java.util.ArrayList;

/**
 * A variable of the constraint solver: its id in the LinearSystem, kind, error strength, name, how
 * many rows use it, and the rows it appears in.
 */
public class Quantity {
    public enum Type {
        UNRESTRICTED, CONSTANT, SLACK, ERROR, UNKNOWN
    }

    public int id = -1;
    public int strength;
    public int usageCount;
    public String name;
    public Type type;
    public final ArrayList<ConstraintRow> rows = new ArrayList<>();

    public Quantity(Type type, String name) {
        this.type = type;
        this.name = name;
    }

    public final void addToRow(ConstraintRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(ConstraintRow row) {
        rows.remove(row);
    }

    /** Makes the variable unused and unnamed, ready to be handed out again. */
    public void reset() {
        id = -1;
        strength = 0;
        usageCount = 0;
        name = null;
        type = Type.UNKNOWN;
        rows.clear();
    }

    @Override
    public String toString() {
        return "" + name;
    }
}
