package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.ISDVideoPlayerView;

/**
 * Tap on a feature detail page's video still (landscape): plays the current article's video in
 * ISDVideoPlayerView, the feed handed over in ApiHelper.primaryConfig.
 */
public class OnVideoClickListener implements View.OnClickListener {
    public final ISDFeatureMasterView view;

    public OnVideoClickListener(ISDFeatureMasterView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ApiHelper.primaryConfig = ISDFeatureMasterView.getFeed(view);
        Intent intent = new Intent();
        intent.setClass(view, ISDVideoPlayerView.class);
        intent.putExtra("pos", ISDFeatureMasterView.getCurrentIndex(view));
        view.startActivity(intent);
    }
}
