package unnamed;

import android.content.DialogInterface;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;

/**
 * Negative button of the push-message dialog: closes it and leaves the message's link unopened.
 */
public class CancelNegativeListener implements DialogInterface.OnClickListener {
    public final ISDHomeMasterView activity;

    public CancelNegativeListener(ISDHomeMasterView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
