package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Article page video (phone article, tablet home pane): a tap on the still hides it and plays the
 * item's video (NewsItemData.videoUrls) inline in the page's VideoView.
 */
public class VideoImageClickListener implements View.OnClickListener {
    public final Activity activity;
    public final NewsItemData feed;
    public final int index;
    public final VideoView videoView;

    public VideoImageClickListener(Activity activity, NewsItemData feed, int index, VideoView videoView) {
        this.activity = activity;
        this.feed = feed;
        this.index = index;
        this.videoView = videoView;
    }

    @Override
    public void onClick(View clicked) {
        videoView.setVideoURI(Uri.parse(feed.videoUrls[index]));
        MediaController controller = new MediaController(activity);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        clicked.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.start();
    }
}
