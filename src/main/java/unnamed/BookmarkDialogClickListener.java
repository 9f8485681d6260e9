/*
 * Dialog button handler that deletes one bookmark and rebuilds the bookmark list shown by an
 * ISDSettingBookmarkDetailView.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.jaltanex.govnews_2_1.ISDSettingBookmarkDetailView;

public class BookmarkDialogClickListener implements android.content.DialogInterface.OnClickListener
{
    public BookmarkDialogClickListener(ISDSettingBookmarkDetailView view, int index)
    {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The removal runs first so the bitmap array below is sized to the remaining titles; e.g.
        // 5 bookmarks minus one gives a 4-slot array of null bitmaps, matching the reloaded list.
        ISDSettingBookmarkDetailView.removeBookmark(view, index);
        ISDSettingBookmarkDetailView.setBitmaps(view, new Bitmap[ISDSettingBookmarkDetailView.getBookmarks(view).titles.length]);
        ISDSettingBookmarkDetailView.getListView(view).setAdapter(new BookmarkListAdapter(view, ISDSettingBookmarkDetailView.loadBookmarks(view), ISDSettingBookmarkDetailView.getBitmaps(view)));
        // Clears the confirming-delete flag only once the list has been rebuilt.
        ISDSettingBookmarkDetailView.setConfirmingDelete(view, false);
    }

    public final ISDSettingBookmarkDetailView view;
    public final int index;
}
