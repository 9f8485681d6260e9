/*
 * Driven by the list's scroll callbacks, this reads the list's first child to decide whether the
 * swipe-refresh gesture may start.
 */
package unnamed;

import android.widget.AbsListView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Allows pull-to-refresh on the home list only while the list is scrolled to its top.
 */
public class ListScrollListener implements AbsListView.OnScrollListener {
    public final ISDHomeMasterSubView view;

    public ListScrollListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(AbsListView list, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int top = 0;
        if (ISDHomeMasterSubView.getListView(view).getChildCount() != 0) {
            top = ISDHomeMasterSubView.getListView(view).getChildAt(0).getTop();
        }
        // If the first item is showing but its top is at -12 pixels, refresh stays disabled. An
        // empty list keeps top at 0 and needs only firstVisibleItem 0.
        ISDHomeMasterSubView.getSwipeRefresh(view).setEnabled(firstVisibleItem == 0 && top >= 0);
    }
}
