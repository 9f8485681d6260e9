package unnamed;

import android.support.v4.view.ViewPager;

public class ViewPagerResetTask implements Runnable {
    public final ViewPager pager;

    public ViewPagerResetTask(ViewPager pager) {
        super();
        this.pager = pager;
    }

    @Override
    public void run() {
        // 0 is ViewPager's idle scroll state.
        this.pager.setScrollState(0);
        this.pager.f();
    }
}
