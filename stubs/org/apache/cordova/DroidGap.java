// Stand-in for Cordova 2.x's org.apache.cordova.DroidGap (no registry serves Cordova 2.x): an activity
// whose WebView shows the page, with a splash while it loads, and a bridge from page script to the
// plugins listed in res/xml/config.xml.
package org.apache.cordova;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

public class DroidGap extends Activity implements CordovaInterface {
    protected WebView appView;
    private final Map<String, String> pluginClasses = new HashMap<String, String>();
    private final Map<String, CordovaPlugin> plugins = new HashMap<String, CordovaPlugin>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appView = new WebView(this);
        appView.getSettings().setJavaScriptEnabled(true);
        appView.addJavascriptInterface(new ExposedJsApi(), "_cordovaNative");
        setContentView(appView);
        XmlResourceParser config = getResources().getXml(getResources().getIdentifier("config", "xml", getPackageName()));
        try {
            for (int event = config.next(); event != XmlResourceParser.END_DOCUMENT; event = config.next()) {
                if (event == XmlResourceParser.START_TAG && config.getName().equals("plugin")) {
                    pluginClasses.put(config.getAttributeValue(null, "name"), config.getAttributeValue(null, "value"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("res/xml/config.xml can't be read", e);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void setIntegerProperty(String name, int value) {
        getIntent().putExtra(name, value);
    }

    /** Loads url, showing the "splashscreen" drawable until time ms have passed. */
    public void loadUrl(String url, int time) {
        int splash = getIntent().getIntExtra("splashscreen", 0);
        if (splash != 0) {
            final Dialog splashDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            ImageView image = new ImageView(this);
            image.setImageResource(splash);
            splashDialog.setContentView(image);
            splashDialog.show();
            appView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashDialog.dismiss();
                }
            }, time);
        }
        appView.loadUrl(url);
    }

    /** What page script calls: service, action, callback id and the arguments as a JSON array. */
    public class ExposedJsApi {
        /**
         * In this stub, exec returns nothing, and every answer reaches the page as a javascript:
         * URL loaded through CallbackContext. Cordova 2.x's own exec returns queued messages to
         * the page as a String.
         */
        @JavascriptInterface
        public void exec(String service, String action, String callbackId, String arguments) {
            CallbackContext callbackContext = new CallbackContext(callbackId, appView);
            try {
                CordovaPlugin plugin = plugins.get(service);
                if (plugin == null) {
                    if (!pluginClasses.containsKey(service)) {
                        throw new ClassNotFoundException(service);
                    }
                    plugin = (CordovaPlugin) Class.forName(pluginClasses.get(service)).getDeclaredConstructor().newInstance();
                    plugin.cordova = DroidGap.this;
                    plugins.put(service, plugin);
                }
                if (!plugin.execute(action, new JSONArray(arguments), callbackContext)) {
                    callbackContext.error("Invalid action: " + action);
                }
            } catch (JSONException e) {
                callbackContext.error("Bad arguments");
            } catch (ReflectiveOperationException e) {
                callbackContext.error("Class not found: " + service);
            }
        }
    }
}
