package unnamed;

import android.content.DialogInterface;

/**
 * Retry on the press tab's no-network dialog: loads the press feed again.
 */
public class RetryListener implements DialogInterface.OnClickListener {
    public final PressNoNetworkDialogTask owner;

    public RetryListener(PressNoNetworkDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.view.onRefresh();
    }
}
