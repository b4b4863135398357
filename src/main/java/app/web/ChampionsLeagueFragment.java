/*
 * Loads champions.html with the query comp=5 into the fragment's WebView when a connected network
 * is reported, and connAss.html when it is not. The connection check runs once per view creation,
 * so the choice holds until the view is built again, for example after the fragment is re-shown.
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

public class ChampionsLeagueFragment extends Fragment {
        View rootView;

        public ChampionsLeagueFragment(){}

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
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself; attaching it here as well would give the view a parent too early.
            rootView = inflater.inflate(R.layout.fragment_champions_league, container, false);
            WebView mWebView = rootView.findViewById(R.id.webViewChampionsLeague);


            if (isNetworkConnected() == true) {
                mWebView.loadUrl("file:///android_asset/champions.html" + "?comp" + "=" + "5");

                WebSettings webSettings = mWebView.getSettings();
                // JavaScript is switched on only for the online page. The offline page keeps the
                // WebView default, which has JavaScript off.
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
