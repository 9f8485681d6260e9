package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.govnews_2_1.ISDHomeDetailView;
import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Home news list row tap. Phone: opens ISDHomeDetailView at the row ("pos", news data in
 * ApiHelper.primaryConfig). Tablet: closes the photo viewer and moves the detail pager beside the
 * list to the row.
 */
public class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final ISDHomeMasterSubView view;

    public ListItemClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (!ISDHomeMasterSubView.getTabletMode(view)) {
            Bundle extras = new Bundle();
            extras.putInt("pos", position);
            ApiHelper.primaryConfig = ISDHomeMasterSubView.getNewsData(view);
            Intent intent = new Intent();
            intent.setClass(view, ISDHomeDetailView.class);
            intent.putExtras(extras);
            view.startActivity(intent);
        } else {
            ISDHomeMasterSubView.resetDetail(view);
            ISDHomeMasterSubView.getDetailPager(view).setCurrentItem(position, true);
            ISDHomeMasterSubView.setSelectedIndex(view, position);
        }
    }
}
