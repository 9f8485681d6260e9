package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDSettingWebDetailView;

public class FinishOnClickListener implements View.OnClickListener {

	public final ISDSettingWebDetailView activity;
	
	public FinishOnClickListener(final ISDSettingWebDetailView activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Closes the settings detail activity and returns to the previous screen.
		activity.finish();
	}

}
