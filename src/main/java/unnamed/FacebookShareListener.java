/*
 * Opens a Facebook feed dialog in whatever app handles an ACTION_VIEW of the built URL. The link,
 * picture, name and description query parameters come from the owning ShareDialogFragment through
 * its static getters.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FacebookShareListener implements View.OnClickListener {
    public final ShareDialogFragment fragment;

    public FacebookShareListener(ShareDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String shareUrl = null;
        try {
            // Only the description goes through URLEncoder; the link, picture and name are
            // appended exactly as the getters return them.
            shareUrl = "https://www.facebook.com/dialog/feed?app_id=YOUR_FACEBOOK_APP_ID&link=" + ShareDialogFragment.getLink(this.fragment) + "&picture=" + ShareDialogFragment.getPicture(this.fragment) + "&name=" + ShareDialogFragment.getName(this.fragment) + "&caption=PORTAL.EXAMPLE&description=" + URLEncoder.encode(ShareDialogFragment.getDescription(this.fragment), "UTF-8") + "&redirect_uri=https://www.facebook.com/&display=popup";
        }
        catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl)));
    }
}
