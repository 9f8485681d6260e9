package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;

/**
 * Neutral button of the push-message dialog: opens the link the message carries (payloadData).
 */
public class PayloadNeutralListener implements DialogInterface.OnClickListener {
    public final ISDHomeMasterView activity;

    public PayloadNeutralListener(ISDHomeMasterView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.payloadData)));
    }
}
