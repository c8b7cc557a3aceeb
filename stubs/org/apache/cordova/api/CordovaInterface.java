// Stand-in for Cordova 2.x's org.apache.cordova.api.CordovaInterface (no registry serves Cordova 2.x):
// what a plugin reaches of the app that hosts it.
package org.apache.cordova.api;

import android.app.Activity;

/**
 * Only getActivity here; Cordova's also declares startActivityForResult and getThreadPool.
 */
public interface CordovaInterface {
    Activity getActivity();
}
