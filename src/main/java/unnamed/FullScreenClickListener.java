package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.ISDVideoPlayerView;

/**
 * Tablet detail page video: plays the selected item's video full screen in ISDVideoPlayerView
 * ("pos" plus the news data in ApiHelper.primaryConfig).
 */
public class FullScreenClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public FullScreenClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        Bundle extras = new Bundle();
        extras.putInt("pos", ISDHomeMasterSubView.getSelectedIndex(view));
        ApiHelper.primaryConfig = ISDHomeMasterSubView.getNewsData(view);
        Intent intent = new Intent();
        intent.setClass(view, ISDVideoPlayerView.class);
        intent.putExtras(extras);
        view.startActivity(intent);
    }
}
