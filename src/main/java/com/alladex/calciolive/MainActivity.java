/*
 * Main screen of a football results app. It shows one competition page at a time in the flContent
 * container, under a toolbar whose subtitle names that page. onCreate sets up consent, requests a
 * push token, picks the start page from the "list" preference, wires the navigation drawer and
 * starts banner and interstitial ad loading. Drawer taps go through onNavigationItemSelected,
 * which swaps the page and closes the drawer. The interstitialAd field is set and cleared by
 * loadInterstitialAd and shown by showExitDialog; both the back press and the exit menu item reach
 * that dialog.
 */
package com.alladex.calciolive;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import interstitial.InterstitialAd;

import app.web.PremierFragment;
import app.web.WorldCupFragment;
import app.web.RussianPremierLeagueFragment;
import app.web.SerieAFragment;
import app.web.SerieBFragment;
import app.web.SwissSuperLeagueFragment;
import app.web.EventiLiveFragment;
import app.web.EuropaLeagueFragment;
import app.web.GironiChampionsLeagueFragment;
import app.web.GironiConferenceLeagueFragment;
import app.web.GironiEuropaLeagueFragment;
import app.web.GironiMondialiFragment;
import app.web.LpfpPortogalloFragment;
import app.web.LigaFragment;
import app.web.Ligue1Fragment;
import app.web.MarcatoriChampionsLeagueFragment;
import app.web.MarcatoriConferenceLeagueFragment;
import app.web.MarcatoriCoppaItaliaFragment;
import app.web.MarcatoriEuropaLeagueFragment;
import app.web.MarcatoriMondialeClubFragment;
import app.web.MarcatoriQualificazioniMondialiFragment;
import app.web.ClubWorldCupResultsFragment;
import app.web.NewsFragment;
import app.web.TransferNewsFragment;
import app.web.BundesligaFragment;
import app.web.ChampionsLeagueFragment;
import app.web.ConferenceLeagueFragment;
import app.web.CoppaItaliaFragment;
import app.web.EredivisieFragment;

import tasks.Task;

