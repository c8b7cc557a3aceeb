/*
 * Starts the app as a Cordova web container: it sets a splash image, configures the Pinterest pin
 * helper, reads the screen size and then loads the bundled HTML start page.
 */
package com.fennorex.BIG;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.pinterest.pinit.PinIt;

import org.apache.cordova.DroidGap;

public class BIG extends DroidGap {

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The splash resource must be set before loadUrl, which is what shows it.
		super.setIntegerProperty("splashscreen", R.drawable.bigsplash);

		// Pinterest
		PinIt.setPartnerId("YOUR_PINTEREST_PARTNER_ID");

		// BuildConfig.DEBUG is the constant true, so debug mode is always switched on.
		if (BuildConfig.DEBUG) {
			PinIt.setDebugMode(true);
		}

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		int screenHeight, screenWidth;
		try {
			display.getMetrics(dm);
			screenHeight = dm.heightPixels;
			screenWidth = dm.widthPixels;
		} catch (NoSuchMethodError e) {
			// Older Android OS, use deprecated methods
			screenHeight = display.getHeight();
			screenWidth = display.getWidth();
		}
		Log.v("DisplayMetrics", dm.toString());

		// The second argument keeps the splash screen up for 5000 ms while the page loads.
		super.loadUrl("file:///android_asset/src/index_android.html", 5000);

	}
}
