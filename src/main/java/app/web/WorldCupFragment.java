/*
 * Loads faseFinaleMondiali.html with comp=4 into the fragment's WebView when online, and
 * connAss.html when offline. onCreateView runs the connectivity check, loads the chosen asset,
 * enables JavaScript only on the online path, and then attaches a WebViewClient.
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

public class WorldCupFragment extends Fragment {
    View rootView;

    public WorldCupFragment(){}

    /**
     * Returns true only for a non-null active network that reports connected; it depends on
     * getContext, so it works only while the fragment is attached.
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
        rootView = inflater.inflate(R.layout.fragment_risultati_mondiali, container, false);
        WebView mWebView = rootView.findViewById(R.id.webViewRisultatiMondiali);

        if (isNetworkConnected() == true) {
            // The query here is ?comp=4, with no leading ampersand.
            mWebView.loadUrl("file:///android_asset/faseFinaleMondiali.html" + "?comp" + "=" + "4");
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
        } else {
            mWebView.loadUrl("file:///android_asset/connAss.html");
        }
        // Setting a client makes in-page link navigation load in this WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {

            }
        });
        return rootView;
    }
}
