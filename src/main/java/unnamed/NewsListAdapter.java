/*
 * List adapter for news rows that reads the parallel arrays in NewsItemData and keeps decoded
 * thumbnails in a shared bitmap array. Row position p uses data index p + 1, so index 0 of each
 * array is never shown by this adapter. A thumbnail comes from the array, from a file in the
 * cache's isdnew directory, or from a NewsThumbnailDownloadThread that fills the array slot and
 * updates the image later.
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

public class NewsListAdapter extends BaseAdapter {
	
    public NewsItemData news;
    public Bitmap[] thumbnails;
    public Activity activity;

	public NewsListAdapter(Activity activity, NewsItemData news, Bitmap[] thumbnails){
		this.news = news;
		this.activity = activity;
		this.thumbnails = thumbnails;
	}

	/**
	 * These static accessors are how NewsThumbnailDownloadThread reaches the news data and the
	 * activity.
	 */
	public static NewsItemData getNews(NewsListAdapter adapter) {
		return adapter.news;
	}

	public static Activity getActivity(NewsListAdapter adapter) {
		return adapter.activity;
	}

	@Override
	public int getCount() {
		// For example, 11 titles give 10 rows.
		return news.titles.length-1;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh row, so nothing set on an earlier row, such as listeners or
		// visibility, carries over.
		View row = this.activity.getLayoutInflater().inflate(R.layout.isdhomelistitem, null);
		TextView titleText = (TextView) row.findViewById(R.id.textView2);
		TextView dateText = (TextView) row.findViewById(R.id.textView1);
		ImageView thumbnail = (ImageView) row.findViewById(R.id.imageView1);
		
		titleText.setText(news.titles[position+1]);
		titleText.setContentDescription(news.titles[position+1]);
		
		dateText.setText(news.formatLongDate(this.activity, news.pubDates[position+1]));
		
		if (this.thumbnails[position+1] == null){
	       	// A null name skips both the file check and the download, leaving the slot empty.
	       	String imgName = ApiHelper.toPathSegment(news.thumbnails[position+1]);

       		if (imgName != null){
        		File file = new File(activity.getCacheDir() + "/isdnew", imgName);
            	if (file.exists() == false) {
                   // The thread writes into this same thumbnails array at index position + 1, so a
                   // later getView for the row finds the bitmap already decoded.
                   new NewsThumbnailDownloadThread(this, thumbnails, position+1, file, thumbnail).start();
            	} else {
                   this.thumbnails[position+1] = BitmapFactory.decodeFile(activity.getCacheDir() + "/isdnew" + ApiHelper.toPathSegment(news.thumbnails[position+1]));
                   thumbnail.setImageBitmap(this.thumbnails[position+1]);
            	}
        	}

        	// While the bitmap is still missing, the view is given null, which clears the image
        	// until a download posts its result.
        	if (this.thumbnails[position+1] == null){
        		thumbnail.setImageBitmap(this.thumbnails[position+1]);
        	}	    	
		} else {
			thumbnail.setImageBitmap(this.thumbnails[position+1]);
		}

		// A video URL of a single space means there is no video. Any other value shows the video
		// icon and makes the thumbnail clickable.
		if (!news.videoUrls[position+1].equals(" ")){
		       ((ImageView) row.findViewById(R.id.imageView2)).setVisibility(View.VISIBLE);
		       // The listener receives the data index, position + 1, not the row position.
		       thumbnail.setOnClickListener(new ThumbnailVideoClickListener(this, position+1));
		}


		return row;
	}

}
