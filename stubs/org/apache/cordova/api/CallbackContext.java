// Stand-in for Cordova 2.x's org.apache.cordova.api.CallbackContext (no registry serves Cordova 2.x):
// sends a plugin's answer back into the page as cordova.callbackFromNative(callbackId, success, message).
package org.apache.cordova.api;

import android.webkit.WebView;

import org.json.JSONObject;

public class CallbackContext {
    private final String callbackId;
    private final WebView webView;

    public CallbackContext(String callbackId, WebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public void success(String message) {
        send(true, message);
    }

    public void error(String message) {
        send(false, message);
    }

    private void send(boolean success, String message) {
        final String script = "javascript:cordova.callbackFromNative(" + JSONObject.quote(callbackId) + ","
                + success + "," + JSONObject.quote(message) + ")";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(script);
            }
        });
    }
}
