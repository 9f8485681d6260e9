package unnamed;

/**
 * Creates the solver's error variables.
 */
public interface VariableFactory {
    /** A row that an error variable can be added to. */
    interface Row {
        void addQuantity(Quantity quantity);
    }

    /** A new error variable of the given strength, named from the prefix. */
    Quantity createVariable(int strength, String prefix);
}
