// Stand-in for the Google measurement API: it writes each user property and event it is given to
// the log.
package measurement;

import android.os.Bundle;
import android.util.Log;

public class MeasurementApi {
    private static final String TAG = "MeasurementApi";

    public void setUserProperty(String origin, String name, Object value) {
        Log.i(TAG, "user property " + origin + " " + name + "=" + value);
    }

    public void logEvent(String origin, String name, Bundle bundle) {
        Log.i(TAG, "event " + origin + " " + name + " " + bundle);
    }
}
