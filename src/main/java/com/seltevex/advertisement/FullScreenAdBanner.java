/*
 * Provides a full-screen ad view that fetches an ad, shows its image and acts on taps. showBanner
 * records the request time, hides the image and starts a thread whose run() builds a request URL
 * sized to the screen and sends it through AdRequester with a FullScreenAdResponseCallback.
 * parseBannerResponse reads the JSON reply, loads the image from the "banner" cache folder or the
 * network, and sends the outcome to AdMessageHandler as a message code. It also posts
 * BannerShowTask to the UI thread. In display mode 1, a Timer fires DisplayTimerTask after
 * displaySeconds. A tap opens a popup dialog, an external intent or AdImageView, depending on the
 * parsed action fields. The context is cast to Activity throughout, so it must be one.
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
import android.widget.Button;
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

import unnamed.ApiHelper;
import unnamed.AdRequester;
import unnamed.AdConfig;
import unnamed.AdLoadListener;
import unnamed.StringUtils;
import unnamed.AdPopupDialog;
import unnamed.CloseButtonListener;
import unnamed.AdMessageHandler;
import unnamed.DisplayTimerTask;
import unnamed.BannerShowTask;
import unnamed.AdHideRunnable;
import unnamed.FullScreenAdResponseCallback;
import unnamed.AdClickLogThread;
import unnamed.AdRequest;
import unnamed.AttrIds;

public class FullScreenAdBanner extends RelativeLayout implements
	Runnable,
	View.OnClickListener
{
	public Context context;
	public int screenWidth;
	public int screenHeight;
	
	public AdLoadListener adCallback;
	public ImageView bannerImage;
	public Bitmap bannerBitmap;
	public Button closeButton;
	
	public Timer displayTimer;
	/**
	 * The default of 5 seconds is replaced by styled attribute index 0 when that value parses as
	 * an integer.
	 */
	public int displaySeconds = 5;
	public String bannerId;
	public String actionClass = "";
	public String actionParam = "";
	public String popupUrl = "";
	public String deviceId;
	
	/**
	 * run() sends a request only while this is 0; startLoading sets it to 0 just before starting
	 * the thread.
	 */
	public int loadState;
	public long requestTime;
	public long startTime;

	public int displayMode = 1; // 1:타이밍에 따라 표시
	public String adSlot = "com.android.isd.fullscreen1"; // 광고 슬롯
	
	public FullScreenAdBanner(Context context) {
		this(context, null);
	}

	/**
	 * 다운로드 쓰래드 실행<br/>
	 * - 광고용 URL작성<br/>
	 * - 광고를 다운로드 시작<br/>
	 */
	@Override
	public void run() {
		
		if(loadState == 0) {
			int width;
			int height;
			// The image size is chosen by pixel area: a 480x800 screen (384000) asks for 640x960,
			// while a 320x480 screen (153600) is under 160000 and asks for 320x480.
			if (screenWidth * screenHeight >= 160000){ 
				width = 640;
				height = 960;
			} else {
				width = 320;
				height = 480;
			}
			
			// 광고용 URL작성
			String bannerUrl = String.format(AdConfig.bannerUrl,adSlot,deviceId,width,height, AdConfig.getAppVersionName());
			// Spaces in any formatted value, such as the app version name, become underscores so
			// the URL contains no spaces.
			bannerUrl = bannerUrl.replaceAll(" ", "_");
			
			AdRequest ad = new AdRequest();
			ad.activity = (Activity) context;
			ad.url = bannerUrl;
		
			AdRequester.instance.send(ad, new FullScreenAdResponseCallback(this));
		}
	}

	/**
	 * Receives the outcome codes sent by parseBannerResponse: 1 for a loaded image, 2 for no image
	 * or a non-zero response code, and 0 for a reply that could not be parsed.
	 */
	public final Handler messageHandler = new AdMessageHandler(this); 
	
	public FullScreenAdBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Stores this view's context in the static AdConfig.appContext before anything else in the
		// constructor runs.
		AdConfig.appContext = context;
		
		LayoutInflater.from(context).inflate(R.layout.full_screen_ad_layout, this);		
		this.context = context;
		
		// 타이머 설정
		displayTimer = new Timer();
		
		// 단말기 ID 설정
		deviceId = AdConfig.getInstallationId(context);
		
		// 화면 크기가 640x960이냐 320x480이냐
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		// visual object 얻기
		ProgressBar loadingbar = (ProgressBar)findViewById(R.id.adBanner_loadingbar);
		
		bannerImage = (ImageView)findViewById(R.id.adBanner_Image);
		bannerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		
		closeButton = (Button)findViewById(R.id.closeAdBtn);
		
		// attribute 얻기
		TypedArray a = context.obtainStyledAttributes(attrs,AttrIds.AdImage);
		// Attribute index 1 sets the display mode; when the attribute is absent, the mode stays 1
		// (timed display).
		displayMode = a.hasValue(1) ? Integer.parseInt(a.getString(1)) : displayMode;
		
		// Sets the static cachePath before any load can run; the trailing slash is dropped for the
		// same reason as in AdImageView.
		cachePath = getExternalCacheFilePath();
		cachePath = cachePath.substring(0, cachePath.length() - 1);
		
		try {
			String displaySecondsStr = a.getString(0);
			displaySeconds = Integer.parseInt(displaySecondsStr);
		} catch(NumberFormatException e) {
			// A missing attribute gives null, and parseInt(null) throws NumberFormatException, so
			// both a missing value and a non-numeric value fall back to 5.
			displaySeconds = 5;
		}
		a.recycle();
		
		// 이미지 클릭이벤트
		this.setOnClickListener(this); 
		closeButton.setOnClickListener(new CloseButtonListener(this));
	}
	
	private void setDisplayTime(int seconds) {
		// A cancelled Timer cannot schedule again, so a new one is made; cancelling first drops
		// any pending countdown, so only the latest call fires. With seconds = 5, the task runs
		// after 5000 ms.
		displayTimer.cancel();
		displayTimer = new Timer();
		
		DisplayTimerTask displayTimerTask = new DisplayTimerTask(this);
		displayTimer.schedule(displayTimerTask, seconds * 1000);
	}
	
	//### IMG 처리와 관련된 OBJ CODE ###//
	
	public Bitmap loadBitmap(String bannerUrl, boolean isBanner) {
		
		// true selects the "banner" cache subfolder, the same one saveBitmap uses when given true.
		Bitmap cachedBitmap = getImageFromLocal(bannerUrl, isBanner);
		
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
			
			saveBitmap(bannerUrl, bitmap, isBanner);
		} catch (IOException e) {
			e.printStackTrace();
		} catch(java.lang.OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}
	
	
	public final void startLoading() {
		bannerImage.setVisibility(View.INVISIBLE);
		
		// 배너 요청 쓰레드 시작
		Thread bannerThread = new Thread(this);
		// Reset before start() so the new thread's run() sees 0 and sends the request.
		loadState = 0;
		bannerThread.start();
	}
	
	public void logClick(String site) {
		new AdClickLogThread(this, site).start();
	}
	
	public void setBannerInfo(String adSlot) {
		showBanner(adSlot, displaySeconds);
	}
	
	public void showBanner(String adSlot, int seconds) {
		this.adSlot = adSlot;
		// The request time is kept in whole seconds, like startTime.
		requestTime = System.currentTimeMillis();
		requestTime = requestTime / 1000L;

		startLoading();
		
		// Only mode 1 schedules the timed DisplayTimerTask; other modes load without a countdown.
		if (displayMode == 1) {
			setDisplayTime(seconds);
		}
	}
	
	public void setInterface(AdLoadListener callback) {
		adCallback = callback;
	}

	
	/**
	 * Static, so all banners share it and it holds whatever path the most recently constructed one
	 * computed. It is a separate field from AdImageView.cachePath.
	 */
	public static String cachePath;
	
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

		// The file name is the last URL path segment, including any query, the same naming that
		// getImageFromLocal uses to find it again.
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
		if(!file.isDirectory()) {
			file.mkdir();
		}
		
		File fileCacheItem = new File(outputFile);
		try {
			fileCacheItem.createNewFile();
			FileOutputStream out = new FileOutputStream(fileCacheItem);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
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
	
	public void reloadBanner() {
		showBanner(adSlot, displaySeconds);
	}
	
	/**
	 * Only the first element of "response" is used, and the image is loaded synchronously on the
	 * calling thread. Non-numeric popup sizes throw NumberFormatException, which takes the same
	 * path as bad JSON: message 0 and AdHideRunnable.
	 */
	public final void parseBannerResponse(String bannerDataJSON) {
		try {
			JSONObject bannerData = new JSONObject(bannerDataJSON);
			String resultCode = bannerData.getString("responsecode");
			if(resultCode.equals("0")) {
		        JSONArray bannerResponse = bannerData.getJSONArray("response");
		        JSONObject response = bannerResponse.getJSONObject(0);
		        
		        // 응답에 대한 정보들을 준비
		        bannerId = response.getString("biid");
		        int popupWidth = Integer.parseInt(response.getString("bannerSize_popup_width"));
		        int popupHeight = Integer.parseInt(response.getString("bannerSize_popup_height"));
		        String bannerDesc = response.getString("bannerInfo_desc");
		        actionClass = response.getString("bannerInfo_action_class");
		        actionParam = response.getString("bannerInfo_action_para");
		        popupUrl = response.getString("bannerInfo_popup_url");
				
				String imageUrl = response.getString("bannerInfo_url");
				
				bannerBitmap = loadBitmap(imageUrl, true);
					
				Message msg = new Message();
				// 1 tells the handler the image is ready; 2 tells it the load failed.
				msg.what = bannerBitmap != null ? 1 : 2;
				messageHandler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 2;	// 에러처리
				messageHandler.sendMessage(msg);
			}
			((Activity)context).runOnUiThread(new BannerShowTask(this));
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
			// Set to true only on this failure path.
			ApiHelper.initialized = true;
			((Activity)context).runOnUiThread(new AdHideRunnable(this));
			
			Message msg = new Message();
			msg.what = 0;
			messageHandler.sendMessage(msg);
		}
	}
	
	public String getExternalCacheFilePath() {   
		
			String CACHE_FILE_PATH = (context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir()).getAbsolutePath()+"/adcache/";
			String logMessage = "permission : FullScreenAdBanner : getExternalCacheFilePath() : CACHE_FILE_PATH = "+CACHE_FILE_PATH;
			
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
	
	@Override
	public void onClick(View v) {
		
		String site = "";
		// A non-empty actionParam takes priority. Otherwise the popup image URL decides what a tap
		// does.
		if(actionParam != null && !actionParam.equals("")) {
			site = actionParam;
			
			// 팝업창이라면
			if(site.startsWith("http")) {
				// 팝업창을 생성
				AdPopupDialog popupDialog = new AdPopupDialog(context, actionClass, actionParam, adSlot, bannerId, deviceId);
				popupDialog.show();
			} else {
				if(site.startsWith("rhttp")) {
					site = site.substring(1, site.length());
				}
				
				String smsBody = null;
				if(site.startsWith("sms:")) {
					// The body is split off at the last "?body=", whose length is 6:
					// "sms:123?body=hi" gives the site "sms:123" and the body decoded from "hi".
					int bodyPos = site.lastIndexOf("?body=");
					if(bodyPos != -1) {
						smsBody = StringUtils.decodeSmsBody(site.substring(bodyPos + 6));
						site = site.substring(0, bodyPos);
					}
				}
				
				Uri url = Uri.parse(site);
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW, url);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(smsBody != null) {
					intent.putExtra("sms_body", smsBody);
				} else {
					if(site.startsWith("sms:")) {
						// SMS links without a body still receive an empty sms_body extra.
						intent.putExtra("sms_body", "");
					}
				}
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// No app takes the link: nothing opens.
					e.printStackTrace();
				}
				// After handing the link to another app, a new ad request starts.
				startLoading();
			}
			// The click log gets the unmodified actionParam, such as the "rhttp" form or the URL
			// with "?body=" still attached.
			site = actionParam;
			
		} else {
			// Requires a banner id and a popup URL. getTag() must be set on this view, because its
			// string becomes the image id returned by AdImageView.
			if(bannerId != null && !"".equals(popupUrl)) {
				Intent intent = new Intent();
	            intent.setClass(context, AdImageView.class);
	            Bundle bundle = new Bundle();
	            bundle.putString(AdConfig.adImageUrlKey, popupUrl);
	            bundle.putString(AdConfig.adImageIdKey, getTag().toString());
	            bundle.putString(AdConfig.adImageBiidKey, bannerId);
	            intent.putExtras(bundle);
				((Activity)context).startActivityForResult(intent, 0);
				((Activity)context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			} else {
				// With no action and no popup there is nothing to open, so the view reloads and
				// returns before logging a click.
				startLoading();
				return;
			}
			site = popupUrl;
		}
		
		// The click is logged on a separate thread so no network work runs on the UI thread.
		logClick(site);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancelling the timer stops DisplayTimerTask from firing for a view that is no longer in
		// a window.
		displayTimer.cancel();
		this.setBackgroundDrawable(null);
		System.gc();
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
	}

	public static String getBannerId(FullScreenAdBanner fullScreenAdBanner)
	{
		return fullScreenAdBanner.bannerId;
	}

	/**
	 * Gives other classes access to the private setDisplayTime; displayTime is in seconds.
	 */
	public static void applyDisplayTime(FullScreenAdBanner fullScreenAdBanner,
			int displayTime)
	{
		fullScreenAdBanner.setDisplayTime(displayTime);
	}

	public static void applyBannerResponse(FullScreenAdBanner fullScreenAdBanner,
			String responseStr)
	{
		// Gives other classes access to the reply parsing, which runs on the caller's thread,
		// image download included.
		fullScreenAdBanner.parseBannerResponse(responseStr);
	}

	public static String getDeviceId(FullScreenAdBanner fullScreenAdBanner)
	{
		return fullScreenAdBanner.deviceId;
	}
}
