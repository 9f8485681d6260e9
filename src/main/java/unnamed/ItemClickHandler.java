package unnamed;

import android.content.Intent;
import android.widget.AdapterView;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeDetailView;
import com.jaltanex.govnews_2_1.ISDVideoMasterView;

/**
 * Opens the tapped video item: row n is item n + 1 (item 0 is the header). Phones open
 * ISDHomeDetailView with the feed in ApiHelper.primaryConfig; landscape turns the detail pager.
 */
public class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final ISDVideoMasterView view;

    public ItemClickHandler(ISDVideoMasterView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View row, int i, long l) {
        open(view, i + 1);
    }

    /**
     * Shows item pos the way FeatureItemClickListener does for the feature list.
     */
    public static void open(ISDVideoMasterView view, int pos) {
        ISDVideoMasterView.setLoaded(view, true);
        if (ISDVideoMasterView.isTablet(view)) {
            view.hidePagerItems();
            ISDVideoMasterView.getPager(view).setCurrentItem(pos, true);
        } else {
            ApiHelper.primaryConfig = ISDVideoMasterView.getNewsData(view);
            Intent intent = new Intent();
            intent.setClass(view, ISDHomeDetailView.class);
            intent.putExtra("pos", pos);
            view.startActivity(intent);
        }
    }
}
