/*
 * Runs BIG as the launcher activity under Robolectric and checks the core app: the page URL, the
 * splash, the portrait lock and the bridge's error replies. Page.call runs the main looper, so the
 * callback script posted by CallbackContext has loaded before its URL is compared with Page.reply.
 */
package com.fennorex.BIG;

import static com.fennorex.BIG.Page.call;
import static com.fennorex.BIG.Page.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BIGTest {
	@Test
	public void startShowsTheSplashForFiveSecondsAndLoadsThePage() throws Exception {
		BIG big = Page.start();
		assertEquals("file:///android_asset/src/index_android.html", shadowOf(Page.webView(big)).getLastLoadedUrl());
		// Startup must have logged something under the DisplayMetrics tag.
		assertFalse(ShadowLog.getLogsForTag("DisplayMetrics").isEmpty());
		Dialog splash = ShadowDialog.getLatestDialog();
		ImageView image = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.bigsplash, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertTrue(splash.isShowing());
		// loadUrl posts the dismiss on the WebView with the given delay, so five seconds of the
		// paused main looper must run before the splash closes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertFalse(splash.isShowing());
	}

	@Test
	public void forcePortraitLocksTheActivityToPortrait() throws Exception {
		BIG big = Page.start();
		assertEquals(reply(true, "Success"), call(big, "BigCore", "forcePortrait", "[]"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, big.getRequestedOrientation());
	}

	@Test
	public void theBridgeAnswersWhatNoPluginDoes() throws Exception {
		BIG big = Page.start();
		// A known plugin whose execute returns false gets Invalid action, while Camera is not in
		// config.xml and so gets Class not found.
		assertEquals(reply(false, "Invalid action: forceLandscape"), call(big, "BigCore", "forceLandscape", "[]"));
		assertEquals(reply(false, "Class not found: Camera"), call(big, "Camera", "takePicture", "[]"));
		// "[1," is not valid JSON, so JSONArray throws and the bridge answers Bad arguments before
		// any plugin runs.
		assertEquals(reply(false, "Bad arguments"), call(big, "BigCore", "forcePortrait", "[1,"));
	}
}
