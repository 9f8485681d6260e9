package unnamed;

public class UnitScaleStep extends s
{

	@Override
	public void a(y variable)
	{
		int i = variable.e;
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
		this.c.a(variable, f);
		variable.k -= 1;
	}

	public UnitScaleStep(t source)
	{
		super(source);
	}
}
