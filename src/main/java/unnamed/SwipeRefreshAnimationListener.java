/*
 * Resets the layout's current offset to 0 when the animation ends; the qualified super call is
 * needed because the base listener is an inner class of the layout.
 */
package unnamed;

import android.view.animation.Animation;

import com.seltevex.customview.refreshlayout.SwipeRefreshLayout;

public class SwipeRefreshAnimationListener extends SwipeRefreshLayout.BaseAnimationListener {
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout refreshLayout) {
        refreshLayout.super(null);
        this.layout = refreshLayout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SwipeRefreshLayout.setCurrentOffset(this.layout, 0);
    }
}
