package unnamed;

import android.view.View;
import android.widget.VideoView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tablet detail page: a tap on the video still hides it and plays the video inline.
 */
public class VideoImageClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;
    public final VideoView videoView;

    public VideoImageClickListener(ISDHomeMasterSubView view, VideoView videoView) {
        this.view = view;
        this.videoView = videoView;
    }

    @Override
    public void onClick(View clicked) {
        clicked.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.start();
    }
}
