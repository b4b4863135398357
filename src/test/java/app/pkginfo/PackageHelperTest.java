/*
 * Robolectric tests of a PackageHelper built on the test Application, asking about the app's own
 * package. They cover permission checks, application and package info, label and icon, the
 * instant-app flag, and UID ownership. A package that is not installed makes getPackageInfo and
 * getAppLabel throw PackageManager.NameNotFoundException. A UID other than this process's own is
 * refused ownership.
 */
package app.pkginfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.core.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageHelperTest {
    private static final String APP = "com.alladex.calciolive";
    private final Application context = RuntimeEnvironment.getApplication();
    private final PackageHelper helper = new PackageHelper(context);

    @Test
    public void answersAboutThisPackage() throws Exception {
        // Only INTERNET is granted on the shadow. CAMERA must therefore come back denied both for
        // the caller and for the named package.
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET);
        assertEquals(PackageManager.PERMISSION_GRANTED, helper.checkCallingOrSelfPermission(Manifest.permission.INTERNET));
        assertEquals(PackageManager.PERMISSION_DENIED, helper.checkCallingOrSelfPermission(Manifest.permission.CAMERA));
        assertEquals(PackageManager.PERMISSION_GRANTED, helper.checkPackagePermission(Manifest.permission.INTERNET, APP));
        assertEquals(PackageManager.PERMISSION_DENIED, helper.checkPackagePermission(Manifest.permission.CAMERA, APP));
        assertEquals(APP, helper.getAppInfo(APP, 0).packageName);
        assertEquals("Calcio Live", helper.getAppLabel(APP).toString());
        // The pair's first item must equal the plain label above, and its second, the icon, must
        // be present.
        Pair labelAndIcon = helper.getAppLabelAndIcon(APP);
        assertEquals("Calcio Live", labelAndIcon.first.toString());
        assertNotNull(labelAndIcon.second);
        assertEquals(APP, helper.getPackageInfo(APP, 0).packageName);
        // Robolectric's default environment does not run as an instant app, so false is expected.
        assertFalse(helper.isCallerInstantApp());
        assertTrue(helper.isPackageOwnedByUid(Process.myUid(), APP));
    }

    @Test
    public void aPackageThatIsNotInstalledThrows() {
        assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getPackageInfo("com.example.missing", 0));
        assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getAppLabel("com.example.missing"));
    }

    @Test
    public void aUidThatDoesNotOwnThePackageIsRefused() {
        // Adding one gives a UID that differs from this process's, which does not own the package.
        assertFalse(helper.isPackageOwnedByUid(Process.myUid() + 1, APP));
    }
}
