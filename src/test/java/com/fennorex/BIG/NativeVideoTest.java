/*
 * Checks that NativeVideo's showVideo starts Main with the URI and that Main plays it, and that an
 * empty URI is refused and starts nothing.
 */
package com.fennorex.BIG;

import static com.fennorex.BIG.Page.call;
import static com.fennorex.BIG.Page.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class NativeVideoTest {
	@Test
	public void showVideoPlaysTheUriInMain() throws Exception {
		BIG big = Page.start();
		String uri = "http://localhost/clips/intro.mp4";
		assertEquals(reply(true, "Video playback active with video: " + uri), call(big, "NativeVideo", "showVideo", "[\"" + uri + "\"]"));
		Intent started = shadowOf(big).getNextStartedActivity();
		assertEquals(Main.class.getName(), started.getComponent().getClassName());
		// Builds a real Main from the captured Intent, so its onCreate reads the video_url extra
		// and starts the VideoView.
		Main main = Robolectric.buildActivity(Main.class, started).setup().get();
		ShadowVideoView video = shadowOf((VideoView) main.findViewById(R.id.video));
		assertEquals(uri, video.getVideoURIString());
		// START shows that start() ran after setVideoURI.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void anEmptyUriStartsNothing() throws Exception {
		BIG big = Page.start();
		assertEquals(reply(false, "Expected one non-empty string argument."), call(big, "NativeVideo", "showVideo", "[\"\"]"));
		// Null here means no activity was started after the refused call.
		assertNull(shadowOf(big).getNextStartedActivity());
	}
}
