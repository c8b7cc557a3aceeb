// Stand-in for Google Analytics SDK v2's Tracker, which no registry serves (the analytics service is
// not rebuilt): builds each hit as Measurement Protocol parameters, logs it under "GAV2" and appends it,
// a line each in the order sent, to the app's hit store (the file "ga_hits"), where a dispatch would
// take it from.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Tracker {
    private final String trackingId;
    private final Context context;

    Tracker(String trackingId, Context context) {
        this.trackingId = trackingId;
        this.context = context;
    }

    public void sendView(String appScreen) {
        send("appview", "cd", appScreen);
    }

    public void sendEvent(String category, String action, String label, Long value) {
        send("event", "ec", category, "ea", action, "el", label, "ev", value == null ? null : value.toString());
    }

    private synchronized void send(String hitType, String... fields) {
        Uri.Builder hit = new Uri.Builder().appendQueryParameter("t", hitType).appendQueryParameter("tid", trackingId);
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                hit.appendQueryParameter(fields[i], fields[i + 1]);
            }
        }
        String line = hit.build().getEncodedQuery();
        Log.i("GAV2", line);
        try (OutputStream store = context.openFileOutput("ga_hits", Context.MODE_APPEND)) {
            store.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("GAV2", "hit not stored: " + line, e);
        }
    }
}
