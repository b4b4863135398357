/*
 * Shows a bundled page in a WebView. Online it opens event-today-new.html with giornata=today and
 * enables JavaScript; offline it opens connAss.html. Before choosing, onCreateView copies today's
 * date from the device calendar into public fields, and also keeps the day and month as two-digit
 * strings.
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

import java.util.Calendar;

public class EventiLiveFragment extends Fragment {
    View rootView;

    public int month;
    public int day;
    public int year;
    public String dayText;
    public String monthText;
    public int offset = 0;

    /**
     * False when there is no active network or it is not connected. It needs an attached fragment
     * because the service comes from getContext().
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
        rootView = inflater.inflate(R.layout.fragment_eventi_live, container, false);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. March reads as 2 and is stored as 3, so
        // monthText becomes "03". A day of 7 becomes "07", while 15 stays "15".
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        year = calendar.get(Calendar.YEAR);
        dayText = day < 10 ? "0" + day : "" + day;
        monthText = month < 10 ? "0" + month : "" + month;

        WebView myWebView = rootView.findViewById(R.id.webViewEventiLive);

        if (isNetworkAvailable()) {
            myWebView.loadUrl("file:///android_asset/event-today-new.html?giornata=today");
            myWebView.getSettings().setJavaScriptEnabled(true);
        } else
            myWebView.loadUrl("file:///android_asset/connAss.html");

        // The default WebViewClient behaviour keeps link navigation inside this WebView.
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        return rootView;
    }
}
