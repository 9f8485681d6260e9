/*
 * Click handler for the drawer's disclaimer entry, started from the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDSettingWebDetailView;

/**
 * The drawer's disclaimer entry: opens the web page screen on page 1.
 */
public class OnClickDisclaimerListener implements View.OnClickListener {
    public final ISDHomeMasterView activity;

    public OnClickDisclaimerListener(ISDHomeMasterView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The "setpos" extra picks the web page screen's page. 1 is the disclaimer; the about,
        // privacy and contact entries use 0, 2 and 3.
        activity.startActivity(new Intent(activity, ISDSettingWebDetailView.class).putExtra("setpos", 1));
    }
}
