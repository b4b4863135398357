// Stand-in for the user-consent SDK's consent information: an update always succeeds.
package consent;

import android.app.Activity;

public class ConsentInfo {
    public interface OnUpdateSuccess {
        void onSuccess();
    }

    public interface OnUpdateFailure {
        void onFailure(ConsentError error);
    }

    public void requestUpdate(Activity activity, ConsentRequest request, OnUpdateSuccess onSuccess, OnUpdateFailure onFailure) {
        onSuccess.onSuccess();
    }
}
