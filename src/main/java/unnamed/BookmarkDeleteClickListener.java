package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDSettingBookmarkDetailView;

/**
 * Turns the bookmark list's delete mode on or off: in delete mode a row tap asks to delete it.
 */
public class BookmarkDeleteClickListener implements View.OnClickListener {
    public final ISDSettingBookmarkDetailView view;

    public BookmarkDeleteClickListener(ISDSettingBookmarkDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ISDSettingBookmarkDetailView.setConfirmingDelete(view, !ISDSettingBookmarkDetailView.getConfirmingDelete(view));
    }
}
