// Stand-in for the user-consent SDK's entry point. No consent form is required here, so the form
// listener is told at once, without an error.
package consent;

import android.app.Activity;
import android.content.Context;

public class ConsentManager {
    public interface OnFormDismissed {
        void onDismissed(ConsentError error);
    }

    public static ConsentInfo getConsentInfo(Context context) {
        return new ConsentInfo();
    }

    public static void showFormIfRequired(Activity activity, OnFormDismissed listener) {
        listener.onDismissed(null);
    }
}
