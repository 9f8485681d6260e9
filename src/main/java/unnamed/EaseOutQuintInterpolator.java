package unnamed;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out curve: starts fast and eases into 1.0.
 * f(x) = 1 + ( (x - 1)^5 )
 */
public final class EaseOutQuintInterpolator implements Interpolator {

    @Override
    public float getInterpolation(final float input) {
        // Input 0.5 gives x = -0.5, so 1 - 0.03125 = 0.96875.
        final float x = input - 1;
        return 1 + (x * x * x * x * x);
    }

}
