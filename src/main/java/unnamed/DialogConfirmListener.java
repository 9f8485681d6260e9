/*
 * Dialog button listener that calls retry on the video view held by the owning no-network dialog
 * task, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final VideoNoNetworkDialogTask holder;

    public DialogConfirmListener(final VideoNoNetworkDialogTask holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.holder.videoView.retry();
    }
}
