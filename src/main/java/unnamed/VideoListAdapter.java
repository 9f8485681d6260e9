/*
 * List adapter for video news rows. Each row shows a title, a date formatted according to whether
 * the raw date contains a comma, and a thumbnail; items with a video URL also get a badge and a
 * click listener. Thumbnails are cached by position in a bitmap array shared with the download
 * threads, so a filled slot is reused on later getView calls. pubDates, thumbnails, videoUrls and
 * bitmaps must each be at least as long as titles.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.R;

import java.io.File;

public class VideoListAdapter extends BaseAdapter {

    public NewsItemData data;
    public Activity activity;
    public Bitmap[] bitmaps;

    public VideoListAdapter(Activity activity, NewsItemData data, Bitmap[] bitmaps) {
        this.data = data;
        this.activity = activity;
        this.bitmaps = bitmaps;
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
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        // A new row is inflated on each call and the recycled view is ignored.
        View row = this.activity.getLayoutInflater().inflate(R.layout.isdhomelistitem, null);
        TextView titleView = (TextView) row.findViewById(R.id.textView2);
        TextView dateView = (TextView) row.findViewById(R.id.textView1);
        ImageView imageView = (ImageView) row.findViewById(R.id.imageView1);
        titleView.setText(this.data.titles[position]);
        titleView.setContentDescription(this.data.titles[position]);

        String str;
        // pubDates without a comma use the long date format; all others use the short format.
        if (this.data.pubDates[position].indexOf(",") == -1) {
            str = this.data.formatLongDate(this.activity, this.data.pubDates[position]);
        } else {
            str = this.data.formatShortDate(this.activity, this.data.pubDates[position]);
        }

        dateView.setText(str);
        // The order is cached bitmap, then disk cache file, then download; the image name comes
        // from thumbnails[position].
        if (this.bitmaps[position] == null) {
            // A thumbnail value of one character or less means no image, and the placeholder
            // drawable is used instead.
            if (this.data.thumbnails[position].length() > 1) {
                // If no path segment can be made from the thumbnail, nothing is loaded for this
                // row.
                if ((str = ApiHelper.toPathSegment(this.data.thumbnails[position])) != null) {
                    File cacheFile = new File(this.activity.getCacheDir() + "/isdnew", str);
                    if (!cacheFile.exists()) {
                        // The download runs on its own thread, which is given the shared array,
                        // the position, the cache file and the view.
                        new ImageDownloadThread(this, this.bitmaps, position, cacheFile, imageView).start();
                    } else {
                        String cacheName = this.activity.getCacheDir() + "/isdnew" + ApiHelper.toPathSegment(this.data.thumbnails[position]);
                        // A cached file is decoded on the calling thread, which for getView is the
                        // UI thread.
                        this.bitmaps[position] = BitmapFactory.decodeFile(cacheName);
                        imageView.setImageBitmap(this.bitmaps[position]);
                    }
                }
            } else {
                this.bitmaps[position] = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.testloading);
                // runOnUiThread runs the setter at once when already on the UI thread and queues
                // it otherwise.
                this.activity.runOnUiThread(new BitmapSetter(this, imageView, bitmaps, position));
            }
            if (this.bitmaps[position] == null) {
                imageView.setImageBitmap(this.bitmaps[position]);
            }

        } else {
            imageView.setImageBitmap(this.bitmaps[position]);
        }

        // A video URL of exactly one space means no video, so the badge and click handler are
        // added only otherwise.
        if (!this.data.videoUrls[position].equals(" ")) {
            ImageView image = (ImageView) row.findViewById(R.id.imageView2);
            // The content description and click listener go on the thumbnail, while the separate
            // imageView2 badge is only made visible.
            imageView.setContentDescription(this.activity.getString(R.string.videoBtn));
            image.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new VideoOpenListener(this, position));
        }
        return row;
    }

    /**
     * Static accessors returning the adapter's data and activity.
     */
    public static NewsItemData getData(VideoListAdapter adapter) {
        return adapter.data;
    }

    public static Activity getActivity(VideoListAdapter adapter) {
        return adapter.activity;
    }
}
