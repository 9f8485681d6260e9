package unnamed;

import android.graphics.Bitmap;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;

public class VideoLoaderThread extends Thread {
    public final ISDVideoMasterView owner;
    public final Object data;

    public VideoLoaderThread(ISDVideoMasterView videoMasterView, Object newsData) {
        this.owner = videoMasterView;
        this.data = newsData;
    }

    @Override
    public void run() {
        // data must be a NewsItemData, or the cast throws ClassCastException.
        ISDVideoMasterView.setNewsData(owner, (NewsItemData) data);

        // Busy-waits until the news data has been set
        while (ISDVideoMasterView.getNewsData(owner) == null) {
        }

        ISDVideoMasterView.setBitmaps(owner, new Bitmap[ISDVideoMasterView.getNewsData(owner).titles.length]);

        try {
            // Loads the image only when the first video entry is longer than one character; an
            // exception here (a feed without items) skips view setup, but the spinner still stops.
            if (ISDVideoMasterView.getNewsData(owner).videoImages[0].length() > 1) {
                ((new ImageLoadTask(ISDVideoMasterView.getNewsData(owner).videoImages[0], owner, owner, 0, 0))).start();
            }
            owner.runOnUiThread(new VideoViewInitializer(this));
        } catch (Exception e) {
            owner.runOnUiThread(() -> ISDVideoMasterView.getSwipeRefresh(owner).setRefreshing(false));
        }
        interrupt();
    }
}
