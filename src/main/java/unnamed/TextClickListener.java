package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeDetailView;

/**
 * A tap on the article text while full screen brings the bars back, as Back does.
 */
public class TextClickListener implements View.OnClickListener {
    public final ISDHomeDetailView activity;

    public TextClickListener(ISDHomeDetailView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View clicked) {
        if (ISDHomeDetailView.getFullScreen(activity)) {
            activity.onBackPressed();
        }
    }
}
