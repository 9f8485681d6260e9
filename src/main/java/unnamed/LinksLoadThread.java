/*
 * Runs as a worker thread. data is cast to BannerItem and stored in the screen, and a thumbnail
 * array the size of its image list is stored too and filled slot by slot. Only the final adapter
 * and spinner calls are posted to the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jaltanex.govnews_2_1.ISDLinksMasterView;

import java.io.InputStream;
import java.net.URL;

/**
 * Takes the related links on the links tab, fetches each banner image, then fills the list and
 * stops the spinner on the UI thread.
 */
public class LinksLoadThread extends Thread {
    public final ISDLinksMasterView view;
    public final Object data;

    public LinksLoadThread(ISDLinksMasterView view, Object data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public void run() {
        BannerItem links = ISDLinksMasterView.setLinks(view, (BannerItem) data);
        final Bitmap[] thumbnails = ISDLinksMasterView.setThumbnails(view, new Bitmap[links.images.length]);
        for (int i = 0; i < thumbnails.length; i++) {
            try {
                // A banner that fails to download or decode stays null in its slot, and the loop
                // goes on with the next one.
                thumbnails[i] = BitmapFactory.decodeStream((InputStream) new URL(links.images[i]).getContent());
            } catch (Exception e) {
            }
        }
        view.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ISDLinksMasterView.getListView(view).setAdapter(new LinksMasterAdapter(view, ISDLinksMasterView.getLinks(view), thumbnails));
                ISDLinksMasterView.getSwipeContainer(view).setRefreshing(false);
            }
        });
    }
}
