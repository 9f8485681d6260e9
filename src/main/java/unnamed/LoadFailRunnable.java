package unnamed;

import android.app.AlertDialog;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.R;

/**
 * A home tab's feed failed and it has no downloaded copy: stops the spinner and says so.
 */
public class LoadFailRunnable implements Runnable {
    public final ISDHomeMasterSubView view;

    public LoadFailRunnable(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ISDHomeMasterSubView.getSwipeRefresh(view).setRefreshing(false);
        new AlertDialog.Builder(view).setMessage(R.string.nonetwork).setPositiveButton(android.R.string.ok, null).create().show();
    }
}
