/*
 * Background thread that decodes each bookmark's thumbnail file from app storage into the screen's
 * bitmap array, then posts to the UI thread to install a BookmarkListAdapter over the bookmarks
 * and those bitmaps. The adapter is set only after the loop, so it sees every decoded bitmap.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.jaltanex.govnews_2_1.ISDSettingBookmarkDetailView;

/**
 * Reads the bookmark thumbnails kept under getFilesDir(), then fills the bookmark list.
 */
public class BookmarkLoader extends Thread {
    public final ISDSettingBookmarkDetailView view;

    public BookmarkLoader(ISDSettingBookmarkDetailView view) {
        this.view = view;
    }

    @Override
    public void run() {
        NewsItemData bookmarks = ISDSettingBookmarkDetailView.getBookmarks(view);
        for (int i = 0; i < bookmarks.titles.length; i++) {
            String name = ApiHelper.toPathSegment(bookmarks.thumbnails[i]);
            // A null path segment leaves that bitmap slot untouched.
            if (name != null) {
                ISDSettingBookmarkDetailView.getBitmaps(view)[i] = BitmapFactory.decodeFile(view.getFilesDir() + name);
            }
        }
        view.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ISDSettingBookmarkDetailView.getListView(view).setAdapter(new BookmarkListAdapter(view, ISDSettingBookmarkDetailView.getBookmarks(view), ISDSettingBookmarkDetailView.getBitmaps(view)));
            }
        });
    }
}
