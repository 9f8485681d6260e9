/*
 * Banner ad view that fetches an ad description over the network, shows its image and reacts to
 * taps. showAd and restartAd call loadAd, which hides the image and runs run() on a new thread.
 * run sizes the views from the screen, builds the request URL and hands it to AdRequester.
 * parseJson reads the reply, loads the image from a file cache under the app's cache directory or
 * downloads it, and reports the outcome to handler and BannerShowTask. In display mode 1 a Timer
 * schedules AdDisplayTask after the given seconds, and onClick opens a popup image, a dialog or an
 * external link, then logs the click on another thread.
 */
package com.seltevex.advertisement;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jaltanex.govnews_2_1.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdDisplayTask;
import unnamed.AdHideRunnable;
import unnamed.AdLoadListener;
import unnamed.AdMessageHandler;
import unnamed.AdPopupDialog;
import unnamed.BannerShowTask;
import unnamed.AdClickLogThread;
import unnamed.AdRequester;
import unnamed.AdResponseCallback;
import unnamed.AdRequest;
import unnamed.AttrIds;
import unnamed.StringUtils;

public class AdBanner extends RelativeLayout implements Runnable, View.OnClickListener {
	/**
	 * Refresh delay used by restartAd; the constructor sets it from attribute 0.
	 */
	public int							displaySeconds				= 10;
	public String						actionClass					= "";
	public String						actionParam					= "";
	public String						popupUrl					= "";
	public Context						context;
	public AdLoadListener				callback;
	/**
	 * Only the value 1 starts the refresh timer in showAd.
	 */
	public int							displayMode					= 1;
	public String						adCode						= "com.android.isd.banner1";
	/**
	 * 圖片更新完成
	 */
	private static final int			IMAGE_SUCCESS				= 1;

	/**
	 * 圖片更新失敗
	 */
	private static final int			IMAGE_FAIL					= 2;
	/**
	 * Set from the reply's biid. It stays null until a successful reply, and while it is null an
	 * empty-action tap reloads instead of opening the popup.
	 */
	public String						bannerId;
	public String						clientId;
	/**
	 * 廣告更新計時器
	 */
	public Timer						timer;
	/**
	 * Latest ad image, or null when its load failed; parseJson sets it before posting the result
	 * message.
	 */
	public Bitmap						adBitmap;
	public ImageView					adImage;
	public RelativeLayout				imageLayout;
	/**
	 * 請求狀態
	 * 0 - 執行請求
	 */
	public int							loadState;
	public int							adWidth, adHeight;
	/**
	 * Static, so every banner shares the directory set by the most recently built one; it is
	 * stored without a trailing slash.
	 */
	public static String				cachePath;

	/**
	 * Receives the result codes posted by parseJson: 1 when the image loaded, 2 when it failed, 0
	 * for a bad reply.
	 */
	public final Handler				handler						= new AdMessageHandler(this);
	
	/**
	 * These static wrappers let other classes call setDisplayTime, which is private, and
	 * parseJson, and read the banner's ids.
	 */
	public static void setDisplayTime(AdBanner obj, int t) {
		obj.setDisplayTime(t);
	}

	public static void parseJson(AdBanner obj, String s) {
		obj.parseJson(s);
	}

	public static String getBannerId(AdBanner obj) {
		return obj.bannerId;
	}

	public static String getAdCode(AdBanner obj) {
		return obj.adCode;
	}
	
	public static String getClientId(AdBanner obj) {
		return obj.clientId;
	}
	
	public AdBanner(Context c, AttributeSet attrs) {
		super(c, attrs);
		// Stores the context in AdConfig before getInstallationId below is called.
		AdConfig.appContext = c;
		LayoutInflater.from(c).inflate(R.layout.adbanner_layout, this);
		// 取得Context
		context = c;
		timer = new Timer();
		clientId = AdConfig.getInstallationId(context);
		@SuppressWarnings("unused")
		ProgressBar loadingBar = (ProgressBar) findViewById(R.id.adBanner_loadingbar);
		adImage = (ImageView) findViewById(R.id.adBanner_Image);
		adImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageLayout = (RelativeLayout) findViewById(R.id.adBannerL1);

		TypedArray a = c.obtainStyledAttributes(attrs, AttrIds.AdImage);

		// Attribute indices: 0 seconds, 1 mode, 2 ad code, 3 height, 4 width. Mode, width and
		// height keep their defaults when absent and must otherwise be numeric. The seconds fall
		// back to 10.
		adCode = a.getString(2);

		String mode = a.getString(1);
		// A value of "1" keeps timed refresh on; a non-numeric value throws NumberFormatException
		// out of the constructor.
		displayMode = mode == null ? displayMode : Integer.parseInt(mode);

		String width = a.getString(4);
		String height = a.getString(3);
		adWidth = width == null ? adWidth : Integer.parseInt(width);
		adHeight = height == null ? adHeight : Integer.parseInt(height);

		cachePath = this.getExternalCacheFilePath();
		// Drops the trailing slash added by getExternalCacheFilePath, so later paths are joined
		// with File.separator, for example adcache plus /banner.
		cachePath = cachePath.substring(0, cachePath.length() - 1);

		try {
			// An absent attribute yields null, which parseInt rejects with NumberFormatException,
			// so that case reaches the fallback as well.
			displaySeconds = Integer.parseInt(a.getString(0));
		}
		catch (NumberFormatException e) {
			displaySeconds = 10;
		}
		a.recycle();
		// The whole view is the tap target.
		setOnClickListener(this);
	}

