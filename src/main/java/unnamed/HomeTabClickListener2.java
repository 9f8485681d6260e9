package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class HomeTabClickListener2 implements View.OnClickListener {

	public final ISDHomeMasterSubView listener;

	public HomeTabClickListener2(ISDHomeMasterSubView listener) {
		this.listener=listener;
	}

	@Override
	public void onClick(View v) {
		if(ISDHomeMasterSubView.getTabIndex(listener)!=10){
			ISDHomeMasterSubView.setTabIndex(listener,10);
			ISDHomeMasterSubView.switchTab(listener);
		}
	}
}
