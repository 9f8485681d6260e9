package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.R;

/**
 * Text-only rows reuse the video row layout with its image areas hidden.
 */
public class PlainListAdapter extends BaseAdapter {
    public NewsItemData data;
    public Activity activity;

    public PlainListAdapter(Activity paramActivity, NewsItemData paramNewsItemData) {
        this.data = paramNewsItemData;
        this.activity = paramActivity;
    }

    @Override
    public int getCount() {
        return this.data.ids.length;
    }

    @Override
    public Object getItem(int index) {
        // Returns the position itself, not the row data.
        return index;
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        View localView = this.activity.getLayoutInflater().inflate(R.layout.isdhomelistitem, null);
        TextView localTextView2 = (TextView) localView.findViewById(R.id.textView2);
        TextView localTextView1 = (TextView) localView.findViewById(R.id.textView1);
        ImageView localImageView = (ImageView) localView.findViewById(R.id.imageView1);
        RelativeLayout localRelativeLayout = (RelativeLayout) localView.findViewById(R.id.imageView3);

        // GONE rather than INVISIBLE, so the hidden image areas take no space.
        localImageView.setVisibility(View.GONE);
        localRelativeLayout.setVisibility(View.GONE);
        localTextView2.setText(this.data.ids[position]);
        localTextView2.setContentDescription(this.data.ids[position]);

        // Always uses the short date format, unlike VideoListAdapter, which chooses by comma.
        String content = this.data.formatShortDate(this.activity, this.data.pubDates[position]);
        localTextView1.setText(content);
        return localView;
    }
}
