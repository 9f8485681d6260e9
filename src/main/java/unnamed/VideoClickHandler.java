package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;
import com.jaltanex.govnews_2_1.ISDVideoPlayerView;

/**
 * Tap on a video detail page's still (landscape): plays the current item's video in
 * ISDVideoPlayerView, handing the feed over in ApiHelper.primaryConfig as
 * ThumbnailVideoClickListener does.
 */
public class VideoClickHandler implements View.OnClickListener {
    public final ISDVideoMasterView view;

    public VideoClickHandler(ISDVideoMasterView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ApiHelper.primaryConfig = ISDVideoMasterView.getNewsData(view);
        Intent intent = new Intent();
        intent.setClass(view, ISDVideoPlayerView.class);
        intent.putExtra("pos", ISDVideoMasterView.getCurrentIndex(view));
        view.startActivity(intent);
    }
}
