package com.fennorex.BIG.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fennorex.BIG.Main;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class NativeVideo extends CordovaPlugin{
    
    /**
     * Executes the request.
     *
     * @param action The action to perform. See: showVideo
     * @param args JSONArry of arguments for the plugin.
     * @param callbackContext The callback context used when calling back into JavaScript.
     * @return True if the action was valid, or false if not.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException
    {
        if(action.equals("showVideo"))
        {
            // getString throws JSONException when no argument is given; the emptiness check below
            // covers only an empty string.
            String videoURI = args.getString(0);
            showVideo(videoURI, callbackContext);
            return true;
        }
        return false;
    }
     	   
    private void showVideo(String videoURI, CallbackContext callbackContext) {
        if(videoURI!=null && videoURI.length()>0)
        {
        	Activity appActivity = cordova.getActivity();
        	Context appContext = appActivity.getApplicationContext();
        	// Main is started with the URI under the "video_url" extra; Main must read that exact
        	// key.
        	Intent intent = new Intent(appContext, Main.class);
        	intent.putExtra("video_url", videoURI);
        	try {
        		appActivity.startActivity(intent);	
			} catch (Exception e) {
				Log.v("VIDEOERROR", e.getMessage());
			}
        	callbackContext.success("Video playback active with video: "+videoURI);
        } else {
            callbackContext.error("Expected one non-empty string argument.");        	
        }
    }
}
