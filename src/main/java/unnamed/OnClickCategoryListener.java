/*
 * Click handler for the main screen's drawer that starts the category order screen from the main
 * activity, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDSettingCategoryDetailView;

/**
 * The drawer's category entry: opens the category order screen.
 */
public class OnClickCategoryListener implements View.OnClickListener {
    public final ISDHomeMasterView activity;

    public OnClickCategoryListener(ISDHomeMasterView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the language entry, the main screen is not finished, so going back returns to it.
        activity.startActivity(new Intent(activity, ISDSettingCategoryDetailView.class));
    }
}
