package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDSettingBookmarkDetailView;

/**
 * Closes the bookmark list.
 */
public class BookmarkBackClickListener implements View.OnClickListener {
    public final ISDSettingBookmarkDetailView view;

    public BookmarkBackClickListener(ISDSettingBookmarkDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.finish();
    }
}
