/*
 * Shows risultati_calssifiche_marcatori.html with comp=21 in the fragment's WebView when a network
 * is connected, and connAss.html otherwise. It differs from the other fragments here in that it
 * also enables DOM storage for the online page. Its connectivity helper is public, so other code
 * can query it, but it still needs the fragment to be attached.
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

public class SerieAFragment extends Fragment {
        View rootView;

        public SerieAFragment() { }

        /**
         * Gives true only for a non-null active NetworkInfo that reports connected.
         */
        public boolean isNetworkConnected() {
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
            // attachToRoot is false because the fragment manager adds the returned view to its
            // container.
            rootView = inflater.inflate(R.layout.fragment_serie_a, container, false);
            WebView mWebView = rootView.findViewById(R.id.webViewA);


            if (isNetworkConnected() == true) {
                mWebView.loadUrl("file:///android_asset/risultati_calssifiche_marcatori.html" + "?&comp" + "=" + "21");
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                // This is the only fragment among these that turns on DOM storage, which gives the
                // page's scripts access to localStorage and sessionStorage.
                webSettings.setDomStorageEnabled(true);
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
