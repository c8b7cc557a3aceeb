/*
 * Passes analytics calls from JavaScript to Google Analytics. execute reads positional arguments
 * from the JSON array and dispatches to one of three handlers. Each handler checks that its string
 * arguments are non-null and non-empty before touching the analytics library, and otherwise
 * reports an error to the callback. initialize obtains a tracker for the given ID and sends a
 * launch event. trackPageView and trackEvent instead use whatever tracker the shared
 * GoogleAnalytics instance reports as its default.
 */
package com.fennorex.BIG.plugins;

import android.util.Log;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class GATracking extends CordovaPlugin{

    /**
     * Executes the request.
     *
     * @param action The action to perform. See: initialize, trackPageView, trackEvent
     * @param args JSONArry of arguments for the plugin.
     * @param callbackContext The callback context used when calling back into JavaScript.
     * @return True if the action was valid, or false if not.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException
    {
        if(action.equals("initialize"))
        {
            // getString throws JSONException when index 0 is absent, so a call with no arguments
            // fails here instead of reaching the empty-string check.
            String gaID = args.getString(0);
            initialize(gaID, callbackContext);
            return true;
        } else if(action.equals("trackPageView")) {
            String pageID = args.getString(0);
            trackPageView(pageID, callbackContext);
            return true;
        } else if(action.equals("trackEvent")) {
            String category = args.getString(0);
            String eAction = args.getString(1);
            String label = args.getString(2);
            // getLong throws JSONException if the fourth element is missing or not numeric; the
            // result is autoboxed, so value is never null on this path.
            Long value = args.getLong(3);
            trackEvent(category, eAction, label, value, callbackContext);
            return true;
        }
        return false;
    }

    private void initialize(String gaID, CallbackContext callbackContext)
    {
        if(gaID!=null && gaID.length()>0)
        {
        	// getInstance is given the application context rather than the activity.
        	GoogleAnalytics mGaInstance = GoogleAnalytics.getInstance(cordova.getActivity().getApplicationContext());
        	Tracker tracker = mGaInstance.getTracker(gaID);
        	// The launch event passes a null value, so no numeric value is attached.
        	tracker.sendEvent("Launch", "Launch", "Launch", null);
            Log.v("GoogleAnalytics", "Initialized tracker with ID "+gaID);
            callbackContext.success("Initialized GATracking with ID "+gaID);
        } else {
            callbackContext.error("Expected one non-empty string argument.");        	
        }
    }
    
    private void trackPageView(String pageID, CallbackContext callbackContext) {
        if(pageID!=null && pageID.length()>0)
        {
        	GoogleAnalytics mGaInstance = GoogleAnalytics.getInstance(cordova.getActivity().getApplicationContext());
        	// This uses the default tracker, not a tracker built from an ID passed here, so the
        	// page view goes to whichever tracker the library treats as default.
        	Tracker mGaTracker = mGaInstance.getDefaultTracker();
        	mGaTracker.sendView(pageID);
        	Log.v("GoogleAnalytics", "Added PAge view");
			callbackContext.success("Added pageview "+pageID);
		} else {
			callbackContext.error("Expected one non-empty string argument.");
		}
    }

    private void trackEvent(String category, String action, String label, Long value, CallbackContext callbackContext) {
        // Only the three strings are checked; value was already forced to a number by getLong in
        // execute.
        if(category!=null && category.length()>0 && action!=null && action.length()>0 && label!=null && label.length()>0)
        {
        	GoogleAnalytics mGaInstance = GoogleAnalytics.getInstance(cordova.getActivity().getApplicationContext());
        	Log.v("GoogleAnalytics", "Added Event");
        	Tracker mGaTracker = mGaInstance.getDefaultTracker();
        	mGaTracker.sendEvent(category, action, label, value);
        	callbackContext.success("Added event");
		} else {
			callbackContext.error("Expected one non-empty string argument.");
		}
    }
    
}
