/*
 * Inflates its layout and loads risultati_calssifiche_marcatori.html with comp=135 into the
 * WebView when a connected network exists, or connAss.html when none does. The connectivity result
 * is read once per onCreateView, so a network change takes effect only when the view is recreated.
 * A WebViewClient is set after the page choice.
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

public class SwissSuperLeagueFragment extends Fragment {
        View rootView;

        public SwissSuperLeagueFragment() { }

        /**
         * The null check on ni must come first, since with no active network the manager returns
         * null.
         */
        private boolean isNetworkConnected() {
            ConnectivityManager cm =
                    (ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return (ni != null && ni.isConnected());
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.fragment_swiss_super_league, container, false);
            WebView mWebView = rootView.findViewById(R.id.webViewSwissSuperLeague);


            if (isNetworkConnected() == true) {
                mWebView.loadUrl("file:///android_asset/risultati_calssifiche_marcatori.html" + "?&comp" + "=" + "135");
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
            } else {
                mWebView.loadUrl("file:///android_asset/connAss.html");
            }
            // Installing a client keeps link navigation inside this WebView.
            mWebView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {

                }
            });
            return rootView;
        }
    }
