/*
 * Runnable that takes loaded settings content, stores it on the settings screen, and shows its
 * first description as HTML in the web view. At position 0 it also appends the version name and
 * device id. It then caches the raw HTML in preferences under a key chosen by position and
 * dismisses the loading dialog. It reads and writes the screen's views, so it must run on the UI
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.webkit.WebView;

import com.jaltanex.govnews_2_1.ISDSettingWebDetailView;
import com.jaltanex.govnews_2_1.R;

public class SettingDetailLoader implements Runnable {

	public final ISDSettingWebDetailView settingView;
	public final Object data;
	
	public SettingDetailLoader (final ISDSettingWebDetailView settingView, final Object data) {
		this.settingView = settingView;
		this.data = data;
	}
	
	@Override
	public void run() {
		// data must be a NewsItemData with at least one entry in descriptions. Otherwise this throws.
		ISDSettingWebDetailView.setContentData(settingView, (NewsItemData)data);
		WebView webView;
		// The screen's position selects both the extra version text and, later, the preference
		// key.
		if(ISDSettingWebDetailView.getPosition(settingView)==0){
			
			// The about page also shows the app version and the device id
			String text = "<br><br><br><p>" + settingView.getString(R.string.version) + " " +
	        		         ISDSettingWebDetailView.getVersionName(settingView) + "</p> " +
	        		        "<p><font color='white'>" + Settings.Secure.getString(settingView.getContentResolver(), Settings.Secure.ANDROID_ID) +
	        		        "</font></p> ";
			webView = ISDSettingWebDetailView.getWebView(settingView);
			// descriptions[0] is loaded as HTML markup, not fetched as a link. The version and device id
			// lines are appended after it.
			webView.loadDataWithBaseURL(null, ISDSettingWebDetailView.getContentData(settingView).descriptions[0] + text, "text/html; charset=UTF-8", "UTF-8", null);
			} else {
				webView = ISDSettingWebDetailView.getWebView(settingView);
				webView.loadDataWithBaseURL(null, ISDSettingWebDetailView.getContentData(settingView).descriptions[0], "text/html; charset=UTF-8", "UTF-8", null);
			}
		// Cache keys by position: 0 is web_aboutus, 1 is web_importantnotices, 2 is web_privacy
		// and 3 is web_contactus. Any other position writes nothing, but commit still runs. The
		// cached value never includes the version and device id text.
		SharedPreferences pref = settingView.getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		
		if(ISDSettingWebDetailView.getPosition(settingView)==0){	 
			editor.putString("web_aboutus", ISDSettingWebDetailView.getContentData(settingView).descriptions[0]);
		} else if(ISDSettingWebDetailView.getPosition(settingView)==1){
			editor.putString("web_importantnotices", ISDSettingWebDetailView.getContentData(settingView).descriptions[0]);	
		} else if(ISDSettingWebDetailView.getPosition(settingView)==2){
			editor.putString("web_privacy", ISDSettingWebDetailView.getContentData(settingView).descriptions[0]);
		} else if(ISDSettingWebDetailView.getPosition(settingView)==3){
			editor.putString("web_contactus", ISDSettingWebDetailView.getContentData(settingView).descriptions[0]);
		}
		editor.commit();
			
		// Any exception while dismissing the dialog is discarded, so the content already shown and
		// cached stays in place.
		try {
			ISDSettingWebDetailView.getLoadingDialog(settingView).dismiss();
		} catch (Exception ex) {
			
		}
	}
}
