package unnamed;

import android.content.DialogInterface;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;

/**
 * Negative button of the push-message dialog: closes it and leaves the message's link unopened.
 */
public class PayloadNegativeListener implements DialogInterface.OnClickListener {
    public final ISDHomeMasterView activity;

    public PayloadNegativeListener(ISDHomeMasterView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
