package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDVideoPlayerView;

/**
 * Home list row with a video: a tap on its picture plays the video in ISDVideoPlayerView ("pos",
 * the news data in ApiHelper.primaryConfig).
 */
public class VideoOpenListener implements View.OnClickListener {
    public final VideoListAdapter owner;
    public final int position;

    public VideoOpenListener(VideoListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View clicked) {
        Bundle extras = new Bundle();
        extras.putInt("pos", position);
        ApiHelper.primaryConfig = VideoListAdapter.getData(owner);
        Intent intent = new Intent();
        intent.setClass(VideoListAdapter.getActivity(owner), ISDVideoPlayerView.class);
        intent.putExtras(extras);
        VideoListAdapter.getActivity(owner).startActivity(intent);
    }
}
