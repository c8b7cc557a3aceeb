/*
 * Checks PinterestPlugin's pinIt against the paths through PinIt.doPinIt: an installed app that
 * takes ACTION_PIN_IT gets the pin, and with no such app the phone handles the rest. Empty
 * arguments or a device below SDK 8 get an error. PIN holds the description, image URL and page
 * URL, in that order.
 */
package com.fennorex.BIG;

import static com.fennorex.BIG.Page.call;
import static com.fennorex.BIG.Page.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.pinterest.pinit.PinIt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PinterestPluginTest {
	private static final String PIN = "[\"Grote bank\",\"http://localhost/bank.jpg\",\"http://localhost/bank\"]";

	@Test
	public void pinItHandsThePinToThePinterestApp() throws Exception {
		BIG big = Page.start();
		ComponentName pinterest = new ComponentName("com.pinterest", "com.pinterest.PinItActivity");
		ShadowPackageManager packageManager = shadowOf(big.getPackageManager());
		// The package manager resolves the pin Intent only once an activity with a matching filter
		// is registered. Without one, resolveActivity gives null and doPinIt hands the listener a
		// NotInstalledException.
		packageManager.addActivityIfNotPresent(pinterest);
		packageManager.addIntentFilterForActivity(pinterest, new IntentFilter(PinIt.ACTION_PIN_IT));
		assertEquals(reply(true, "Complete"), call(big, "PinterestPlugin", "pinIt", PIN));
		Intent pin = shadowOf(big).getNextStartedActivity();
		assertEquals(PinIt.ACTION_PIN_IT, pin.getAction());
		assertEquals("Grote bank", pin.getStringExtra("description"));
		assertEquals("http://localhost/bank.jpg", pin.getStringExtra("image_url"));
		assertEquals("http://localhost/bank", pin.getStringExtra("url"));
		// The partner id set through PinIt.setPartnerId is put into every pin Intent.
		assertEquals("YOUR_PINTEREST_PARTNER_ID", pin.getStringExtra("partner_id"));
	}

	@Test
	public void withoutThePinterestAppThePhoneHandlesTheRest() throws Exception {
		BIG big = Page.start();
		// The listener hears onException here, yet the plugin still answers with success.
		assertEquals(reply(true, "Pinterest applicatie niet gevonden, telefoon handelt rest af"), call(big, "PinterestPlugin", "pinIt", PIN));
		assertNull(shadowOf(big).getNextStartedActivity());
	}

	@Test
	public void emptyArgumentsOrAnOldDeviceGetAnError() throws Exception {
		BIG big = Page.start();
		assertEquals(reply(false, "Expected three non-empty string arguments."), call(big, "PinterestPlugin", "pinIt", "[\"\",\"a\",\"b\"]"));
		// An SDK_INT of 7 is below PinIt's minimum of 8, so meetsRequirements turns false.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 7);
		assertEquals(reply(false, "Uw mobiele apparaat ondersteund geen Pinterest."), call(big, "PinterestPlugin", "pinIt", PIN));
		assertNull(shadowOf(big).getNextStartedActivity());
	}
}
