package app.pkginfo;

import platform.ApiLevels;

import android.content.Context;

/**
 * Asks the platform whether this app runs as an instant app. Before instant apps existed the
 * answer is false.
 */
public class PlatformAppChecker {
    public static boolean isInstantApp(Context context) {
        // The API level check runs first, so older platforms never reach
        // PackageManager.isInstantApp.
        return ApiLevels.supportsInstantApps() && context.getPackageManager().isInstantApp();
    }
}
