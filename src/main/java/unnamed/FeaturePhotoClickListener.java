package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.ISDPhotoPlayerSubView;

public class FeaturePhotoClickListener implements View.OnClickListener {

    public final FeatureItem pendingItem;

    public FeaturePhotoClickListener(FeatureItem pendingItem) {
        this.pendingItem = pendingItem;
    }

    @Override
    public void onClick(View v) {
        // Phones open the photo player activity; tablets show the pager in place.
        if (!ISDFeatureMasterView.isTablet(pendingItem.view)) {
            Bundle params = new Bundle();
            // pos is always 0; subpos is the tapped item's index.
            params.putInt("pos", 0);
            params.putInt("subpos", pendingItem.index);
            // The feed is passed in a static field, not in the intent extras.
            ApiHelper.secondaryConfig = ISDFeatureMasterView.getFeed(pendingItem.view);
            Intent intent = new Intent();
            intent.setClass(pendingItem.view, ISDPhotoPlayerSubView.class);
            intent.putExtras(params);
            pendingItem.view.startActivity(intent);
        } else {
            ISDFeatureMasterView.showPhotoPager(pendingItem.view, ISDFeatureMasterView.getFeed(pendingItem.view), pendingItem.index, true);
        }
    }
}
