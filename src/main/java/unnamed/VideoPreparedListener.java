package unnamed;

import android.media.MediaPlayer;

import com.jaltanex.govnews_2_1.ISDVideoPlayerView;

/**
 * When the video is ready: closes the loading dialog and starts playback.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ISDVideoPlayerView player;

    public VideoPreparedListener(ISDVideoPlayerView player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        ISDVideoPlayerView.getLoadingDialog(player).dismiss();
        ISDVideoPlayerView.getVideoView(player).start();
    }
}
