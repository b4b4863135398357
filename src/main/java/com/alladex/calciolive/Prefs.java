/*
 * Preference screen whose entries are inflated from the prefs resource when it is created.
 */
package com.alladex.calciolive;

import android.os.Bundle;

import app.web.DelegatingPreferenceActivity;

public class Prefs extends DelegatingPreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.layout.prefs);
    }
}
