// Stand-in for the Pinterest PinIt SDK's PinIt, which no registry serves (the Pinterest app is another
// program and is not rebuilt): hands a pin to whatever installed app takes the ACTION_PIN_IT Intent.
package com.pinterest.pinit;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class PinIt {
    public static final String ACTION_PIN_IT = "com.pinterest.action.PIN_IT";
    /** The oldest Android version taken as the SDK's minimum: 2.2, the app's minSdkVersion. */
    private static final int MIN_SDK = 8;
    private static String partnerId;
    private static boolean debugMode;
    private String imageUrl;
    private String url;
    private String description;
    private PinItListener listener;

    /** What the listener gets when no installed app takes the pin. */
    public static class NotInstalledException extends Exception {
        NotInstalledException() {
            super("No installed app takes " + ACTION_PIN_IT);
        }
    }

    public static void setPartnerId(String id) {
        partnerId = id;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean meetsRequirements() {
        return Build.VERSION.SDK_INT >= MIN_SDK;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setListener(PinItListener listener) {
        this.listener = listener;
    }

    public void doPinIt(Context context) {
        Intent intent = new Intent(ACTION_PIN_IT).putExtra("image_url", imageUrl).putExtra("url", url)
                .putExtra("description", description).putExtra("partner_id", partnerId);
        if (debugMode) {
            Log.d("PinIt", "pin " + intent.getExtras());
        }
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            listener.onException(new NotInstalledException());
            return;
        }
        listener.onStart();
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            listener.onException(e);
            return;
        }
        listener.onComplete(true);
    }
}
