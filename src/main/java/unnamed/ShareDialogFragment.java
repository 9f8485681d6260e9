/*
 * onCreate copies the five strings from the arguments bundle, and onCreateView then wires the two
 * buttons. The Facebook listener receives this fragment and reads link, picture, title and body
 * back through the static getters. The other button builds a plain-text ACTION_SEND intent.
 */
package unnamed;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanex.govnews_2_1.R;

/**
 * The share panel the screens open with an article's "share" text, "title", "link", "pic"
 * (picture URL) and "cont" (plain-text body) as arguments: Facebook opens the feed dialog in the
 * browser (FacebookShareListener); the other button sends the share text through the system's
 * chooser.
 */
public class ShareDialogFragment extends DialogFragment {
    public String share;
    public String title;
    public String link;
    public String pic;
    public String cont;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here; a key that is absent leaves its field null rather
        // than failing.
        Bundle args = getArguments();
        share = args.getString("share");
        title = args.getString("title");
        link = args.getString("link");
        pic = args.getString("pic");
        cont = args.getString("cont");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is non-null only when the fragment is shown as a dialog, so this view assumes
        // that use.
        getDialog().setTitle(R.string.sharedialog_title);
        View view = inflater.inflate(R.layout.sharedialog, container, false);
        view.findViewById(R.id.facebook).setOnClickListener(new FacebookShareListener(this));
        view.findViewById(R.id.shareother).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
                // Only the title and the share string go out this way; link, pic and cont reach
                // just the Facebook path.
                send.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, share);
                startActivity(Intent.createChooser(send, getString(R.string.sharedialog_title)));
                // Dismisses right after starting the chooser, so the panel is gone when the user
                // comes back.
                dismiss();
            }
        });
        return view;
    }

    /**
     * Static accessors for the Facebook listener; getName returns the title field and
     * getDescription returns cont.
     */
    public static String getLink(ShareDialogFragment fragment) {
        return fragment.link;
    }

    public static String getPicture(ShareDialogFragment fragment) {
        return fragment.pic;
    }

    public static String getName(ShareDialogFragment fragment) {
        return fragment.title;
    }

    public static String getDescription(ShareDialogFragment fragment) {
        return fragment.cont;
    }
}
