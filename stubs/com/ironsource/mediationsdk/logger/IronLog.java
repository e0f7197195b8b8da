package com.ironsource.mediationsdk.logger;

import android.util.Log;

/** Stand-in for IronSource's logger (the SDK is not served): API.error writes the message to the Android log. */
public enum IronLog {
    API;

    public void error(String message) {
        Log.e("IronSource", name() + ": " + message);
    }
}
