/*
 * Shows a single ad image in a full-screen Activity. The image URL, image id and ad id arrive as
 * intent extras. A background thread loads the image, first from the "popup" folder of the local
 * ad cache and otherwise over HTTP, and then saves the download there as JPEG. The cache folder
 * path is built in onCreate and kept in the static cachePath, which every cache method reads, so
 * it must be set before the loader thread starts. Pressing back reports how many whole seconds the
 * image was shown, then returns the image id to whichever activity hosts this one.
 */
package com.seltevex.advertisement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import unnamed.AdConfig;
import unnamed.AdImageCloseListener;
import unnamed.AdRequester;
import unnamed.AdRequest;

public class AdImageView extends Activity {
	public Context context;
	
	public String deviceId = "";
	public String adId = "";
	public String imageUrl = "";
	public String adImageId = "0";
	
	public long startTime;
	public long endTime;
	
	public ImageView adImageView; 
	public Button closeButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent adIntent = getIntent();
		Bundle bundle = adIntent.getExtras();
		imageUrl = bundle.getString(AdConfig.adImageUrlKey);
		adImageId = bundle.getString(AdConfig.adImageIdKey);
		adId = bundle.getString(AdConfig.adImageBiidKey);
		
		setContentView(R.layout.adimage_view_layout);
		
		context = this;
		
		deviceId = AdConfig.getInstallationId(context);
		
		// 현재 시간을 msec으로 구한다.
		startTime = System.currentTimeMillis();
		// Times are kept in whole seconds, so onBackPressed gets the viewing time by subtraction:
		// a start of 1000 s and a back press at 1007 s log 7.
		startTime = startTime / 1000L;
		
		adImageView = (ImageView)findViewById(R.id.adImageView);
		
		closeButton = (Button)findViewById(R.id.closeBtn);
		closeButton.setOnClickListener(new AdImageCloseListener(this));
		
		cachePath = getExternalCacheFilePath();
		// getExternalCacheFilePath ends with "/adcache/"; dropping the last slash lets later joins
		// with File.separator give ".../adcache/popup" rather than a double slash.
		cachePath = cachePath.substring(0, cachePath.length() - 1);
		
