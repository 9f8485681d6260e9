/*
 * Closes the FontSizeDialog it was built with whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
	public final FontSizeDialog dialog;
	
	public DialogDismissListener(FontSizeDialog dialog) {
		this.dialog = dialog;
    }
	
    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