import consent.ConsentManager;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Parsed from listPreference in onCreate. Values 1 to 13 each pick a start page; any other
     * number adds no page.
     */
    public int listIndex;
    /**
     * Raw "list" value from the default shared preferences, or "1" when the key is absent.
     */
    public String listPreference;
    private AdView adView;
    /**
     * Set only by a successful load and reset to null on load failure, dismissal or a failed show,
     * so a non-null value is a loaded ad not yet used.
     */
    private InterstitialAd interstitialAd;
    private consent.ConsentInfo consentInfo;
    /**
     * Written by onNavigationItemSelected. Values are shared between pages: 5 covers five leagues,
     * 28 covers four pages and 1 covers both Serie B and Eventi Live.
     */
    public int selectedCategory;

    /**
     * Callback for the consent form. It logs only when a non-null error is passed and ignores a
     * null argument.
     */
    private static void logConsentError(consent.ConsentError error) {
        if (error != null) {
            Log.w("MyActivity", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
    }

    private void showConsentFormIfRequired() {
        // ConsentManager decides whether a form is needed and calls the lambda with the resulting
        // error.
        ConsentManager.showFormIfRequired(this, error -> logConsentError(error));
    }

    /**
     * Unlike logConsentError this has no null check, so a null error would throw
     * NullPointerException here.
     */
    private static void logConsentFailure(consent.ConsentError error) {
        Log.w("MyActivity", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
    }

    public void showExitDialog() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // With the drawer open, back or exit only closes the drawer; the confirmation dialog
        // appears on the next press.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            new AlertDialog.Builder(this).setTitle("USCITA").setMessage("Sei sicuro di voler uscire?").setPositiveButton("Si", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The ad is shown only if one has loaded. finish() runs straight afterwards
                    // either way, so the activity is already finishing while the ad is on screen.
                    if (MainActivity.this.interstitialAd != null) {
                        MainActivity.this.interstitialAd.show(MainActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                    MainActivity.this.finish();
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // "No" only closes the dialog and leaves the activity running.
                    dialogInterface.dismiss();
                }
            }).show();
        }
    }

    public void fetchPushToken() {
        // A one-element array lets the anonymous listener, which can only capture final locals,
        // store the token. It starts as an empty string and exists only within this call.
        final String[] tokenHolder = {""};
        FirebaseMessaging.f().h().c(new tasks.CompletionListener() {
            @Override
            public void onComplete(Task task) {
                // A failed task leaves the holder unchanged and logs nothing.
                if (task.isSuccessful()) {
                    tokenHolder[0] = (String) task.getResult();
                    Log.e("AppConstants", "onComplete: new Token got");
                }
            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Stays null when the item id matches none of the branches below.
        Class<?> cls;
        Toolbar toolbar = findViewById(R.id.toolbar);
        int itemId = menuItem.getItemId();
        // Each branch sets selectedCategory, the toolbar subtitle and the fragment class to show.
        // For example, tapping R.id.premier gives category 3, subtitle "Premier League" and
        // PremierFragment.
        if (itemId == R.id.nav_camera) {
            this.selectedCategory = 0;
            toolbar.setSubtitle("Serie A");
            cls = SerieAFragment.class;
        } else if (itemId == R.id.serieb) {
            toolbar.setSubtitle("Serie B");
            this.selectedCategory = 1;
            cls = SerieBFragment.class;
        } else if (itemId == R.id.nav_gallery) {
            this.selectedCategory = 2;
            toolbar.setSubtitle("Liga");
            cls = LigaFragment.class;
        } else if (itemId == R.id.premier) {
            this.selectedCategory = 3;
            toolbar.setSubtitle("Premier League");
            cls = PremierFragment.class;
        } else if (itemId == R.id.nav_slideshow) {
            this.selectedCategory = 4;
            toolbar.setSubtitle("Bundesliga");
            cls = BundesligaFragment.class;
        } else if (itemId == R.id.nav_manage) {
            this.selectedCategory = 5;
            toolbar.setSubtitle("Ligue 1");
            cls = Ligue1Fragment.class;
        } else if (itemId == R.id.lpfp_portogallo) {
            this.selectedCategory = 5;
            toolbar.setSubtitle("Lpfp Portogallo");
            cls = LpfpPortogalloFragment.class;
        } else if (itemId == R.id.eredivisie) {
            this.selectedCategory = 5;
            toolbar.setSubtitle("Eredivisie");
            cls = EredivisieFragment.class;
        } else if (itemId == R.id.russian_premier_league) {
            this.selectedCategory = 5;
            toolbar.setSubtitle("Russian Premier League");
            cls = RussianPremierLeagueFragment.class;
        } else if (itemId == R.id.swiss_super_league) {
            this.selectedCategory = 5;
            toolbar.setSubtitle("Swiss Super League");
            cls = SwissSuperLeagueFragment.class;
        } else if (itemId == R.id.risultatiLive) {
            toolbar.setSubtitle("Eventi Live");
            this.selectedCategory = 1;
            cls = EventiLiveFragment.class;
        } else if (itemId == R.id.risultatiCoppaItalia) {
            this.selectedCategory = 9;
            toolbar.setSubtitle("Coppa Italia");
            cls = CoppaItaliaFragment.class;
        } else if (itemId == R.id.marcatoriCoppaItalia) {
            this.selectedCategory = 10;
            toolbar.setSubtitle("Marcatori Coppa Italia");
            cls = MarcatoriCoppaItaliaFragment.class;
        } else if (itemId == R.id.risultatiChampions) {
            this.selectedCategory = 23;
            toolbar.setSubtitle("Champions League");
            cls = ChampionsLeagueFragment.class;
        } else if (itemId == R.id.gironiChampions) {
            this.selectedCategory = 24;
            toolbar.setSubtitle("Gironi Champions League");
            cls = GironiChampionsLeagueFragment.class;
        } else if (itemId == R.id.risultatiEuropaLeague) {
            this.selectedCategory = 25;
            toolbar.setSubtitle("Europa League");
            cls = EuropaLeagueFragment.class;
        } else if (itemId == R.id.gironiEuropaLeague) {
            this.selectedCategory = 26;
            toolbar.setSubtitle("Gironi Europa League");
            cls = GironiEuropaLeagueFragment.class;
        } else if (itemId == R.id.risultatiConferenceLeague) {
            this.selectedCategory = 25;
            toolbar.setSubtitle("Conference League");
            cls = ConferenceLeagueFragment.class;
        } else if (itemId == R.id.gironiConferenceLeague) {
            this.selectedCategory = 26;
            toolbar.setSubtitle("Gironi Conference League");
            cls = GironiConferenceLeagueFragment.class;
        } else if (itemId == R.id.marcatoriChampionsLeague) {
            this.selectedCategory = 27;
            toolbar.setSubtitle("Marcatori Champions League");
            cls = MarcatoriChampionsLeagueFragment.class;
        } else if (itemId == R.id.marcatoriEuropaLeague) {
            this.selectedCategory = 28;
            toolbar.setSubtitle("Marcatori Europa League");
            cls = MarcatoriEuropaLeagueFragment.class;
        } else if (itemId == R.id.marcatoriConferenceLeague) {
            this.selectedCategory = 28;
            toolbar.setSubtitle("Marcatori Conference League");
            cls = MarcatoriConferenceLeagueFragment.class;
        } else if (itemId == R.id.news) {
            this.selectedCategory = 28;
            toolbar.setSubtitle("News");
            cls = NewsFragment.class;
        } else if (itemId == R.id.newsCalciomercato) {
            this.selectedCategory = 28;
            toolbar.setSubtitle("News Calciomercato");
            cls = TransferNewsFragment.class;
        } else if (itemId == R.id.risultatiMondiali) {
            this.selectedCategory = 33;
            toolbar.setSubtitle("Risultati mondiali 2022");
            cls = WorldCupFragment.class;
        } else if (itemId == R.id.gironiMondiali) {
            this.selectedCategory = 33;
            toolbar.setSubtitle("Gironi mondiali 2022");
            cls = GironiMondialiFragment.class;
        } else if (itemId == R.id.marcatoriMondiali) {
            this.selectedCategory = 33;
            toolbar.setSubtitle("Marcatori mondiali 2022");
            cls = MarcatoriQualificazioniMondialiFragment.class;
        } else if (itemId == R.id.risultatiMondialiClub) {
            this.selectedCategory = 34;
            toolbar.setSubtitle("Mondiale per club");
            cls = ClubWorldCupResultsFragment.class;
        } else if (itemId == R.id.marcatoriMondialeClub) {
            this.selectedCategory = 34;
            toolbar.setSubtitle("Marcatori Mondiale per club");
            cls = MarcatoriMondialeClubFragment.class;
        } else {
            cls = null;
        }
        Fragment fragment = null;
        try {
            // Reflection needs a public no-argument constructor on the fragment class. Any
            // exception, including the one a null cls causes, is printed and leaves fragment null.
            fragment = (Fragment) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // replace removes whatever page is in flContent before adding the new one; commit
        // schedules the change instead of applying it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView to mark the tapped item as selected.
        return true;
    }

    public void loadInterstitialAd() {
        ads.AdRequest adRequest = new ads.AdRequest.Builder().build();
        // The ad unit id comes from a string resource. The callback below runs once loading
        // finishes, whether it succeeds or fails.
        InterstitialAd.load(this, getString(R.string.id_ads_fullscreen), adRequest, new interstitial.InterstitialLoadCallback() {
            @Override
            public void onAdFailedToLoad(ads.LoadAdError loadAdError) {
                Log.i("MyActivity", loadAdError.getMessage());
                // With the field cleared, the exit dialog skips the ad and finishes directly.
                MainActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(Object ad) {
                onInterstitialLoaded((InterstitialAd) ad);
            }

            // Stores the ad and attaches its full-screen callbacks before any show, so that a
            // dismissal or a failed show can clear the field.
            public void onInterstitialLoaded(InterstitialAd interstitialAd) {
                MainActivity.this.interstitialAd = interstitialAd;
                Log.i("MyActivity", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new ads.FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Nothing here starts a new load, so the field stays null until
                        // loadInterstitialAd is called again.
                        MainActivity.this.interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(ads.AdError adError) {
                        MainActivity.this.interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Only logs; the field keeps the ad until it is dismissed or fails.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes to the exit dialog instead of the default finish, so the drawer-closing and
        // confirmation steps apply.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Zero elevation removes the action bar's shadow.
        getSupportActionBar().setElevation(0.0f);
        consent.ConsentRequest consentRequest = new consent.ConsentRequest.Builder().build();
        this.consentInfo = ConsentManager.getConsentInfo(this);
        // requestUpdate takes a success callback that may show the consent form and a failure
        // callback that logs the error.
        this.consentInfo.requestUpdate(this, consentRequest, () -> showConsentFormIfRequired(), error -> logConsentFailure(error));
        fetchPushToken();
        // The default "1" selects Serie A when the preference was never set.
        this.listPreference = PreferenceManager.getDefaultSharedPreferences(this).getString("list", "1");
        // A stored value that is not a whole number makes parseInt throw NumberFormatException
        // here, which ends onCreate.
        this.listIndex = Integer.parseInt(this.listPreference);
        // These numbers follow their own order, not the drawer's: a stored "3" opens Coppa Italia
        // and "4" opens Liga. Since listIndex does not change, at most one block runs.
        if (this.listIndex == 1) {
            toolbar.setSubtitle("Serie A");
            Fragment fragment = null;
            try {
                fragment = SerieAFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (this.listIndex == 2) {
            toolbar.setSubtitle("Serie B");
            Fragment fragment = null;
            try {
                fragment = SerieBFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (this.listIndex == 3) {
            toolbar.setSubtitle("Coppa Italia");
            Fragment fragment = null;
            try {
                fragment = CoppaItaliaFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (this.listIndex == 4) {
            toolbar.setSubtitle("Liga");
            Fragment fragment = null;
            try {
                fragment = LigaFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (this.listIndex == 5) {
            toolbar.setSubtitle("Premier League");
            Fragment fragment = null;
            try {
                fragment = PremierFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (this.listIndex == 6) {
            toolbar.setSubtitle("Bundesliga");
            Fragment fragment = null;
            try {
                fragment = BundesligaFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (this.listIndex == 7) {
            toolbar.setSubtitle("Ligue 1");
            Fragment fragment = null;
            try {
                fragment = Ligue1Fragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (this.listIndex == 8) {
            toolbar.setSubtitle("Champions League");
            Fragment fragment = null;
            try {
                fragment = ChampionsLeagueFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (this.listIndex == 9) {
            toolbar.setSubtitle("Europa League");
            Fragment fragment = null;
            try {
                fragment = EuropaLeagueFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (this.listIndex == 10) {
            toolbar.setSubtitle("Risultati Mondiali 2022");
            Fragment fragment = null;
            try {
                fragment = WorldCupFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (this.listIndex == 11) {
            toolbar.setSubtitle("Eventi Live");
            Fragment fragment = null;
            try {
                fragment = EventiLiveFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (this.listIndex == 12) {
            toolbar.setSubtitle("News");
            Fragment fragment = null;
            try {
                fragment = NewsFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        if (this.listIndex == 13) {
            toolbar.setSubtitle("News Calciomercato");
            Fragment fragment = null;
            try {
                fragment = TransferNewsFragment.class.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer; syncState sets its icon
        // to match the drawer's current open state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
        // The completion listener passed here does nothing.
        MobileAds.a(this, new initialization.InitializationListener() {
            @Override
            public void onInitializationComplete(initialization.InitializationStatus initializationStatus) {
            }
        });
        this.adView = findViewById(R.id.adView);
        ads.AdRequest adRequest = new ads.AdRequest.Builder().build();
        this.adView.b(adRequest);
        new AdView(this);
        // Starts the first interstitial load at creation, so one can be ready by the time the user
        // exits.
        loadInterstitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_info) {
            // Html.fromHtml turns the &egrave; entity into its accented letter. The dialog's only
            // button, OK, just dismisses it.
            new AlertDialog.Builder(this).setTitle("INFO").setMessage(Html.fromHtml("Questa applicazione &egrave; un servizio completamente gratuito e mette a disposizione i risultati di calcio in tempo realedelle maggiori competizioni sportive.\n\nEssendo un servizio di dati fornito da terze parti, non ci riteniamo responsabili dell'eventuale mancato aggiornamento o della correttezza dei dati riportati. ")).setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).setIcon(R.mipmap.ic_launcher).show();
        }
        if (itemId == R.id.action_settings) {
            // Opens the Prefs preference screen.
            startActivity(new Intent(this, Prefs.class));
        }
        if (itemId == R.id.action_send) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Condividi i risultati. Scarica ora. https://play.google.com/store/apps/details?id=com.example.footballscores");
            // The chooser is shown every time, even if the user has set a default share target.
            startActivity(Intent.createChooser(intent, "Share with"));
        }
        if (itemId == R.id.app) {
            // Starts the App activity using the application context.
            startActivity(new Intent(getApplicationContext(), App.class));
        }
        if (itemId == R.id.action_exit) {
            showExitDialog();
        }
        // The checks are separate ifs, but each id matches at most one. Every item still falls
        // through to super, whose result is returned.
        return super.onOptionsItemSelected(menuItem);
    }
}
