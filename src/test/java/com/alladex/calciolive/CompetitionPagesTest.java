/*
 * Robolectric tests that walk every item of MainActivity's navigation drawer using the ITEMS
 * table. Each row pairs a menu id with the fragment class to show, the value selectedCategory must
 * take, and the asset page loaded when online. choose() runs the selection handler and drains the
 * main looper before reading the content container, reusing helpers from MainActivityTest. The
 * tests check fragment, subtitle, category and drawer closing; the online and offline pages with
 * their JavaScript setting; and the zero-padded date kept by the live-events page.
 */
package com.alladex.calciolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.web.*;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompetitionPagesTest {
    /**
     * Prefix shared by the league table pages, with the competition number appended. For example,
     * RESULTS + "21" gives risultati_calssifiche_marcatori.html?&comp=21, the page
     * MainActivityTest expects for Serie A.
     */
    private static final String RESULTS = "risultati_calssifiche_marcatori.html?&comp=";

    /** Each drawer item: its fragment, its category and the page it loads online. */
    private static final Object[][] ITEMS = {
        {R.id.nav_camera, SerieAFragment.class, 0, RESULTS + "21"},
        {R.id.serieb, SerieBFragment.class, 1, RESULTS + "105"},
        {R.id.nav_gallery, LigaFragment.class, 2, RESULTS + "23"},
        {R.id.premier, PremierFragment.class, 3, RESULTS + "8"},
        {R.id.nav_slideshow, BundesligaFragment.class, 4, RESULTS + "22"},
        {R.id.nav_manage, Ligue1Fragment.class, 5, RESULTS + "24"},
        {R.id.lpfp_portogallo, LpfpPortogalloFragment.class, 5, RESULTS + "99"},
        {R.id.eredivisie, EredivisieFragment.class, 5, RESULTS + "9"},
        {R.id.russian_premier_league, RussianPremierLeagueFragment.class, 5, RESULTS + "129"},
        {R.id.swiss_super_league, SwissSuperLeagueFragment.class, 5, RESULTS + "135"},
        {R.id.risultatiLive, EventiLiveFragment.class, 1, "event-today-new.html?giornata=today"},
        {R.id.risultatiCoppaItalia, CoppaItaliaFragment.class, 9, "coppaItalia.html?comp=259"},
        {R.id.marcatoriCoppaItalia, MarcatoriCoppaItaliaFragment.class, 10, "marcatori.html?comp=259"},
        {R.id.risultatiChampions, ChampionsLeagueFragment.class, 23, "champions.html?comp=5"},
        {R.id.gironiChampions, GironiChampionsLeagueFragment.class, 24, "classificaCoppe.html?comp=5"},
        {R.id.risultatiEuropaLeague, EuropaLeagueFragment.class, 25, "europaLeague.html?comp=6"},
        {R.id.gironiEuropaLeague, GironiEuropaLeagueFragment.class, 26, "classificaCoppe.html?comp=6"},
        {R.id.risultatiConferenceLeague, ConferenceLeagueFragment.class, 25, "conferenceLeague.html?comp=1125"},
        {R.id.gironiConferenceLeague, GironiConferenceLeagueFragment.class, 26, "classificaCoppe.html?comp=1125"},
        {R.id.marcatoriChampionsLeague, MarcatoriChampionsLeagueFragment.class, 27, "marcatori.html?comp=5"},
        {R.id.marcatoriEuropaLeague, MarcatoriEuropaLeagueFragment.class, 28, "marcatori.html?comp=6"},
        {R.id.marcatoriConferenceLeague, MarcatoriConferenceLeagueFragment.class, 28, "marcatori.html?comp=1125"},
        {R.id.news, NewsFragment.class, 28, "news.html"},
        {R.id.newsCalciomercato, TransferNewsFragment.class, 28, "newsCalciomercato.html"},
        {R.id.risultatiMondiali, WorldCupFragment.class, 33, "faseFinaleMondiali.html?comp=4"},
        {R.id.gironiMondiali, GironiMondialiFragment.class, 33, "classificaCoppeMondiali.html?comp=4"},
        {R.id.marcatoriMondiali, MarcatoriQualificazioniMondialiFragment.class, 33, "marcatori.html?comp=4"},
        {R.id.risultatiMondialiClub, ClubWorldCupResultsFragment.class, 34, "faseFinaleMondiali.html?comp=335"},
        {R.id.marcatoriMondialeClub, MarcatoriMondialeClubFragment.class, 34, "marcatori.html?comp=335"},
    };

    /**
     * Calls the same handler a tap would, then idles the main looper so any posted fragment
     * transaction has run before findFragmentById reads the container.
     */
    private static Fragment choose(MainActivity activity, int id) {
        Menu drawer = ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        activity.onNavigationItemSelected(drawer.findItem(id));
        MainActivityTest.idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    @Test
    public void eachDrawerItemShowsItsPage() {
        MainActivity activity = MainActivityTest.start();
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        Menu drawer = ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // Table and drawer must be the same size, so a new drawer item makes this fail until a row
        // is added for it.
        assertEquals(ITEMS.length, drawer.size());
        for (Object[] item : ITEMS) {
            // Opened without animation so each selection starts from an open drawer, and the later
            // isDrawerOpen check proves the selection closed it.
            drawerLayout.openDrawer(Gravity.START, false);
            MenuItem menuItem = drawer.findItem((Integer) item[0]);
            Fragment page = choose(activity, menuItem.getItemId());
            // The close is animated; settling first lets it finish before isDrawerOpen is read.
            MainActivityTest.settle(drawerLayout);
            assertEquals(item[1], page.getClass());
            assertEquals(menuItem.getTitle(), ((Toolbar) activity.findViewById(R.id.toolbar)).getSubtitle());
            // Several rows share a category, so the category alone does not identify the page. For
            // example, 5 covers Ligue 1 through Swiss Super League, and 28 covers the Conference
            // League scorers and both news pages.
            assertEquals(item[2], activity.selectedCategory);
            assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void onlinePagesLoadTheirAssetWithJavaScript() throws Exception {
        MainActivity activity = MainActivityTest.start();
        for (Object[] item : ITEMS) {
            // The fragment's view is cast to WebView, so every page fragment's layout root must be
            // the WebView itself.
            WebView webView = (WebView) choose(activity, (Integer) item[0]).getView();
            String page = (String) item[3];
            assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            // Only the Serie A row expects DOM storage on; every other row must leave it off.
            assertEquals(item[1] == SerieAFragment.class, webView.getSettings().getDomStorageEnabled());
            // Opening the file name without its query throws if the asset is not packaged. For
            // example, champions.html?comp=5 becomes champions.html. close() releases the stream.
            activity.getAssets().open(page.split("\\?")[0]).close();
        }
        // The offline notice page is checked once because every fragment shares it.
        activity.getAssets().open("connAss.html").close();
    }

    @Test
    public void offlinePagesLoadTheNoticeWithoutJavaScript() {
        MainActivity activity = MainActivityTest.start();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, each fragment's isNetworkAvailable returns false, sending it
        // down the notice branch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Object[] item : ITEMS) {
            WebView webView = (WebView) choose(activity, (Integer) item[0]).getView();
            assertEquals("file:///android_asset/connAss.html", shadowOf(webView).getLastLoadedUrl());
            // JavaScript is enabled only on the online branch, so the notice page must load with
            // it still off.
            assertFalse(webView.getSettings().getJavaScriptEnabled());
        }
    }

    @Test
    public void eventiLiveKeepsTodayAsTwoDigitText() {
        MainActivity activity = MainActivityTest.start();
        EventiLiveFragment page = (EventiLiveFragment) choose(activity, R.id.risultatiLive);
        Calendar today = Calendar.getInstance();
        // Day and month are expected zero-padded: the 5th of March gives "05" and "03".
        // Calendar.MONTH counts from 0, hence the + 1.
        assertEquals(String.format("%02d", today.get(Calendar.DAY_OF_MONTH)), page.dayText);
        assertEquals(String.format("%02d", today.get(Calendar.MONTH) + 1), page.monthText);
        assertEquals("file:///android_asset/event-today-new.html?giornata=today", shadowOf((WebView) page.getView()).getLastLoadedUrl());
    }
}
