/*
 * Both the scroll and the selection callbacks set the press view's current index. Scrolling also
 * writes true into the page's entry of the caller's pageState array, which this listener never
 * reads back.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.jaltanex.govnews_2_1.ISDPressMasterView;

/**
 * Keeps the landscape press reader's current index on the page shown and marks it visited.
 */
public class PressPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ISDPressMasterView view;
    public final Boolean[] pageState;

    public PressPageChangeListener(ISDPressMasterView view, Boolean[] pageState) {
        this.view = view;
        this.pageState = pageState;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ISDPressMasterView.setCurrentIndex(view, position);
        // pageState needs an entry for every page of the pager, or this index throws.
        pageState[position] = true;
    }

    @Override
    public void onPageSelected(int position) {
        ISDPressMasterView.setCurrentIndex(view, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
