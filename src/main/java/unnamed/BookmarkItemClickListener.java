package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.govnews_2_1.ISDBookmarkDetailView;
import com.jaltanex.govnews_2_1.ISDSettingBookmarkDetailView;

/**
 * A bookmark row tap: in delete mode asks to delete it, otherwise opens the saved article.
 */
public class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
    public final ISDSettingBookmarkDetailView view;

    public BookmarkItemClickListener(ISDSettingBookmarkDetailView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (ISDSettingBookmarkDetailView.getConfirmingDelete(view)) {
            view.showDeleteDialog(position);
        } else {
            // The bookmarks travel through the static ApiHelper.primaryConfig, the position in "pos".
            ApiHelper.primaryConfig = ISDSettingBookmarkDetailView.getBookmarks(view);
            Intent intent = new Intent();
            intent.setClass(view, ISDBookmarkDetailView.class);
            intent.putExtra("pos", position);
            view.startActivity(intent);
        }
    }
}
