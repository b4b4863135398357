// Stand-in for the Google Play services platform version helper.
package platform;

import android.os.Build;

public class ApiLevels {
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean supportsCheckPackage() {
        return Build.VERSION.SDK_INT >= 19;
    }
}
