// Stand-in for the Google Mobile Ads banner view: a plain View that takes the banner request and
// shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ads.AdRequest;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the banner request; no ad is loaded or shown. */
    public void b(AdRequest adRequest) {
    }
}
