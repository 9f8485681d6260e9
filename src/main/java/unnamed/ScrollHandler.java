package unnamed;

import android.widget.AbsListView;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;

/**
 * Allows pull-to-refresh on the video list only while the list is scrolled to its top, as
 * PressScrollListener does for the press list.
 */
public class ScrollHandler implements AbsListView.OnScrollListener {
    public final ISDVideoMasterView view;

    public ScrollHandler(ISDVideoMasterView view) {
        this.view = view;
    }

    public void onScrollStateChanged(AbsListView list, int scrollState) {}

    public void onScroll(AbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int top = 0;
        if (ISDVideoMasterView.getListView(view).getChildCount() != 0) {
            top = ISDVideoMasterView.getListView(view).getChildAt(0).getTop();
        }
        ISDVideoMasterView.getSwipeRefresh(view).setEnabled(top >= 0);
    }
}
