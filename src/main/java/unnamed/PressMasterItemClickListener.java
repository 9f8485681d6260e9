/*
 * Item click listener for the press list that marks the list for refresh and then shows the tapped
 * item. Outside tablet mode it opens the detail activity with the position in the "pos" extra. In
 * tablet mode it scrolls the pager to that position.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.govnews_2_1.ISDPressDetailView;
import com.jaltanex.govnews_2_1.ISDPressMasterView;

public class PressMasterItemClickListener implements AdapterView.OnItemClickListener {
    public final ISDPressMasterView view;

    public PressMasterItemClickListener(ISDPressMasterView view) {
        super();
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        ISDPressMasterView.setPendingRefresh(this.view, true);
        if(!ISDPressMasterView.isTabletMode(this.view)) {
            Bundle extras = new Bundle();
            extras.putInt("pos", position);
            // The press data goes through the static ApiHelper.primaryConfig, not the Intent; only
            // the position travels as an extra.
            ApiHelper.primaryConfig = ISDPressMasterView.getPressData(this.view);
            Intent history = new Intent();
            history.setClass(this.view, ISDPressDetailView.class);
            history.putExtras(extras);
            this.view.startActivity(history);
        }
        else {
            ISDPressMasterView.getViewPager(this.view).setCurrentItem(position, true);
        }
    }
}
