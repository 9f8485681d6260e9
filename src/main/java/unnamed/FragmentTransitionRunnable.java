/*
 * Captures two fragments, the pop flag, the shared-element map, an optional view and a rectangle,
 * and replays them later in run. run applies the transition between the fragments and sets the
 * view's epicenter from the rectangle only when a view was supplied.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.view.View;

public final class FragmentTransitionRunnable
  implements Runnable
{
  public final Fragment fromFragment;
  public final boolean isPop;
  public final Rect epicenter;
  public final Fragment toFragment;
  public final View view;
  public final ArrayMap transitions;

  @Override
  public void run()
  {
    FragmentTransition.applyTransition(this.fromFragment, this.toFragment, this.isPop, this.transitions, false);
    if (this.view != null)
      EpicenterUtils.setEpicenter(this.view, this.epicenter);
  }

  public FragmentTransitionRunnable(Fragment first, Fragment second, boolean pop, ArrayMap sharedElements, View epicenterView, Rect bounds)
  {
    this.fromFragment = first;
    this.toFragment = second;
    this.isPop = pop;
    this.transitions = sharedElements;
    this.view = epicenterView;
    this.epicenter = bounds;
  }
}
