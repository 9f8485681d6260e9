/*
 * Click handler for the drawer's privacy entry, started from the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDSettingWebDetailView;

/**
 * The drawer's privacy entry: opens the web page screen on page 2.
 */
public class OnClickPrivacyListener implements View.OnClickListener {
    public final ISDHomeMasterView activity;

    public OnClickPrivacyListener(ISDHomeMasterView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The "setpos" extra picks the web page screen's page. 2 is the privacy page; the about,
        // disclaimer and contact entries use 0, 1 and 3.
        activity.startActivity(new Intent(activity, ISDSettingWebDetailView.class).putExtra("setpos", 2));
    }
}
