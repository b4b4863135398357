/*
 * Robolectric tests of MainActivity and the screens its menu opens, plus static helpers that
 * CompetitionPagesTest reuses. start builds and resumes the activity, then drains the main looper
 * so posted work, such as loading the first page, has run. settle also advances the clock and
 * scrolls the drawer so its close animation ends. Tests cover the start page and its saved
 * setting; the info, settings, share and app items; the exit dialog with its interstitial ad; and
 * Back closing an open drawer before anything else.
 */
package com.alladex.calciolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.web.ChampionsLeagueFragment;
import app.web.PremierFragment;
import app.web.SerieAFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible in order; the idle() after it
        // runs what those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task already due on the main looper without moving the clock, so delayed work
        // stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the drawer's closing animation run out, as the frames drawn after it would. */
    static void settle(DrawerLayout drawer) {
        // One second of clock lets the drawer's timed callbacks run. computeScroll then applies
        // the drawer's final position, and the last idle runs what that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    private static void saveStartPage(String value) {
        // Writes key "list" in the default preferences, which the next start() reads. It must
        // therefore be called before start(). commit() writes synchronously.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("list", value).commit();
    }

    private static CharSequence subtitle(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getSubtitle();
    }

    private static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private static MenuItem option(MainActivity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private static boolean logged(String tag, String message) {
        // Matches the exact message against every log line with the tag, so an earlier line with
        // the same text also counts.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void startsOnSerieAWithServicesRequested() {
        MainActivity activity = start();
        assertEquals("Serie A", subtitle(activity));
        assertTrue(page(activity) instanceof SerieAFragment);
        WebView webView = (WebView) page(activity).getView();
        assertEquals("file:///android_asset/risultati_calssifiche_marcatori.html?&comp=21", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        // The token and ad-load messages are found in the log, showing that both startup requests
        // were made.
        assertTrue(logged("AppConstants", "onComplete: new Token got"));
        assertTrue(logged("MyActivity", "onAdLoaded"));
        assertEquals(0f, activity.getSupportActionBar().getElevation(), 0f);
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
    }

    @Test
    public void startPageFollowsTheSavedSetting() {
        // Value "5" opens the Premier League page. "14" matches no page and leaves neither
        // subtitle nor fragment, so an unknown value does not fall back to Serie A.
        saveStartPage("5");
        MainActivity premier = start();
        assertEquals("Premier League", subtitle(premier));
        assertTrue(page(premier) instanceof PremierFragment);

        saveStartPage("14");
        MainActivity outside = start();
        assertNull(subtitle(outside));
        assertNull(page(outside));
    }

    @Test
    public void infoShowsTheInfoDialog() {
        MainActivity activity = start();
        activity.onOptionsItemSelected(option(activity, R.id.action_info));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("INFO", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Questa applicazione è un servizio completamente gratuito"));
        assertEquals(R.mipmap.ic_launcher, shadowOf(dialog).getIconId());
        // The negative button dismisses the dialog; idle() lets the dismissal finish before
        // isShowing is read.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsChooseTheNextStartPage() {
        MainActivity activity = start();
        activity.onOptionsItemSelected(option(activity, R.id.action_settings));
        // The settings item starts an activity; that intent is used to build Prefs, as the system
        // would.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Prefs prefs = Robolectric.buildActivity(Prefs.class, intent).setup().get();
        ((ListPreference) prefs.findPreference("list")).setValue("8");

        // Setting the ListPreference to "8" stored it under "list", so this fresh start opens the
        // Champions League.
        MainActivity next = start();
        assertEquals("Champions League", subtitle(next));
        assertTrue(page(next) instanceof ChampionsLeagueFragment);
    }

    @Test
    public void shareOpensAChooser() {
        MainActivity activity = start();
        activity.onOptionsItemSelected(option(activity, R.id.action_send));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // Only the store link prefix is checked, not the package id that follows it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void appItemOpensTheAppScreen() {
        MainActivity activity = start();
        activity.onOptionsItemSelected(option(activity, R.id.app));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(App.class.getName(), intent.getComponent().getClassName());
        App app = Robolectric.buildActivity(App.class, intent).setup().get();
        // The app screen's content has the app's name in a TextView as its first child.
        TextView name = (TextView) ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Calcio Live", name.getText().toString());
    }

    @Test
    public void exitAsksThenShowsTheAdAndFinishes() {
        MainActivity activity = start();
        activity.onOptionsItemSelected(option(activity, R.id.action_exit));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("USCITA", shadowOf(dialog).getTitle().toString());
        // Negative keeps the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // With the drawer closed, Back shows the same exit dialog. Choosing positive leads to the
        // ad being shown and the activity finishing.
        activity.onBackPressed();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(logged("TAG", "The ad was shown."));
        assertTrue(activity.isFinishing());

        // The shown ad was cleared on dismissal: a second exit finishes without one.
        activity.showExitDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(logged("TAG", "The interstitial ad wasn't ready yet."));
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation; Back must then only close it and create no exit
        // dialog, so the latest dialog stays null.
        drawer.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
