package unnamed;

import android.view.View;

/**
 * Tap on the video tab's header still: opens item 0, the item the header shows.
 */
public class VideoHeaderClickListener implements View.OnClickListener {
    public final VideoViewInitializer owner;

    public VideoHeaderClickListener(VideoViewInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ItemClickHandler.open(owner.owner.owner, 0);
    }
}
