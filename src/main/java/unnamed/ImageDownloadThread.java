/*
 * Worker thread that loads one video-list thumbnail. It downloads the URL at index in the owner's
 * thumbnail data, decodes it into the shared bitmaps array, saves it as PNG to file, and posts a
 * BitmapSetter to the UI thread. Any IOException puts the testloading placeholder in that slot and
 * still posts the setter.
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

public class ImageDownloadThread extends Thread {

	public final VideoListAdapter owner;
	public final File file;
	public final int index;
	public final Bitmap[] bitmaps;
	public final ImageView imageView;

	@Override
	public void run() {
		try{
			// Runtime exceptions are not caught, so in that case no setter is posted.
			InputStream in = (InputStream) new URL(VideoListAdapter.getData(owner).thumbnails[index]).getContent();
			bitmaps[index] = BitmapFactory.decodeStream(in);
			in.close();
			// Data that is no image takes the failure path below and leaves no file.
			if (bitmaps[index] == null) {
				throw new IOException("not an image");
			}
			// cacheDir/isdnew exists only once something has been saved there
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			bitmaps[index].compress(Bitmap.CompressFormat.PNG, 70, out);
			out.close();
			VideoListAdapter.getActivity(owner).runOnUiThread(new BitmapSetter(owner, imageView, bitmaps, index));
		}catch(IOException e){
			// A failed save also lands here after a good decode, replacing that bitmap with the
			// placeholder.
			bitmaps[index] = BitmapFactory.decodeResource(VideoListAdapter.getActivity(owner).getResources(), R.drawable.testloading);
			VideoListAdapter.getActivity(owner).runOnUiThread(new BitmapSetter(owner, imageView, bitmaps, index));
		}		
		interrupt();
	}

	public ImageDownloadThread(VideoListAdapter owner, Bitmap[] bitmaps, int index, File file, ImageView imageView) {
		super();
		this.owner = owner;
		this.bitmaps = bitmaps;
		this.index = index;
		this.file = file;
		this.imageView = imageView;
	}
}
