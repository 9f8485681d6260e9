package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.R;

/**
 * The top stories could not be fetched: a no-network dialog. Retry reloads the page. Cancel, when
 * an offline download exists (dltime > 0), offers the downloaded news, whose OK puts the main screen
 * in download mode and reloads, so the cached dlpstory.xml and dljson files are read; without a
 * download Cancel just stops the spinner.
 */
public class TopStoryFailRunnable implements Runnable, DialogInterface.OnClickListener {
    public final ISDHomeMasterSubView view;

    public TopStoryFailRunnable(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(view).setMessage(R.string.nonetwork).setCancelable(false).setNegativeButton(android.R.string.cancel, this).setPositiveButton(R.string.retry, this).create().show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            view.onRefresh();
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            // OK of the download-mode prompt below
            ((ISDHomeMasterView) view.getParent()).setReady(true);
            view.onRefresh();
        } else if (view.getSharedPreferences("preferences_key", Context.MODE_PRIVATE).getLong("dltime", 0L) > 0L) {
            new AlertDialog.Builder(view).setMessage(R.string.downloadmode).setCancelable(false).setNeutralButton(android.R.string.ok, this).create().show();
        } else {
            ISDHomeMasterSubView.getSwipeRefresh(view).setRefreshing(false);
        }
    }
}
