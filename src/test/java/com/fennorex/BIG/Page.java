package com.fennorex.BIG;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.apache.cordova.DroidGap;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts BIG as Android does from the manifest, and calls its plugins as page script does. */
final class Page {
	static BIG start() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// The launcher comes from the manifest, so these tests fail if BIG stops being the launch
		// activity. In that case the cast below throws ClassCastException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return (BIG) Robolectric.buildActivity(launcher, launch).setup().get();
	}

	static WebView webView(Activity activity) {
		// DroidGap sets the WebView itself as the content view, so it is the frame's only child.
		return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Calls service.action with args, a JSON array, and gives the last URL that the WebView loaded. */
	static String call(BIG big, String service, String action, String args) {
		WebView webView = webView(big);
		((DroidGap.ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative")).exec(service, action, "1", args);
		// CallbackContext posts its loadUrl, so the main looper must be idled before reading the
		// URL.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(webView).getLastLoadedUrl();
	}

	/** The script that answers call's callback. */
	static String reply(boolean success, String message) {
		// This must match CallbackContext's script exactly. JSONObject.quote turns the id 1 into
		// "1" with its quotes.
		return "javascript:cordova.callbackFromNative(\"1\"," + success + "," + JSONObject.quote(message) + ")";
	}
}
