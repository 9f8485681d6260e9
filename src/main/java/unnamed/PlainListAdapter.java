/*
 * List adapter that shows one text-only row per title in NewsItemData, holding the title and its
 * publication date in the short format. The item and the id for a row are both just its position.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.R;

public class PlainListAdapter extends BaseAdapter {
    public NewsItemData data;
    public Activity activity;

    public PlainListAdapter(Activity activity, NewsItemData data) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.data.titles.length;
    }

    @Override
    public Object getItem(int index) {
        return index;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view is ignored. The thumbnail
        // and picture area are hidden, so the row carries no image. pubDates must be at least as
        // long as titles, because getCount counts titles.
        View row = this.activity.getLayoutInflater().inflate(R.layout.isdhomelistitem, null);
        TextView titleText = (TextView) row.findViewById(R.id.textView2);
        TextView dateText = (TextView) row.findViewById(R.id.textView1);
        ImageView thumbnail = (ImageView) row.findViewById(R.id.imageView1);
        RelativeLayout pictureArea = (RelativeLayout) row.findViewById(R.id.imageView3);

        thumbnail.setVisibility(View.GONE);
        pictureArea.setVisibility(View.GONE);
        titleText.setText(this.data.titles[position]);
        titleText.setContentDescription(this.data.titles[position]);

        String content = this.data.formatShortDate(this.activity, this.data.pubDates[position]);
        dateText.setText(content);
        return row;
    }
}
