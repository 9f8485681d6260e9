/*
 * A click switches the home list to tab 10, setting the index before calling switchTab; a click
 * while tab 10 is current does nothing.
 */
package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class Tab11ClickListener implements View.OnClickListener {

	public final ISDHomeMasterSubView view;

	public Tab11ClickListener(ISDHomeMasterSubView view) {
		this.view=view;
	}

	@Override
	public void onClick(View v) {
		if(ISDHomeMasterSubView.getTabIndex(view)!=10){
			ISDHomeMasterSubView.setTabIndex(view,10);
			ISDHomeMasterSubView.switchTab(view);
		}
	}
}
