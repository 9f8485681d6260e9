package unnamed;

/**
 * Tap on the video tab's header text badge: opens item 0, as a tap on the header still does.
 */
public class VideoHeaderTextClickListener extends VideoHeaderClickListener {
    public VideoHeaderTextClickListener(VideoViewInitializer owner) {
        super(owner);
    }
}
