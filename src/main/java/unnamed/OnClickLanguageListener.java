package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDLaunchLangView;

/**
 * The drawer's language entry: opens the language chooser, which stores the new language and
 * opens the main screen again in it; this main screen is closed.
 */
public class OnClickLanguageListener implements View.OnClickListener {
    public final ISDHomeMasterView activity;

    public OnClickLanguageListener(ISDHomeMasterView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ISDLaunchLangView.class));
        activity.finish();
    }
}
