// Stand-in for an activity-result launcher: starts the intent for its activity.
package activityresult;

import android.app.Activity;
import android.content.Intent;

public final class PermissionLauncher {
    private final Activity activity;

    public PermissionLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launch(Intent intent) {
        // Unlike ActivityResultLauncher, no result ever comes back.
        activity.startActivity(intent);
    }
}
