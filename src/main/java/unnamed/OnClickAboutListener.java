package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDSettingWebDetailView;

/**
 * The drawer's about us entry: opens the web page screen on page 0.
 */
public class OnClickAboutListener implements View.OnClickListener {
    public final ISDHomeMasterView activity;

    public OnClickAboutListener(ISDHomeMasterView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ISDSettingWebDetailView.class).putExtra("setpos", 0));
    }
}
