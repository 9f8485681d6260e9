/*
 * A full-screen dialog that loads a URL in a WebView with JavaScript enabled. Both constructors
 * store their arguments, record the start time in whole seconds and then call initViews. initViews
 * sets up the window, attaches a ContentWebViewClient that gets the loading progress bar, attaches
 * a PopupCloseListener to the close button and starts loading the URL. The shorter constructor
 * leaves adBanner and adListener null. Closing, by the button or by Back, starts a helper thread
 * before dismissing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.jaltanex.govnews_2_1.R;
import com.seltevex.advertisement.AdBanner;

import java.util.Calendar;

public class AdPopupDialog extends Dialog{
    public AdBanner adBanner;
    public AdLoadListener adListener;
    public Context context;
    public String deviceId;
    public long endTime;
    public long startTime;
    public String tag;
    public String bannerId;
    public String url;
    public WebView webView;

    public AdPopupDialog(Context context, String actionClass, String url, String adCode, String bannerId, String deviceId, AdBanner adBanner, AdLoadListener adLoadListener){
        super(context);

        this.tag = "AdViewPopUp";
        this.adBanner = adBanner;
        this.adListener = adLoadListener;
        this.context = context;
        this.url = url;
        Calendar.getInstance();
        // Integer division truncates to whole seconds, so 1,700,000,000,999 ms gives
        // 1,700,000,000.
        this.startTime = (System.currentTimeMillis() / 1000L);
        this.bannerId = bannerId;
        this.deviceId = deviceId;
        // Runs last, so url is already set when initViews loads it.
        initViews();
    }
    public AdPopupDialog(Context context, String actionClass, String url, String adCode, String bannerId, String deviceId){
        super(context);

        this.tag = "AdViewPopUp";
        this.adBanner = null;
        this.adListener = null;
        this.context = context;
        this.url = url;
        Calendar.getInstance();
        this.startTime = (System.currentTimeMillis() / 1000L);
        this.bannerId = bannerId;
        this.deviceId = deviceId;
        initViews();
    }
    public final void initViews(){
        // requestWindowFeature must come before setContentView, because the platform throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.popup_window_layout);

        // These are edits to the live window attributes made before show(). MATCH_PARENT in both
        // directions makes the dialog fill the screen.
        getWindow().getAttributes().windowAnimations = R.style.PopupWindowAnimation;
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        ProgressBar progressBar = (ProgressBar)findViewById(R.id.loadingProgressBar);
        Button closeButton = (Button)findViewById(R.id.closeBtn);
        this.webView = ((WebView)findViewById(R.id.popup_webView));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new ContentWebViewClient(this, progressBar));
        closeButton.setOnClickListener(new PopupCloseListener(this));
        // Loading begins inside the constructor, so the page may already be loading before the
        // dialog is shown.
        this.webView.loadUrl(this.url);

    }

    /**
     * Back starts PopupBackLogThread and then dismisses, like the close button does with its own
     * thread.
     */
    public void onBackPressed(){
        new PopupBackLogThread(this).start();
        dismiss();
    }

}
