package unnamed;

import android.support.constraint.solver.ArrayRow;
import android.support.constraint.solver.Cache;
import android.support.constraint.solver.SolverVariable;

public class UnitScaleStep extends ArrayRow
{

	@Override
	public void addError(SolverVariable variable)
	{
		int i = variable.strength;
		float f = 1.0F;
		// Codes 1 to 5 give factors from 1 to 1e12 in steps of 1000. Any other code keeps 1.
		if (i == 1) {
			f = 1.0F;
		} else if (i == 2) {
			f = 1000.0F;
		} else if (i == 3) {
			f = 1.0E6F;
		} else if (i == 4) {
			f = 1.0E9F;
		} else if (i == 5) {
			f = 1.0E12F;
		}
		this.variables.put(variable, f);
		variable.usageInRowCount -= 1;
	}

	public UnitScaleStep(Cache source)
	{
		super(source);
	}
}
