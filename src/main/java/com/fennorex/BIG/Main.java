package com.fennorex.BIG;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the video whose URI NativeVideo hands on in the "video_url" extra.
 */
public class Main extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		VideoView video = (VideoView) findViewById(R.id.video);
		// Without a "video_url" extra, getStringExtra gives null and Uri.parse throws, so Main
		// cannot start.
		video.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
		video.start();
	}
}
