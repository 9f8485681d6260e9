/*
 * The close-button handler for AdPopupDialog: it starts a PopupCloseLogThread and then dismisses
 * the dialog.
 */
package unnamed;

import android.view.View;

public class PopupCloseListener implements View.OnClickListener
{
    public final AdPopupDialog dialog;

    public PopupCloseListener(AdPopupDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        (new PopupCloseLogThread(this)).start();
        this.dialog.dismiss();
    }
}
