/*
 * Dismisses the dialog on click, then starts the download on the dialog's host activity.
 */
package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;

public class DismissOkListener implements View.OnClickListener {

	public final FragmentDialog dialog;

	public DismissOkListener(FragmentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// The host activity must be an ISDHomeMasterView, or this cast throws.
		ISDHomeMasterView masterView = (ISDHomeMasterView) dialog.getActivity();
		masterView.startDownload();
	}
}
