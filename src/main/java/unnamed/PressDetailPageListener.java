/*
 * Page listener for the press detail pager that, during scrolling, stores the current position in
 * the view and sets that page's entry in the view's item flags.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.jaltanex.govnews_2_1.ISDPressDetailView;

public class PressDetailPageListener implements ViewPager.OnPageChangeListener
{
    public final ISDPressDetailView view;

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    public PressDetailPageListener(ISDPressDetailView view)
    {
        super();
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // position is the leftmost visible page and must be below the length of the item flags
        // array.
        ISDPressDetailView.setPosition(this.view, position);
        ISDPressDetailView.getItemFlags(this.view)[position] = true;
    }

    @Override
    public void onPageSelected(int position)
    {
    }
}
