// Stand-in for the Firebase analytics connector's internal checks: an origin or name that is null
// or empty fails.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

public class b_2 {
    private static boolean present(String s) {
        return s != null && !s.isEmpty();
    }

    /** The origin check. */
    public static boolean d(String origin) {
        return present(origin);
    }

    /** The user property check. */
    public static boolean e(String origin, String name) {
        return present(origin) && present(name);
    }

    /** The event name check. */
    public static boolean c(String name, Bundle bundle) {
        return present(name);
    }

    /** The event check. */
    public static boolean b(String origin, String name, Bundle bundle) {
        return present(origin) && present(name);
    }

    /** Prepares the event's bundle; it is left as it is. */
    public static void a(String origin, String name, Bundle bundle) {
    }
}
