/*
 * Plays a video bundled as a raw resource of the app in a full-screen window without a title bar.
 * Playback starts as soon as onCreate sets the video URI. VideoCompletionListener receives this
 * activity and is told when playback ends.
 */
package com.brivodor.vmworld.event.activity;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import com.brivodor.vmworld.event.pex.R;

public class UIVideoActivity extends Activity{


	VideoView videoView;
	MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(UIVideoActivity.this);
	private Context context = UIVideoActivity.this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.hold, R.anim.hold);
		setContentView(com.brivodor.vmworld.event.pex.R.layout.view_video_loading);
		
		videoView = (VideoView)this.findViewById(com.brivodor.vmworld.event.pex.R.id.view_video_activity);
		// The resource URI is built from the app's own package name, so it resolves inside this
		// app.
		Uri video = Uri.parse("android.resource://" + this.context.getPackageName() + "/raw/2131099649");
		videoView.setVideoURI(video);
		videoView.start();
		videoView.setOnCompletionListener(new VideoCompletionListener(UIVideoActivity.this));
	}
}
