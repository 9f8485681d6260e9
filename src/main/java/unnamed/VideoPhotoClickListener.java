/*
 * On click, shows the video view's pager items for its current news data, starting at index 0.
 */
package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;

public class VideoPhotoClickListener implements View.OnClickListener {
    public final ISDVideoMasterView view;

    public VideoPhotoClickListener(ISDVideoMasterView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ISDVideoMasterView.showPagerItems(view, ISDVideoMasterView.getNewsData(view), 0);
    }
}
