// Stand-in for the Google Mobile Ads SDK entry point: initialising it calls the listener back.
package com.google.android.gms.ads;

import android.content.Context;

import initialization.InitializationListener;
import initialization.InitializationStatus;

public class MobileAds {
    /** Initialises the SDK and reports completion to the listener. */
    public static void a(Context context, InitializationListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
