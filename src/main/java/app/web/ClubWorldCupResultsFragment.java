/*
 * Builds a screen whose layout holds one WebView that shows a bundled HTML page. When a network is
 * connected it loads the final-phase page with comp=335; otherwise it loads the connection notice
 * page. onCreateView asks isNetworkAvailable once, picks the page, and turns JavaScript on only in
 * the online branch, so the notice page runs with it off.
 */
package app.web;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.alladex.calciolive.R;

/**
 * Shows the Club World Cup final phase asset page with comp=335, or the offline page when
 * disconnected.
 */
public class ClubWorldCupResultsFragment extends Fragment {
    View rootView;

    /**
     * True only when an active network exists and reports itself connected. getContext() must be
     * non-null, so this is called only while the fragment is attached, as it is during
     * onCreateView.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_risultati_mondiale_club, container, false);
        WebView myWebView = rootView.findViewById(R.id.webViewRisultatiMondialeClub);
        // Connectivity is read once per view creation, so a later change does not reload the page.
        if (isNetworkAvailable()) {
            myWebView.loadUrl("file:///android_asset/faseFinaleMondiali.html?comp=335");
            myWebView.getSettings().setJavaScriptEnabled(true);
        } else
            myWebView.loadUrl("file:///android_asset/connAss.html");
        // The overridden onPageFinished is empty. Setting any WebViewClient keeps links that the
        // page opens inside this WebView rather than handing them to another app.
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        return rootView;
    }
}
