/*
 * Loads risultati_calssifiche_marcatori.html with comp=129 into a WebView when the device is
 * online, and the connAss.html fallback when it is offline. The online check happens once per
 * onCreateView. JavaScript is enabled only on the online path.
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

public class RussianPremierLeagueFragment extends Fragment {
    View rootView;

    public RussianPremierLeagueFragment(){}

    /**
     * Requires an attached fragment because it reads the system service through getContext;
     * onCreateView meets that requirement.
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
        rootView = inflater.inflate(R.layout.fragment_russian_premier_league, container, false);
        WebView mWebView = rootView.findViewById(R.id.webViewRussianPremierLeague);

        if (isNetworkConnected() == true) {
            // Builds the asset URL with the query ?&comp=129.
            mWebView.loadUrl("file:///android_asset/risultati_calssifiche_marcatori.html" + "?&comp" + "=" + "129" );
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
        } else {
            mWebView.loadUrl("file:///android_asset/connAss.html");
        }
        // With a client set, navigation inside the loaded page stays in this WebView rather than
        // opening another app.
        mWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {

            }
        });
        return rootView;
    }
}
