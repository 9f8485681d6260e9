/*
 * Toggles a video's transcript panel on each click: a visible panel is hidden, and otherwise the
 * text view is filled from the feed's transcripts at index before the panel is shown.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Article page video: shows the item's transcript (NewsItemData.transcripts) below the video, or hides
 * it again.
 */
public class TranscriptClickListener implements View.OnClickListener {
    public final NewsItemData feed;
    public final int index;
    public final TextView textView;
    public final ScrollView scrollView;

    public TranscriptClickListener(NewsItemData feed, int index, TextView textView, ScrollView scrollView) {
        this.feed = feed;
        this.index = index;
        this.textView = textView;
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View clicked) {
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden, so the click shows
        // the panel.
        if (scrollView.getVisibility() == View.VISIBLE) {
            scrollView.setVisibility(View.GONE);
        } else {
            textView.setText(feed.transcripts[index]);
            scrollView.setVisibility(View.VISIBLE);
        }
    }
}