	/**
	 * The attribute constructor with no attributes: mode 1 and 10 seconds; showAd gives the ad code.
	 */
	public AdBanner(Context c) {
		this(c, null);
	}

	/**
	 * 取得廣告
	 * 
	 * @param adCode
	 *            廣告代碼
	 * @param time
	 *            自動更新秒數(第一次取得廣告後啟動計時器)
	 */
	public void showAd(String adCode, int time) {
		// The code is stored before loadAd starts the request thread, which reads it to build the
		// URL.
		this.adCode = adCode;
		// 取得廣告圖
		loadAd();
		// 已經過一段時間(status=1)，等待時間後請要廣告新圖
		if (displayMode == 1) {
			setDisplayTime(time);
		}
	}

	/**
	 * 設定廣告取得(更換)開始計時
	 * 
	 * @param time
	 *            時間(秒)
	 */
	private void setDisplayTime(int time) {
		// A cancelled Timer cannot schedule again, so each call replaces it. This also drops any
		// pending refresh, leaving one scheduled AdDisplayTask; a time of 10 fires after 10000 ms.
		timer.cancel();
		timer = new Timer();
		AdDisplayTask timerTask = new AdDisplayTask(this);
		timer.schedule(timerTask, time * 1000);
	}

	/**
	 * url轉bitmap後隨即存檔並回傳
	 * 若檔案已經存在，就直接回傳讀檔bitmap
	 */
	public Bitmap getBitmapFromLocal(String url, boolean isBanner) {
		// The cache file is named by the last path segment of the URL, so URLs ending in the same
		// segment share one file.
		Bitmap bitmap = loadBitmap(url, isBanner);

		if (bitmap != null) {
			return bitmap;// 若檔案已經存在，就直接回傳讀檔bitmap
		}
		else {
			bitmap = null;
		}
		try {

			URL u = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) u.openConnection();
			connection.connect();
			try (InputStream is = connection.getInputStream()) {
				bitmap = BitmapFactory.decodeStream(is);
			}
			finally {
				connection.disconnect();
			}
			// Reached only after a download; saveBitmap does nothing when decoding gave null.
			saveBitmap(url, bitmap, isBanner);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Null when both the cache and the download fail; every error is printed and swallowed.
		return bitmap;
	}

	/**
	 * 在新執行緒中處理網址
	 * @param url
	 */
	public void logClick(String url) {
		// Runs on its own thread so the tap handler returns at once.
		new AdClickLogThread(this, url).start();
	}

	/**
	 * run Thread
	 * 處理網路請求
	 */
	@Override
	public void run() {
		if (loadState == 0) {
			// 根据当期设备大小设置图片
			DisplayMetrics displayMetrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			int width = displayMetrics.widthPixels;
			int height = displayMetrics.heightPixels;
			// The threshold is 400×400 = 160000 pixels. A 1080×1920 screen asks for 640×100, while
			// a 320×480 screen (153600) asks for 320×50.
			if (width * height >= 400 * 400) {
				adWidth = 640;
				adHeight = 100;
			} else {
				adWidth = 320;
				adHeight = 50;
			}
			
			// Views are sized on the UI thread, the only one that may lay them out.
			((Activity) context).runOnUiThread(() -> {
				adImage.getLayoutParams().width = width;
				// The height is width / 6.4, the 640:100 ratio, rounded; a width of 1080 gives
				// 168.75, which rounds to 169.
				adImage.getLayoutParams().height = (int) Math.round(width / 6.4);
				imageLayout.getLayoutParams().width = width;
				imageLayout.getLayoutParams().height = (int) Math.round(width / 6.4);
				adImage.requestLayout();
			});
			// The arguments follow the order of AdConfig.bannerUrl: ad code, client id, width,
			// height and app version name.
			String url = String.format(AdConfig.bannerUrl, adCode, clientId, adWidth, adHeight, AdConfig.getAppVersionName());
			
			// Spaces become underscores so the URL contains none.
			url = url.replaceAll(" ", "_");
			AdRequest request	= new AdRequest();
			request.activity	= (Activity) context;
			request.url		= url;
			// The reply is handled by an AdResponseCallback bound to this banner.
			AdRequester.instance.send(request, new AdResponseCallback(this));
		}
	}

