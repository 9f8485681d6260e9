/*
 * Listener that sets the layout's start top to 0 when its animation ends; that is the value
 * SwipeRefreshAnimation reads as its starting point.
 */
package unnamed;

import android.view.animation.Animation;

import com.seltevex.customview.refreshlayout.SwipeRefreshLayout;

public class SwipeRefreshEndListener extends SwipeRefreshLayout.BaseAnimationListener
{
    public SwipeRefreshEndListener(SwipeRefreshLayout swipeRefreshLayout)
    {
        // BaseAnimationListener is an inner class of SwipeRefreshLayout, so the qualified super
        // call supplies the enclosing layout, with null as its argument.
        swipeRefreshLayout.super(null);
        refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        SwipeRefreshLayout.setStartTop(refreshLayout, 0.0F);
    }

    public final SwipeRefreshLayout refreshLayout;
}
