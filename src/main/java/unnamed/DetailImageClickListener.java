package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tablet detail page image: opens the photo viewer on the first photo of the selected item.
 */
public class DetailImageClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public DetailImageClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        ISDHomeMasterSubView.showPhotoViewer(view, ISDHomeMasterSubView.getNewsData(view), 0, true);
    }
}
