/*
 * Attaches one exception to another as suppressed. It uses Throwable.addSuppressed when the device
 * reports API level 19 or higher, and the inherited Kotlin fallback otherwise. The level is read
 * once, through reflection in a nested holder class, so the lookup runs on first use.
 */
package app.compat;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class SdkAwareSuppressionStrategy extends PlatformImplementations {

    private static final class SdkVersion {
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive.
        static {
            Integer result = null;
            Integer value = null;
            try {
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (field instanceof Integer) {
                    value = (Integer) field;
                }
            } catch (Throwable e) {
            }
            if (value != null && value.intValue() > 0) {
                result = value;
            }
            sdkInt = result;
        }

        private SdkVersion() {
        }
    }

    private final boolean isAtLeastSdk(int version) {
        Integer sdk = SdkVersion.sdkInt;
        // A null level, as when no Android Build class exists, counts as new enough; for example,
        // level 18 checked against 19 gives false.
        return sdk == null || sdk.intValue() >= version;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