	/**
	 * 載入廣告圖
	 */
	public final void loadAd() {
		// INVISIBLE hides the old image but keeps its space until the new one arrives.
		adImage.setVisibility(View.INVISIBLE);
		// Network work stays off the UI thread; each call starts a fresh thread.
		Thread thread = new Thread(this);
		loadState = 0;
		thread.start();
	}

	/**
	 * Left empty, so visibility changes neither pause nor restart loading.
	 */
	@Override
	public void onWindowVisibilityChanged(int visibility) {
		// 不處理可見度變化
	}

	public void saveBitmap(String url, Bitmap bitmap, boolean isBanner) {
		// A failed download stores nothing.
		if (bitmap == null) {
			return;
		}
		URL U = null;
		try {
			U = new URL(url);
		}
		catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		// The last "/"-separated part of the URL's file part, query included, names the cache
		// file.
		String[] names = U.getFile().split("/");
		String outputFile;
		if (isBanner) {
			outputFile = cachePath + File.separator + "banner" + File.separator + names[names.length - 1];
			File STORE_DIR = new File(cachePath + File.separator + "banner");

			// mkdir creates only the last level; the adcache directory itself comes from
			// getExternalCacheFilePath.
			if (!STORE_DIR.isDirectory()) {
				STORE_DIR.mkdir();
			}
		}
		else {
			outputFile = cachePath + File.separator + "popup" + File.separator + names[names.length - 1];
			File STORE_DIR = new File(cachePath + File.separator + "popup");

			if (!STORE_DIR.isDirectory()) {
				STORE_DIR.mkdir();
			}
		}

		File file = new File(outputFile);
		try {
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			// The image is saved as JPEG at quality 100 whatever the source format, while the file
			// name keeps the URL's extension.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 從本機讀入位元圖
	 * 
	 * @param url
	 *            檔案url
	 * @return 位元圖
	 */
	public Bitmap loadBitmap(String url, boolean isBanner) {
		// A null URL counts as a cache miss.
		if (url == null) {
			return null;
		}
		String outputFile = null;
		try {
			if (isBanner) {
				// 小廣告圖
				outputFile = cachePath + File.separator + "banner";
			}
			else {
				// 廣告大圖
				outputFile = cachePath + File.separator + "popup";
			}
			URL U = null;
			try {
				U = new URL(url);
			}
			catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
			
			String[] names = U.getFile().split("/");
			BitmapFactory.Options opts = new BitmapFactory.Options();

			opts.inJustDecodeBounds = false;

			String name = outputFile + File.separator + names[names.length - 1];
			
			// decodeFile returns null when the file is absent or cannot be decoded, which the
			// caller treats as a miss.
			Bitmap b = BitmapFactory.decodeFile(name, opts);
			File file = new File(name);
			if (file.exists()) {
				String S = "adimage file exist outputFile = " + name + ">>>>" + isBanner + ">>>>" + b;
			}
			else {
				String S = "adimage file not exist outputFile = " + name + ">>>>" + isBanner + ">>>>" + b;
			}
			return b;
		}
		catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 强制更新图片
	 */
	public void restartAd() {
		// Reloads with the stored code and refresh delay; in mode 1 this also restarts the timer.
		showAd(adCode, displaySeconds);
	}

	/**
	 * 解析Json
	 * 
	 * @param content
	 */
	public final void parseJson(String content) {
		try {

			JSONObject jsonObject = new JSONObject(content);
			// Only responsecode "0" with a loaded image is success, and only the first response entry
			// is used. Success and failure both post a message and schedule the ready runnable.
			String resp_code = jsonObject.getString("responsecode");
			Message msg = new Message();
			if (resp_code.equals("0")) {
				JSONArray jsonResponse = jsonObject.getJSONArray("response");
				JSONObject json = jsonResponse.getJSONObject(0);
				bannerId = json.getString("biid");

				System.out.println("biid:" + json.getString("biid"));

				String bannerSize_popup_width = json.getString("bannerSize_popup_width");
				String bannerSize_popup_height = json.getString("bannerSize_popup_height");
				int width = Integer.parseInt(bannerSize_popup_width);
				int height = Integer.parseInt(bannerSize_popup_height);

				String bannerSize_desc = json.getString("bannerInfo_desc");
				actionClass = json.getString("bannerInfo_action_class");
				actionParam = json.getString("bannerInfo_action_para");
				popupUrl = json.getString("bannerInfo_popup_url");

				String S = "[adcode=" + adCode + "] : analysisJson() : " + "adcode = " + json.getString("adcode");

				// May download the image, blocking the calling thread until the download completes
				// or fails.
				adBitmap = getBitmapFromLocal(json.getString("bannerInfo_url"), true);
				msg.what = adBitmap != null ? IMAGE_SUCCESS : IMAGE_FAIL;
			}
			else {
				msg.what = IMAGE_FAIL;
			}
			handler.sendMessage(msg);
			((Activity) context).runOnUiThread(new BannerShowTask(this));

		}
		catch (JSONException | NumberFormatException e) {
			e.printStackTrace();

			((Activity) context).runOnUiThread(new AdHideRunnable(this));
			Message msg = new Message();
			// Bad answers (JSON or number errors) post what = 0, which differs from IMAGE_SUCCESS (1)
			// and IMAGE_FAIL (2).
			msg.what = 0;
			handler.sendMessage(msg);
		}

	}

	public String getExternalCacheFilePath() {
				// Falls back to the internal cache dir when getExternalCacheDir gives null, so a
				// path is returned either way.
				String CACHE_FILE_PATH = (context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir()).getAbsolutePath();
		CACHE_FILE_PATH = CACHE_FILE_PATH + "/adcache/";
		String S = "permission : AdBanner : getExternalCacheFilePath() : CACHE_FILE_PATH = " + CACHE_FILE_PATH;
		File f = new File(CACHE_FILE_PATH);
		if (!f.exists()) {
			S = CACHE_FILE_PATH + " ==> not exists";
			if (f.mkdirs()) {
				S = CACHE_FILE_PATH + "make dirs true";
			}
			else {
				S = CACHE_FILE_PATH + "make dirs false";
			}
		}
		else {
			S = CACHE_FILE_PATH + " ==> exists";
		}
		return CACHE_FILE_PATH;
	}

	@Override
	public void onClick(View v) {
		// There are three paths. An empty actionParam opens the popup image when one exists, an
		// http link opens AdPopupDialog, and anything else goes to an external app through
		// ACTION_VIEW.
		String url = actionParam;
		if (actionParam == null || actionParam.equals("")) {
			// Without a banner id or popup URL there is nothing to open, so the tap reloads the ad
			// and, by returning early, logs no click.
			if (bannerId == null || "".equals(popupUrl)) {
				loadAd();
				return;
			}
			else {
				Intent intent = new Intent();
				intent.setClass(context, AdImageView.class);
				Bundle bundle = new Bundle();
				bundle.putString(AdConfig.adImageUrlKey, popupUrl);
				// The view must carry a tag, whose text is passed on as the image id.
				bundle.putString(AdConfig.adImageIdKey, getTag().toString());
				bundle.putString(AdConfig.adImageBiidKey, bannerId);
				intent.putExtras(bundle);
				((Activity) context).startActivityForResult(intent, 0);
				((Activity) context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

				// The click log records the popup URL instead of the empty action parameter.
				url = popupUrl;
			}
		}
		else {
			if (actionParam.startsWith("http")) {
				AdPopupDialog dialog = new AdPopupDialog(context, actionClass, actionParam, adCode, bannerId, clientId, this, callback);
				dialog.show();
			}
			else {
				String param = actionParam;
				// A leading r marks a web link to open outside the app: "rhttp…" failed the http
				// check above, and here it loses the r and goes to ACTION_VIEW.
				if (param.startsWith("rhttp")) {
					param = param.substring(1, param.length());
				}

				String body = null;
				if (param.startsWith("sms:")) {
					// lastIndexOf finds the final ?body=, and 6 is its length. For example,
					// "sms:123?body=hi" gives the param "sms:123" and a body decoded from "hi" by
					// StringUtils.
					int bodyIndex = param.lastIndexOf("?body=");
					if (bodyIndex != -1) {
						body = param.substring(bodyIndex + 6);
						body = StringUtils.decodeSmsBody(body);
						param = param.substring(0, bodyIndex);
					}
				}

				Uri uri = Uri.parse(param);
				Intent inn = new Intent(Intent.ACTION_VIEW, uri);
				// Starts the target activity in a new task.
				inn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (body != null) {
					inn.putExtra("sms_body", body);
				}
				else if (param.startsWith("sms:")) {
					inn.putExtra("sms_body", "");
				}
				try {
					context.startActivity(inn);
				}
				catch (ActivityNotFoundException e) {
					// No app takes the link: nothing opens.
					e.printStackTrace();
				}

				// After an external link the banner loads a new ad.
				loadAd();
			}
		}

		// Reached on every path except the early return above.
		logClick(url);
	}

	/**
	 * The listener is handed to AdPopupDialog when an http link is tapped.
	 */
	public void setInterface(AdLoadListener callback) {
		this.callback = callback;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the refresh timer and drops the background drawable on detach so its memory can be
		// reclaimed.
		timer.cancel();
		setBackgroundDrawable(null);
		System.gc();
	}
}
