package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tablet detail page video: shows the selected item's transcript below the video, or hides it
 * again.
 */
public class TranscriptClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;
    public final TextView textView;
    public final ScrollView scrollView;

    public TranscriptClickListener(ISDHomeMasterSubView view, TextView textView, ScrollView scrollView) {
        this.view = view;
        this.textView = textView;
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View clicked) {
        if (scrollView.getVisibility() == View.VISIBLE) {
            scrollView.setVisibility(View.GONE);
        } else {
            textView.setText(ISDHomeMasterSubView.getNewsData(view).extras[ISDHomeMasterSubView.getSelectedIndex(view)]);
            scrollView.setVisibility(View.VISIBLE);
        }
    }
}
