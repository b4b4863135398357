package com.alladex.calciolive;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The App screen, opened from the overflow item "app". Its layout shows the app's name.
 */
public class App extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivityTest reads the content view's first child as the app name text.
        setContentView(R.layout.activity_app);
    }
}
