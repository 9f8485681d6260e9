/*
 * On each click, opens the photo pager for the view's current feed at position 0, with the flag
 * false.
 */
package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;

public class FeatureClickListener implements View.OnClickListener
{
    public final ISDFeatureMasterView view;

    public FeatureClickListener(ISDFeatureMasterView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ISDFeatureMasterView.showPhotoPager(this.view, ISDFeatureMasterView.getFeed(this.view), 0, false);
    }
}
