/*
 * Answers permission, package metadata and caller identity questions through the wrapped Context's
 * PackageManager and AppOpsManager. Most methods delegate in a single call and let
 * NameNotFoundException reach the caller when a package is unknown. isCallerInstantApp and
 * isPackageOwnedByUid work from the Binder calling uid or a given uid. Each chooses its lookup by
 * what ApiLevels reports the platform supports.
 */
package app.pkginfo;

import platform.ApiLevels;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.core.util.Pair;

public class PackageHelper {
    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * During a binder call this checks the calling process's permission; outside one it checks
     * this app's own.
     */
    public int checkCallingOrSelfPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String pkgName) {
        return this.context.getPackageManager().checkPermission(permission, pkgName);
    }

    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getAppLabel(String pkgName) throws PackageManager.NameNotFoundException {
        // Looks up ApplicationInfo with flags 0 only to resolve the label from it.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(pkgName, 0));
    }

    public Pair getAppLabelAndIcon(String pkgName) throws PackageManager.NameNotFoundException {
        ApplicationInfo app = context.getPackageManager().getApplicationInfo(pkgName, 0);
        // One ApplicationInfo lookup serves both values: first is the label, second is the icon
        // drawable.
        return Pair.create(context.getPackageManager().getApplicationLabel(app), context.getPackageManager().getApplicationIcon(app));
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // A call from this app's own uid is answered from its own context rather than by a name
        // lookup.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return PlatformAppChecker.isInstantApp(context);
        }
        if (ApiLevels.supportsInstantApps()) {
            // getNameForUid returns null for a uid with no package, and that case gives false.
            String instantAppPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (instantAppPackage != null) {
                return context.getPackageManager().isInstantApp(instantAppPackage);
            } else {
                return false;
            }
        }
        return false;
    }

    public final boolean isPackageOwnedByUid(int uid, String packageName) {
        if (ApiLevels.supportsCheckPackage()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager != null) {
                    // checkPackage returns normally only when the package belongs to the uid;
                    // otherwise it throws SecurityException, which maps to false.
                    appOpsManager.checkPackage(uid, packageName);
                    return true;
                }
                // This NullPointerException is not a SecurityException, so it leaves the method
                // instead of returning false.
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // Older path: scans the packages that share the uid. A null name or a null package
            // list gives false.
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packagesForUid != null) {
                for (int i = 0; i < packagesForUid.length; i++) {
                    if (packageName.equals(packagesForUid[i])) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
