/*
 * Calls the GATracking plugin through the bridge and checks both its replies and the hits in
 * ga_hits in the app's files directory. Tracker appends one line to that file for each hit, in the
 * order the hits are sent, so reading the file shows what was tracked.
 */
package com.fennorex.BIG;

import static com.fennorex.BIG.Page.call;
import static com.fennorex.BIG.Page.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GATrackingTest {
	@Test
	public void initializeThenTrackSendsTheirHits() throws Exception {
		BIG big = Page.start();
		assertEquals(reply(true, "Initialized GATracking with ID UA-7-1"), call(big, "GATracking", "initialize", "[\"UA-7-1\"]"));
		assertEquals(reply(true, "Added pageview home"), call(big, "GATracking", "trackPageView", "[\"home\"]"));
		assertEquals(reply(true, "Added event"), call(big, "GATracking", "trackEvent", "[\"video\",\"play\",\"intro\",0]"));
		// The first line is a Launch event, sent after initialize. A value of 0 still gives ev=0,
		// because Tracker drops a field only when it is null.
		assertEquals(Arrays.asList("t=event&tid=UA-7-1&ec=Launch&ea=Launch&el=Launch", "t=appview&tid=UA-7-1&cd=home",
				"t=event&tid=UA-7-1&ec=video&ea=play&el=intro&ev=0"), Files.readAllLines(hits(big).toPath()));
	}

	@Test
	public void emptyOrMissingArgumentsSendNothing() throws Exception {
		BIG big = Page.start();
		String empty = reply(false, "Expected one non-empty string argument.");
		assertEquals(empty, call(big, "GATracking", "initialize", "[\"\"]"));
		assertEquals(empty, call(big, "GATracking", "trackPageView", "[\"\"]"));
		assertEquals(empty, call(big, "GATracking", "trackEvent", "[\"video\",\"\",\"intro\",1]"));
		// Three elements where trackEvent reads four throw a JSONException, which the bridge
		// answers as Bad arguments.
		assertEquals(reply(false, "Bad arguments"), call(big, "GATracking", "trackEvent", "[\"video\",\"play\",\"intro\"]"));
		assertFalse(hits(big).exists());
	}

	private static File hits(BIG big) {
		return new File(big.getFilesDir(), "ga_hits");
	}
}
