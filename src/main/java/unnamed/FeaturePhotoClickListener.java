/*
 * Click handler that opens the photo viewer at the thumbnail's index. On phones it starts
 * ISDPhotoPlayerSubView as a new activity; on tablets it shows the photo pager inside the feature
 * view.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.ISDPhotoPlayerSubView;

public class FeaturePhotoClickListener implements View.OnClickListener {

    public final SetHeaderPlaceholderRunnable thumbnail;

    public FeaturePhotoClickListener(SetHeaderPlaceholderRunnable thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void onClick(View v) {
        if (!ISDFeatureMasterView.isTablet(thumbnail.view)) {
            Bundle params = new Bundle();
            params.putInt("pos", 0);
            params.putInt("subpos", thumbnail.index);
            // The feed goes into a static field rather than the intent extras; only the positions
            // travel in the bundle, with pos fixed at 0.
            ApiHelper.secondaryConfig = ISDFeatureMasterView.getFeed(thumbnail.view);
            Intent intent = new Intent();
            intent.setClass(thumbnail.view, ISDPhotoPlayerSubView.class);
            intent.putExtras(params);
            thumbnail.view.startActivity(intent);
        } else {
            ISDFeatureMasterView.showPhotoPager(thumbnail.view, ISDFeatureMasterView.getFeed(thumbnail.view), thumbnail.index, true);
        }
    }
}
