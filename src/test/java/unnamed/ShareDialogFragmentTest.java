package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jaltanex.govnews_2_1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share dialog's Facebook button opens the feed dialog with the article's link, title and picture. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {
    @Test
    public void facebookOpensFeedDialogInBrowser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("share", "Budget\nhttps://www.news.gov.hk/en/a.html");
        args.putString("title", "Budget");
        args.putString("link", "https://www.news.gov.hk/en/a.html");
        args.putString("pic", "https://www.news.gov.hk/en/a.jpg");
        args.putString("cont", "Body text");
        ShareDialogFragment dialog = new ShareDialogFragment();
        dialog.setArguments(args);
        dialog.show(activity.getFragmentManager(), "dialog");
        // show() only commits a fragment transaction; running it now creates the dialog's view, so
        // getView() below is not null.
        activity.getFragmentManager().executePendingTransactions();

        dialog.getView().findViewById(R.id.facebook).performClick();

        // Robolectric records started activities instead of launching them; this returns the
        // earliest one not yet taken.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri uri = intent.getData();
        assertEquals("www.facebook.com", uri.getHost());
        assertEquals("https://www.news.gov.hk/en/a.html", uri.getQueryParameter("link"));
        // The title argument is expected as the name parameter and cont as description; the share
        // text is not checked.
        assertEquals("Budget", uri.getQueryParameter("name"));
        assertEquals("https://www.news.gov.hk/en/a.jpg", uri.getQueryParameter("picture"));
        assertEquals("Body text", uri.getQueryParameter("description"));
    }
}
