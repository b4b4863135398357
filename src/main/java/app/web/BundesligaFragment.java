/*
 * Shows a bundled HTML asset in a WebView when the device reports a connected network, and a
 * separate offline asset when it does not. onCreateView inflates the layout, calls
 * isNetworkConnected once to choose the page, and then installs a WebViewClient. The only state
 * kept between calls is the inflated root view.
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

public class BundesligaFragment extends Fragment {
        /**
         * Holds the view returned by the most recent onCreateView call.
         */
        View rootView;

        public BundesligaFragment() { }

        /**
         * Returns true only when an active network exists and reports itself connected. A null
         * NetworkInfo, which is what you get when no network is up, yields false. It relies on
         * getContext, and it is called only from onCreateView, while the fragment is attached.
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
            rootView = inflater.inflate(R.layout.fragment_bundesliga, container, false);
            WebView mWebView = rootView.findViewById(R.id.webViewBundesliga);

            if (isNetworkConnected() == true) {
                mWebView.loadUrl("file:///android_asset/risultati_calssifiche_marcatori.html" + "?&comp" + "=" + "22");
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
            } else {
                mWebView.loadUrl("file:///android_asset/connAss.html");
            }
            mWebView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {

                }
            });
            return rootView;
        }
    }
