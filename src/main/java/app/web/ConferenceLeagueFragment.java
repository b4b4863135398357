/*
 * Picks one of two bundled pages for the fragment's WebView: conferenceLeague.html with comp=1125
 * when online, or connAss.html when offline. The connectivity check happens once inside
 * onCreateView before any page is loaded. After that a WebViewClient is attached, so navigation
 * stays within the view.
 */
package app.web;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.alladex.calciolive.R;

public class ConferenceLeagueFragment extends Fragment{
        View rootView;

        public ConferenceLeagueFragment(){}

        private boolean isNetworkConnected() {
            ConnectivityManager cm =
                    (ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // ni is null when no default network is active. The null test comes first and
            // short-circuits, so isConnected is never called on null.
            return (ni != null && ni.isConnected());
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.fragment_conference_league, container, false);
            WebView mWebView = rootView.findViewById(R.id.webViewConferenceLeague);


            if (isNetworkConnected() == true) {
                mWebView.loadUrl("file:///android_asset/conferenceLeague.html" + "?comp" + "=" + "1125");
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
            } else {
                mWebView.loadUrl("file:///android_asset/connAss.html");
            }
            // Setting any WebViewClient makes links clicked inside the page load in this WebView
            // instead of being handed off to another app.
            mWebView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {

                }
            });
            return rootView;
        }
    }
