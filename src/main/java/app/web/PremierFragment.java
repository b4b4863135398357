/*
 * Fills the fragment's WebView with risultati_calssifiche_marcatori.html for comp=8 when a
 * connected network exists, and with connAss.html otherwise. onCreateView does the inflation, the
 * connectivity check and the page load in that order, then sets a WebViewClient.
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

public class PremierFragment extends Fragment {
    View rootView;

    public PremierFragment() { }

    /**
     * Returns false both when there is no active network (null NetworkInfo) and when the active
     * network is not connected.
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
        // The fragment manager attaches the returned view, so attachToRoot stays false.
        rootView = inflater.inflate(R.layout.fragment_premier, container, false);
        WebView mWebView = rootView.findViewById(R.id.webViewPremier);

        if (isNetworkConnected() == true) {
            // The concatenation yields risultati_calssifiche_marcatori.html?&comp=8, the same page
            // and query form used by several other fragments with a different comp value.
            mWebView.loadUrl("file:///android_asset/risultati_calssifiche_marcatori.html" + "?&comp" + "=" + "8");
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
