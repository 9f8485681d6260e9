package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The back_btn of a detail screen: closes it.
 */
public class BackButtonListener implements View.OnClickListener {
    public final Activity activity;

    public BackButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View clicked) {
        activity.finish();
    }
}
