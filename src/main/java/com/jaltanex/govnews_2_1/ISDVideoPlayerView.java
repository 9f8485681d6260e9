package com.jaltanex.govnews_2_1;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import unnamed.ApiHelper;
import unnamed.NewsItemData;
import unnamed.VideoCompletionListener;
import unnamed.VideoPreparedListener;

/**
 * This class plays a news video
 */
public class ISDVideoPlayerView extends Activity {
    public VideoView videoView;
    
    /**
     * The loading dialog box
     */
    public ProgressDialog loadingDialog;
    
    /**
     * The saved video play position
     */
    public int savedPosition;
    public Bundle extras;

    /**
     * The specific position to show
     */
    public int position = 0;

    /**
     * The restored content data
     */
	public NewsItemData contentData;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.isdvideoplayerview);
        
        // Show the loading dialog box
		loadingDialog = new ProgressDialog(this, android.R.style.Theme_Panel);
		loadingDialog.setIndeterminate(true);
		// The dialog is shown before the video starts preparing.
		loadingDialog.show();
		
		// Retrieve the news content
		contentData = ApiHelper.primaryConfig;

        // Get the clicked item position
        try {
            // Try to get all the passing values
            extras = getIntent().getExtras();
            // Without extras, the caught exception leaves position 0. A missing "pos" key also
            // gives 0.
            position = extras.getInt("pos");
        } catch (Exception e) { }

        videoView = (VideoView) findViewById(R.id.videoView1);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);

        videoView.setMediaController(mediaController);
        // ApiHelper.primaryConfig must be set, and position must index its videoUrls array, or this
        // line throws.
        videoView.setVideoURI(Uri.parse(contentData.videoUrls[position]));
        videoView.requestFocus();
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }
    public static ProgressDialog getLoadingDialog(ISDVideoPlayerView player) {
		return player.loadingDialog;
	}
    public static VideoView getVideoView(ISDVideoPlayerView player) {
		return player.videoView;
	}
    /**
     * Pause the video
     */
    @Override
    //Pauses the video when the user leaves this activity.
    public void onPause() {
      super.onPause();
      try{
        if (videoView != null) {
            // Saves the playback position in milliseconds so onResume can seek back to it.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
         }
      }catch(Exception ex){
      }
    }

    /**
     * Continue the video
     */
    @Override
    //Resumes the video when the user returns to this activity.
    public void onResume() {
      super.onResume();
      try{
        if (videoView != null) {
        	// Show the loading dialog box
    		loadingDialog.show();
    		
        	// Continue
          videoView.seekTo(savedPosition);
          // Seeks back to the saved position but stays paused rather than resuming playback.
          // onResume also runs right after onCreate, when savedPosition is still 0.
          videoView.pause();
       }
      }catch(Exception ex){
      } 
    }
}
