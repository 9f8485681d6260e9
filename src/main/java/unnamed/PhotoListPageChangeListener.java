package unnamed;

import android.widget.TextView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * The photo viewer in list mode (one page per item): as PhotoPageChangeListener, with each item's
 * first large image.
 */
public class PhotoListPageChangeListener extends PhotoPageChangeListener {
    public PhotoListPageChangeListener(ISDHomeMasterSubView view, TextView posText, int count, Boolean[] loaded, NewsItemData data) {
        super(view, posText, count, loaded, firstImages(data));
    }

    public static String[] firstImages(NewsItemData data) {
        String[] images = new String[data.titles.length];
        for (int i = 0; i < images.length; i++) {
            images[i] = data.getLargeImage(i);
        }
        return images;
    }
}
