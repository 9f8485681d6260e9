package unnamed;

import android.app.AlertDialog;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.R;

/**
 * The feature tab's no-network dialog (twin of VideoNoNetworkDialogTask): cancel leads to the
 * download-mode offer, retry reloads; both buttons are handled by FeatureNoNetworkListener.
 */
public class FeatureNoNetworkDialogTask implements Runnable {
    public final ISDFeatureMasterView view;

    public FeatureNoNetworkDialogTask(ISDFeatureMasterView view) {
        this.view = view;
    }

    @Override
    public void run() {
        FeatureNoNetworkListener listener = new FeatureNoNetworkListener(this);
        new AlertDialog.Builder(view).setMessage(R.string.nonetwork).setCancelable(false).setNegativeButton(android.R.string.cancel, listener).setPositiveButton(R.string.retry, listener).create().show();
    }
}
