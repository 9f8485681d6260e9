/*
 * Click listener for the fourth tab that sets tab index 3 and calls switchTab, doing nothing when
 * that index is already selected.
 */
package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class Tab4ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab4ClickListener(ISDHomeMasterSubView view) {
        super();
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if(ISDHomeMasterSubView.getTabIndex(this.view) != 3) {
            ISDHomeMasterSubView.setTabIndex(this.view, 3);
            ISDHomeMasterSubView.switchTab(this.view);
        }
    }
}
