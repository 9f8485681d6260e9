package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tab strip item3 handler; the index is set before switchTab, so the switch works on tab 2.
 */
public class Tab3ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab3ClickListener(ISDHomeMasterSubView view) {
        super();
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if(ISDHomeMasterSubView.getTabIndex(this.view) != 2){
            ISDHomeMasterSubView.setTabIndex(this.view, 2);
        }

        // this tab is reloaded even when it is already selected
        ISDHomeMasterSubView.switchTab(this.view);
    }
}
