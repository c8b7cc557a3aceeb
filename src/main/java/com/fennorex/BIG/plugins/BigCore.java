package com.fennorex.BIG.plugins;

import android.content.pm.ActivityInfo;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * PhoneGap plugin that handles core functions within Big.
 */
public class BigCore extends CordovaPlugin
{
    /**
     * Executes the request.
     *
     * @param action The action to perform. See: forcePortrait
     * @param args JSONArry of arguments for the plugin.
     * @param callbackContext The callback context used when calling back into JavaScript.
     * @return True if the action was valid, or false if not.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException
    {
        if(action.equals("forcePortrait"))
        {
            // Locks this activity to portrait; the lock stays in effect for the activity after the
            // call returns, so any later orientation change must be requested explicitly.
            cordova.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            callbackContext.success("Success");
            return true;
        }

        // Returning false makes Cordova report an invalid action to JavaScript; no callback is
        // sent here.
        return false;
    }
}
