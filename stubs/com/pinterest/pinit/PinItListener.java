// Stand-in for the Pinterest PinIt SDK's PinItListener, which no registry serves: what a pin's sender
// hears of it. Each method does nothing unless overridden.
package com.pinterest.pinit;

public class PinItListener {
    public void onStart() {
    }

    public void onComplete(boolean completed) {
    }

    public void onException(Exception e) {
    }
}