		// The image may come from the network, which the main thread may not use.
		new Thread(() -> {
			Bitmap bitmap = loadBitmap(imageUrl);
			// Views may only be touched on the UI thread; the bitmap is null when both the cache
			// and the download fail.
			runOnUiThread(() -> adImageView.setImageBitmap(bitmap));
		}).start();
	}

	@Override
	public void onBackPressed() {
		
		endTime = System.currentTimeMillis();
		endTime = endTime/1000L;
		
		// 노출시간 로깅
		long viewTime = endTime - startTime;

		// The image URL is URL-encoded so it can sit inside the logging URL's query; the request
		// is sent with no callback, so its reply is not read.
		String logUrl = String.format(AdConfig.loggingUrl, adId, viewTime, deviceId, AdConfig.getAppVersionName(), 3, URLEncoder.encode(imageUrl));
		AdRequest ad = new AdRequest();
		ad.url = logUrl;
		AdRequester.instance.send(ad, null);
		
		
		Intent intent = new Intent();
		intent.putExtra(AdConfig.adImageIdKey, adImageId);
		// When this activity runs embedded in a parent activity, the result has to be set on the
		// parent for the caller to receive the image id.
		if(getParent() == null)
		{
			this.setResult(RESULT_OK, intent);
		}
		else
		{
			getParent().setResult(RESULT_OK, intent);
		}
		super.onBackPressed();
	}
  
	//### IMG 처리와 관련된 OBJ CODE ###//
	
	public Bitmap loadBitmap(String bannerUrl) {
		
		// false selects the "popup" subfolder, the same one saveBitmap writes to below.
		Bitmap cachedBitmap = getImageFromLocal(bannerUrl, false);
		
		// 리턴이 널이 아니라면 이미지를 가져왔다는 것
		if (cachedBitmap != null) {
			return cachedBitmap;
		}
		
		Bitmap bitmap = null;
		
		try {
			URL url = new URL(bannerUrl);
			
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			conn.connect();
			try (InputStream is = conn.getInputStream()) {
				bitmap = BitmapFactory.decodeStream(is);
			} finally {
				conn.disconnect();
			}
			
			// saveBitmap returns at once when decoding gave null, so a failed download leaves
			// nothing in the cache.
			saveBitmap(bannerUrl, bitmap, false);
		} catch (IOException e) {
			e.printStackTrace();
		} catch(java.lang.OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}
		
	
	/**
	 * Static, so it is shared by every instance and holds whatever the latest onCreate computed.
	 */
	public static String cachePath;
	
	public Bitmap getImageFromLocal(String url, boolean isBanner) {
		
		if(url == null) {
			return null;
		}
		
		Bitmap bitmap = null;
		try {
			String STORE_PATH="";

			if(isBanner) {
				STORE_PATH=cachePath+File.separator+"banner";
			} else {
				STORE_PATH=cachePath+File.separator+"popup";
			}
			
			URL outputFileUrl = null;
			try {
				outputFileUrl = new URL(url);
			} catch (MalformedURLException e1) {
		
				e1.printStackTrace();
			}

			String[] pathData = outputFileUrl.getFile().split("/");
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			
			String outputFile = STORE_PATH+File.separator+pathData[pathData.length-1];
			// decodeFile returns null for a missing or unreadable file, and the caller treats that
			// as a cache miss.
			bitmap = BitmapFactory.decodeFile(outputFile, options);
			
			File file = new File(outputFile);
			String logMessage;
			if(file.exists())
				logMessage = "adimage file exist outputFile = " + outputFile+">>>>" + isBanner +">>>>"+bitmap;
			else 
				logMessage = "adimage file not exist outputFile = " + outputFile+">>>>"+isBanner +">>>>"+bitmap;
		} catch(java.lang.OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return bitmap;
	}
	
	public String getExternalCacheFilePath()
	{
		// Uses the app's internal cache directory when external storage is unavailable, then
		// creates "adcache" with any missing parents.
		String CACHE_FILE_PATH = (context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir()).getAbsolutePath()+"/adcache/";
		String logMessage = "permission : AdImageView : getExternalCacheFilePath() : CACHE_FILE_PATH = "+CACHE_FILE_PATH;
		
		File file = new File(CACHE_FILE_PATH);
		if(!file.exists()) {
			logMessage = CACHE_FILE_PATH + " ==> not exists";
			if(file.mkdirs()) {
				logMessage = CACHE_FILE_PATH + "make dirs true";
			} else {
				logMessage = CACHE_FILE_PATH + "make dirs false";
			}
		} else {
			logMessage = CACHE_FILE_PATH + " ==> exists";
		}
		return CACHE_FILE_PATH;
	
	}
	
	public void saveBitmap(String url, Bitmap bm, boolean isBanner) {
		if(bm == null) {
			return;
		}

		URL outputFileUrl = null;
		try {
			outputFileUrl = new URL(url);
		} catch (MalformedURLException e1) {
	
			e1.printStackTrace();
		}

		String[] pathData = outputFileUrl.getFile().split("/");

		String STORE_PATH="";
		String outputFile="";
		
		if(isBanner) {
			outputFile=cachePath+File.separator+"banner"+File.separator + pathData [pathData.length-1];
			STORE_PATH=cachePath+File.separator+"banner";
		} else {
			outputFile=cachePath+File.separator+"popup"+File.separator + pathData [pathData.length-1];
			STORE_PATH=cachePath+File.separator+"popup";
		}
		
		File file = new File(STORE_PATH);
		// mkdir creates only the last level, so this depends on adcache already existing from
		// getExternalCacheFilePath.
		if(!file.isDirectory()) {
			file.mkdir();
		}
		
		File fileCacheItem = new File(outputFile);
		try {
			fileCacheItem.createNewFile();
			FileOutputStream out = new FileOutputStream(fileCacheItem);
			// Every image is re-encoded as JPEG at quality 100, while the file keeps the name
			// taken from the URL, whatever its extension.
			bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getAdId(AdImageView adImage)
	{
		return adImage.adId;
	}

	public static String getDeviceId(AdImageView adImage)
	{
		return adImage.deviceId;
	}

	public static String getImageUrl(AdImageView adImage)
	{
		return adImage.imageUrl;
	}

	public static String getAdImageId(AdImageView adImage)
	{
		return adImage.adImageId;
	}
}
