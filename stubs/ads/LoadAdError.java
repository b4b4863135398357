// Stand-in for the Google Mobile Ads error given when an ad fails to load.
package ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
