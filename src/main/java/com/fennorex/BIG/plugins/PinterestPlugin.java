/*
 * Pins an image to Pinterest from JavaScript. execute reads the description, image URL and source
 * URL by position and passes them to pinIt. pinIt requires all three to be non-empty and the
 * device to meet PinIt's requirements before it builds the request. The outcome reaches JavaScript
 * later through an anonymous listener that completes the captured callback context. Completion and
 * a not-installed exception count as success, and any other exception counts as an error.
 */
package com.fennorex.BIG.plugins;

import com.pinterest.pinit.PinIt;
import com.pinterest.pinit.PinItListener;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * PhoneGap plugin that pins images to Pinterest.
 */
public class PinterestPlugin extends CordovaPlugin
{
    /**
     * Executes the request.
     *
     * @param action The action to perform. See: pinIt
     * @param args JSONArry of arguments for the plugin.
     * @param callbackContext The callback context used when calling back into JavaScript.
     * @return True if the action was valid, or false if not.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException
    {
        if(action.equals("pinIt"))
        {
            // Argument order is fixed: description first, then image URL, then source URL.
            String descr = args.getString(0);
            String imageURL = args.getString(1);
            String sourceURL = args.getString(2);
            pinIt(descr, imageURL, sourceURL, callbackContext);
            return true;
        }
        return false;
    }
    
    /**
     * callbackContext is final so the anonymous listener below can capture it and answer after
     * pinIt has returned.
     */
    private void pinIt(String descr, String imageURL, String sourceURL, final CallbackContext callbackContext) {
        if(sourceURL!=null && sourceURL.length()>0 && descr!=null && descr.length()>0 && imageURL!=null && imageURL.length()>0)
        {
        	 if (PinIt.meetsRequirements()) {
        	        PinIt pinIt = new PinIt();
        	        pinIt.setImageUrl(imageURL);
        	        pinIt.setUrl(sourceURL);
        	        pinIt.setDescription(descr);
        	        PinItListener listener = new PinItListener(){
        	        	@Override
        	        	public void onException(Exception e)
        	        	{
        	        		// The exception is matched by its simple class name, ignoring case, so
        	        		// any class named NotInstalledException matches whatever its package.
        	        		if(e.getClass().getSimpleName().equalsIgnoreCase("NotInstalledException")){
        	        			
        	        			callbackContext.success("Pinterest applicatie niet gevonden, telefoon handelt rest af");
        	        		} else {
        	        			callbackContext.error("Er is een onverwachte fout opgetreden.");
        	        		}
        	        		// Each override calls super so the library's own listener behaviour
        	        		// still runs after the callback is answered.
        	        		super.onException(e);      	        		
        	        	}
        	        	@Override
        	        	public void onComplete(boolean completed)
        	        	{
        	        		// Success is reported whatever the completed flag holds.
        	        		callbackContext.success("Complete");
        	        		super.onComplete(completed);      	        		
        	        	}
        	        	@Override
        	        	public void onStart()
        	        	{
        	        		super.onStart();      	        		
        	        	}

        	        	
        	        };
        	        pinIt.setListener(listener);
        	        // doPinIt needs the current activity; results arrive only through the listener
        	        // set just above.
        	        pinIt.doPinIt(cordova.getActivity());
    	    	} else {
            		callbackContext.error("Uw mobiele apparaat ondersteund geen Pinterest.");
        	} 	
		} else {
			callbackContext.error("Expected three non-empty string arguments.");
		}
    }
}
