/*
 * Transition epicenter callback that returns the Rect given at construction for every transition
 * that asks.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

/**
* Supplies a fixed epicenter rect to a transition.
*/
public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;

    public EpicenterRectCallback(Rect epicenter) {
	super();
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        // The same Rect object is returned each time, so later changes to it move the epicenter.
        return this.epicenter;
    }
}
