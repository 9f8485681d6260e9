/*
 * Background thread that fetches one thumbnail URL from the adapter's news data, decodes it into a
 * slot of the shared bitmap array, and saves it as a PNG file. On success or on any I/O failure,
 * it posts SetNewsThumbnailRunnable to the UI thread. After a failure, the slot holds the
 * testloading drawable instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class NewsThumbnailDownloadThread extends Thread{

	public final NewsListAdapter owner;

	public final Bitmap[] bitmaps;

	/**
	 * Data index into the news arrays; NewsListAdapter passes the row position plus one.
	 */
	public final int index;

	public final File file;

	public final ImageView imageView;

	@Override
	public void run() {
		try {
			URL url = new URL(NewsListAdapter.getNews(this.owner).thumbnails[this.index]);
			InputStream in = (InputStream) url.getContent();
			this.bitmaps[this.index] = BitmapFactory.decodeStream(in);
			in.close();
			// Data that is no image takes the failure path below and leaves no file.
			if (this.bitmaps[this.index] == null) {
				throw new IOException("not an image");
			}
   			FileOutputStream out = new FileOutputStream(this.file);
			// PNG is lossless, so the quality value 70 does not change the output.
			this.bitmaps[this.index].compress(Bitmap.CompressFormat.PNG, 70, out);
			out.close();
			NewsListAdapter.getActivity(this.owner).runOnUiThread(new SetNewsThumbnailRunnable(this));
		} catch (IOException e) {
			this.bitmaps[index] = BitmapFactory.decodeResource(NewsListAdapter.getActivity(this.owner).getResources(), R.drawable.testloading);
    		NewsListAdapter.getActivity(this.owner).runOnUiThread(new SetNewsThumbnailRunnable(this));
		}
		
		this.interrupt();
	}

	public NewsThumbnailDownloadThread(NewsListAdapter owner, Bitmap[] bitmaps, int index, File file, ImageView imageView) {
		super();
		this.owner = owner;
		this.bitmaps = bitmaps;
		this.index = index;
		this.file = file;
		this.imageView = imageView;
	}
}
