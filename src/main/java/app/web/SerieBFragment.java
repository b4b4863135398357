/*
 * Picks the WebView content at view creation time: risultati_calssifiche_marcatori.html with
 * comp=105 when online, or connAss.html when offline. A single call to isNetworkConnected decides
 * the branch, and a WebViewClient is attached afterwards in both cases.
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

public class SerieBFragment extends Fragment {
        View rootView;

        public SerieBFragment(){}

        /**
         * Returns false when no active network exists, because getActiveNetworkInfo then returns
         * null, and also when that network is not connected.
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
            rootView = inflater.inflate(R.layout.fragment_serie_b, container, false);
            WebView mWebView = rootView.findViewById(R.id.webViewB);


            if (isNetworkConnected() == true) {
                // The resulting URL is risultati_calssifiche_marcatori.html?&comp=105.
                mWebView.loadUrl("file:///android_asset/risultati_calssifiche_marcatori.html" + "?&comp" + "=" + "105");

                WebSettings webSettings = mWebView.getSettings();
                // JavaScript is enabled only for the online page; the offline page keeps the
                // default.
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
