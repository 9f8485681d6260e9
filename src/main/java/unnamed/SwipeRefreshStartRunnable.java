package unnamed;

import com.seltevex.customview.refreshlayout.SwipeRefreshLayout;

/**
 * Marks the layout as returning to start, then animates it to its current offset plus the top padding,
 * passing the return listener to the animation.
 */
public class SwipeRefreshStartRunnable implements Runnable {
    public final SwipeRefreshLayout layout;

    public SwipeRefreshStartRunnable(SwipeRefreshLayout refreshLayout) {
        this.layout = refreshLayout;
    }

    @Override
    public void run() {
        SwipeRefreshLayout.setReturningToStart(this.layout, true);
        int targetTop = SwipeRefreshLayout.getCurrentOffset(this.layout) + this.layout.getPaddingTop();
        SwipeRefreshLayout.animateOffsetTo(this.layout, targetTop, SwipeRefreshLayout.getReturnListener(this.layout));
    }
}
