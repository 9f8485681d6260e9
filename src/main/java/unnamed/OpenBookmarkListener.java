/*
 * On each click, starts ISDSettingBookmarkDetailView from the home activity with an explicit
 * intent that carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDSettingBookmarkDetailView;

public class OpenBookmarkListener implements View.OnClickListener
{
    public final ISDHomeMasterView activity;

    public OpenBookmarkListener(ISDHomeMasterView activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // setClass takes its package from the activity, so the target must be in this app.
        intent.setClass(this.activity, ISDSettingBookmarkDetailView.class);
        this.activity.startActivity(intent);
    }
}
