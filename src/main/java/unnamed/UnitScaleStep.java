/*
 * Constraint solver row whose addError puts an error variable into the row with a coefficient
 * chosen by the variable's strength.
 */
package unnamed;

import android.support.constraint.solver.ArrayRow;
import android.support.constraint.solver.Cache;
import android.support.constraint.solver.SolverVariable;

public class UnitScaleStep extends ArrayRow
{

	@Override
	public void addError(SolverVariable variable)
	{
		int strength = variable.strength;
		float f = 1.0F;
		// Strengths 1 to 5 give factors from 1 to 1e12 in steps of 1000. Any other strength keeps 1.
		if (strength == 1) {
			f = 1.0F;
		} else if (strength == 2) {
			f = 1000.0F;
		} else if (strength == 3) {
			f = 1.0E6F;
		} else if (strength == 4) {
			f = 1.0E9F;
		} else if (strength == 5) {
			f = 1.0E12F;
		}
		// For example, a strength of 3 enters the row with coefficient 1e6, and a strength of 0
		// with 1.
		this.variables.put(variable, f);
		variable.usageInRowCount -= 1;
	}

	public UnitScaleStep(Cache source)
	{
		super(source);
	}
}
