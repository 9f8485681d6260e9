package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A back button (weather screen, photo viewer): closes its screen.
 */
public class BackButtonListener implements View.OnClickListener {
    public final Activity activity;

    public BackButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
