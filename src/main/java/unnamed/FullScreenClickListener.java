/*
 * Click handler that opens ISDVideoPlayerView full screen for one feed item. It passes the item
 * index as the "pos" extra and the whole feed through the static ApiHelper.primaryConfig.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDVideoPlayerView;

/**
 * Article page video: plays the item's video full screen in ISDVideoPlayerView ("pos" plus the
 * feed in ApiHelper.primaryConfig).
 */
public class FullScreenClickListener implements View.OnClickListener {
    public final Activity activity;
    public final NewsItemData feed;
    public final int index;

    public FullScreenClickListener(Activity activity, NewsItemData feed, int index) {
        this.activity = activity;
        this.feed = feed;
        this.index = index;
    }

    @Override
    public void onClick(View clicked) {
        Bundle extras = new Bundle();
        extras.putInt("pos", index);
        // The feed goes through a static field rather than the Intent, so it must be set before
        // startActivity.
        ApiHelper.primaryConfig = feed;
        Intent intent = new Intent();
        intent.setClass(activity, ISDVideoPlayerView.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }
}
