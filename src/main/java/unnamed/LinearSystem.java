package unnamed;

import java.util.Arrays;

/**
 * The solver's variables indexed by id; creates the error variables that rows need.
 */
public class LinearSystem implements VariableFactory {
    public Quantity[] quantities = new Quantity[32];
    public int count;

    @Override
    public Quantity createVariable(int strength, String prefix) {
        Quantity quantity = new Quantity(Quantity.Type.ERROR, prefix + (count + 1));
        quantity.strength = strength;
        if (count == quantities.length) {
            quantities = Arrays.copyOf(quantities, count * 2);
        }
        quantity.id = count;
        quantities[count++] = quantity;
        return quantity;
    }
}
