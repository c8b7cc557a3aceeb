// Stand-in for Cordova 2.x's org.apache.cordova.api.CordovaPlugin (no registry serves Cordova 2.x):
// the base of a plugin that page script calls through DroidGap's bridge.
package org.apache.cordova.api;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class CordovaPlugin {
    public CordovaInterface cordova;

    /** Runs the action; false when the plugin does not know it. */
    public abstract boolean execute(String action, JSONArray args, CallbackContext callbackContext)
            throws JSONException;
}
