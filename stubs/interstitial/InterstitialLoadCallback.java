// Stand-in for the Google Mobile Ads interstitial load callback.
package interstitial;

import ads.LoadAdError;

public abstract class InterstitialLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
