/*
 * Inflates a layout holding a WebView, then fills it with coppaItalia.html plus a comp query
 * parameter when the device is online, or with the offline connAss.html page when it is not. The
 * network test is a private helper, and its result is read once per onCreateView call.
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

public class CoppaItaliaFragment extends Fragment {
        /**
         * Set on each onCreateView; it refers to the same view that the method returns.
         */
        View rootView;

        public CoppaItaliaFragment() { }

        private boolean isNetworkConnected() {
            ConnectivityManager cm = (ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return (ni != null && ni.isConnected());
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.fragment_coppaitalia, container, false);
            WebView mWebView = rootView.findViewById(R.id.webViewCoppaItalia);

            if (isNetworkConnected() == true) {
                mWebView.loadUrl("file:///android_asset/coppaItalia.html" + "?comp" + "=" + "259");
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
            } else {
                // Reached when there is no active network or it is not connected; JavaScript stays
                // at its default here.
                mWebView.loadUrl("file:///android_asset/connAss.html");
            }
            mWebView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {

                }
            });
            return rootView;
        }
    }
