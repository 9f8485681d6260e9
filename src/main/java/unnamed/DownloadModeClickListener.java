/*
 * Dialog click handler that reads the stored dltime value and, only when it is above zero, shows a
 * download-mode notice that can't be cancelled and whose OK button is handled by
 * DownloadModeOkListener; otherwise the click does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.jaltanex.govnews_2_1.R;

public class DownloadModeClickListener implements DialogInterface.OnClickListener {
	public final PressNoNetworkDialogTask owner;

	public DownloadModeClickListener(PressNoNetworkDialogTask owner) {
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int id) {
		SharedPreferences settings = owner.view.getSharedPreferences("preferences_key",Context.MODE_PRIVATE);
		// A missing key reads as 0, so no notice is shown.
		long downloadSession = settings.getLong("dltime",0);
		if(downloadSession>0){
			AlertDialog alert = new AlertDialog.Builder(owner.view).setMessage(R.string.downloadmode).setCancelable(false).setPositiveButton(android.R.string.ok, new DownloadModeOkListener(this)).create();
			alert.show();
		}
	}
}
