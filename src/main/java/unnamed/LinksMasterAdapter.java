/*
 * Supplies one banner row per bitmap to a list or grid. Each image gets the entry of the
 * BannerItem's titles at the same index as its content description.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.R;

public class LinksMasterAdapter extends BaseAdapter {
    public Activity activity;
    public Bitmap[] bitmaps;
    public BannerItem links;

    public LinksMasterAdapter(Activity activity, BannerItem links, Bitmap[] bitmaps) {
        super();
        this.activity = activity;
        this.bitmaps = bitmaps;
        this.links = links;
    }

    @Override
    public int getCount() {
        // The row count comes from bitmaps alone, so links.titles must have at least as many
        // entries.
        return this.bitmaps.length;
    }

    @Override
    public Object getItem(int index) {
        return Integer.valueOf(index);
    }

    @Override
    public long getItemId(int index) {
        return (long)index;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        // Each call inflates a new row with no parent, and that row's imageView1 gets the bitmap
        // at this index.
        View row = this.activity.getLayoutInflater().inflate(R.layout.isdlinksmasterlistitem, null);
        ImageView banner = (ImageView)row.findViewById(R.id.imageView1);
        banner.setContentDescription(this.links.titles[index]);
        banner.setImageBitmap(this.bitmaps[index]);
        return row;
    }
}
