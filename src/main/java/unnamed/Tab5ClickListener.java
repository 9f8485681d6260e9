/*
 * Click listener for the fifth tab that sets tab index 4 and calls switchTab, doing nothing when
 * that index is already selected.
 */
package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class Tab5ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab5ClickListener(ISDHomeMasterSubView view) {
        super();
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if(ISDHomeMasterSubView.getTabIndex(this.view) != 4) {
            ISDHomeMasterSubView.setTabIndex(this.view, 4);
            ISDHomeMasterSubView.switchTab(this.view);
        }
    }
}
