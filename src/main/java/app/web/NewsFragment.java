/*
 * Builds a screen whose layout holds one WebView that shows either the bundled news page or, with
 * no connected network, the connection notice page. onCreateView checks connectivity once, chooses
 * the asset, and enables JavaScript only when it loads the news page.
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
 * Shows the news asset page, or the offline page when disconnected.
 */
public class NewsFragment extends Fragment {
    View rootView;

    /**
     * Returns false both when there is no active network and when the active one is not connected.
     * It needs a non-null getContext(), which holds while attached.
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
        rootView = inflater.inflate(R.layout.fragment_news, container, false);
        WebView myWebView = rootView.findViewById(R.id.webViewNews);
        // This is the only connectivity check, so going online later does not replace the notice
        // page.
        if (isNetworkAvailable()) {
            myWebView.loadUrl("file:///android_asset/news.html");
            myWebView.getSettings().setJavaScriptEnabled(true);
        } else
            myWebView.loadUrl("file:///android_asset/connAss.html");
        // The empty callback changes nothing itself. Installing a client is what makes link
        // navigation stay inside this WebView.
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        return rootView;
    }
}
