/*
 * Animation that slides the refresh layout's progress drawable from the layout's start top to 0 as
 * the interpolated time runs from 0 to 1.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.seltevex.customview.refreshlayout.SwipeRefreshLayout;

public class SwipeRefreshAnimation extends Animation
{
    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout)
    {
        refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t)
    {
        // interpolate from the starting value down to 0
        float targetTop = SwipeRefreshLayout.getStartTop(refreshLayout) + ((0.0F - SwipeRefreshLayout.getStartTop(refreshLayout)) * interpolatedTime);
        RefreshDrawable drawable = SwipeRefreshLayout.getProgressDrawable(refreshLayout);
        // E.g. a start top of 120 at interpolated time 0.25 gives 120 - 120 × 0.25 = 90, and at
        // time 1 it gives 0.
        drawable.top = targetTop;
        drawable.startTime = 0L;
        // Each frame resets startTime and asks the host view to redraw through ViewHelper.IMPL.
        ViewHelper.IMPL.postInvalidate(drawable.hostView);
    }

    public final SwipeRefreshLayout refreshLayout;
}
