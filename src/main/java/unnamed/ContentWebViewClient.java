/*
 * WebViewClient for the ad popup dialog that shows a progress bar while a page loads and decides
 * where each clicked link goes. Links starting with "http" load inside the dialog's WebView. Every
 * other link becomes an ACTION_VIEW intent started in a new task, and sms links have their body
 * moved into the sms_body extra.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;


public class ContentWebViewClient extends WebViewClient {
    public final ProgressBar progressBar;
    public final AdPopupDialog dialog;

    public ContentWebViewClient(AdPopupDialog dialog, final ProgressBar progressBar) {
        super();
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true at the end means the WebView never loads a clicked URL by itself; both
        // branches handle it here.
        int bodyIndex = -1;
        if(!url.startsWith("http")) {
            // "rhttp" links are handed to an outside activity without the leading "r"
            if(url.startsWith("rhttp")) {
                url = url.substring(1, url.length());
            }

            String smsBody = null;
            // Example: "sms:123?body=Hi%20there" gives sms_body "Hi there" and the URI "sms:123";
            // the last "?body=" is the one split on.
            if(url.startsWith("sms:")) {
                bodyIndex = url.lastIndexOf("?body=");
                if(bodyIndex != -1) {
                    smsBody = StringUtils.decodeSmsBody(url.substring(bodyIndex + 6));
                    url = url.substring(0, bodyIndex);
                }
            }

            Uri uri = Uri.parse(url);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            // NEW_TASK is needed to start an activity when the dialog's context is not an
            // Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if(smsBody != null) {
                i.putExtra("sms_body", smsBody);
            }
            else if(url.startsWith("sms:")) {
                i.putExtra("sms_body", "");
            }

            try {
                this.dialog.context.startActivity(i);
            }
            catch(ActivityNotFoundException e) {
                // No app takes the link: nothing opens.
                e.printStackTrace();
            }
        }
        else {
            this.dialog.webView.loadUrl(url);
        }

        return true;
    }
}
