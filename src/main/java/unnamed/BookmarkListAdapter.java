/*
 * Fills the bookmark list rows from saved data. The row count is the number of titles. Each row is
 * newly inflated and filled from the same position in the data's titles, its dates and the
 * bitmaps.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.R;

/**
 * Rows of the bookmark list: title, date and the saved thumbnail.
 */
public class BookmarkListAdapter extends BaseAdapter {
    public final Activity activity;
    public final NewsItemData data;
    /**
     * Indexed like the data's arrays, so it must be at least as long as titles, or getView throws
     * for the extra rows.
     */
    public final Bitmap[] bitmaps;

    public BookmarkListAdapter(Activity activity, NewsItemData data, Bitmap[] bitmaps) {
        this.activity = activity;
        this.data = data;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return data.titles.length;
    }

    @Override
    public Object getItem(int position) {
        // The position serves as both item and id, so row clicks come back as plain indexes into
        // the data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // The recycled view v is ignored, so every call inflates a new row.
        View row = activity.getLayoutInflater().inflate(R.layout.isdhomelistitem, null);
        ((TextView) row.findViewById(R.id.textView2)).setText(data.titles[position]);
        // Dates with a comma are RSS dates (short format), the others the long format.
        ((TextView) row.findViewById(R.id.textView1)).setText(data.pubDates[position].indexOf(",") == -1
                ? data.formatLongDate(activity, data.pubDates[position]) : data.formatShortDate(activity, data.pubDates[position]));
        ((ImageView) row.findViewById(R.id.imageView1)).setImageBitmap(bitmaps[position]);
        return row;
    }
}
