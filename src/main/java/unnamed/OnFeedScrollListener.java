/*
 * Scroll callback on the feature list that turns the refresh layout on or off from the first
 * child's position.
 */
package unnamed;

import android.widget.AbsListView;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;

/**
 * Allows pull-to-refresh on the feature list only while the list is scrolled to its top.
 */
public class OnFeedScrollListener implements AbsListView.OnScrollListener {
    public final ISDFeatureMasterView view;

    public OnFeedScrollListener(ISDFeatureMasterView view) {
        this.view = view;
    }

    public void onScrollStateChanged(AbsListView list, int scrollState) {}

    public void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int top = 0;
        if (ISDFeatureMasterView.getListView(view).getChildCount() != 0) {
            top = ISDFeatureMasterView.getListView(view).getChildAt(0).getTop();
        }
        // Only the first child's top is checked, not firstVisibleItem. An empty list gives top 0
        // and enables refresh.
        ISDFeatureMasterView.getRefreshLayout(view).setEnabled(top >= 0);
    }
}
