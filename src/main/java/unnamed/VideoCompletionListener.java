package unnamed;

import android.media.MediaPlayer;

import com.jaltanex.govnews_2_1.ISDVideoPlayerView;

/**
 * When the video has played to its end: closes the loading dialog and leaves the player.
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ISDVideoPlayerView player;

    public VideoCompletionListener(ISDVideoPlayerView player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ISDVideoPlayerView.getLoadingDialog(player).dismiss();
        player.finish();
    }
}
