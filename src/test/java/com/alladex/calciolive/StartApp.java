package com.alladex.calciolive;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens MainActivity under Robolectric, the app's host here, and prints what the screen
 * shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Unlike MainActivityTest.start, the main looper is not idled after setup, so this prints
        // only what setup itself ran.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Subtitle: " + toolbar.getSubtitle());
        // The page's root view is cast to WebView, as in the tests.
        WebView page = (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.flContent).getView();
        System.out.println("Page: " + shadowOf(page).getLastLoadedUrl());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The drawer titles print in menu order.
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("Drawer: " + drawer.getItem(i).getTitle());
        }
    }
}
