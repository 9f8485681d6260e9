/*
 * A scroll listener that enables swipe-to-refresh only when the first child of the press list has
 * not scrolled above the list's top edge.
 */
package unnamed;

import android.widget.AbsListView;

import com.jaltanex.govnews_2_1.ISDPressMasterView;

public class PressScrollListener implements AbsListView.OnScrollListener
{
    public final ISDPressMasterView pressView;

    public PressScrollListener(ISDPressMasterView pressView)
    {
        this.pressView = pressView;
    }

    /**
     * The scroll state is ignored; only the position read in onScroll matters.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        boolean enabled = false;
        int defaultTop = 0;
        int top;
        if (ISDPressMasterView.getListView(this.pressView) != null)
        {
            top = defaultTop;

            if (ISDPressMasterView.getListView(this.pressView).getChildCount() != 0)
            {
                // The first child's top is 0 when flush with the list and negative once scrolled,
                // so a top of -12 disables refresh. With no list or no children, top stays 0 and
                // refresh stays enabled.
                top = ISDPressMasterView.getListView(this.pressView).getChildAt(0).getTop();
            }
        }
        else
        {
            top = defaultTop;
        }

        // Pull-to-refresh is only allowed while the list is scrolled to its top
        if (top >= 0)
        {
            enabled = true;
        }

        ISDPressMasterView.getSwipeRefresh(this.pressView).setEnabled(enabled);
    }
}
