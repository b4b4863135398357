/*
 * Shows a single WebView. Online, it opens the bundled marcatori.html asset with comp=335 and
 * switches JavaScript on; offline, it opens the bundled connAss.html asset. The choice between the
 * two pages is remade on each onCreateView call.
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

public class MarcatoriMondialeClubFragment extends Fragment {
    View rootView;

    /**
     * Reads the connectivity service through getContext(), which needs the fragment to be
     * attached. It gives true only when an active network exists and reports itself connected; a
     * null active network gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_marcatori_mondiale_club, container, false);
        WebView myWebView = rootView.findViewById(R.id.webViewMarcatoriMondialeClub);
        if (isNetworkAvailable()) {
            myWebView.loadUrl("file:///android_asset/marcatori.html?comp=335");
            myWebView.getSettings().setJavaScriptEnabled(true);
        } else
            myWebView.loadUrl("file:///android_asset/connAss.html");
        // Once this client is set, followed links load inside this WebView rather than being
        // handed to an external app.
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        return rootView;
    }
}
