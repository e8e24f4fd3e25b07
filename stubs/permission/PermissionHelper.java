// Stand-in for the compat permission helper: hands on to the framework.
package permission;

import android.app.Activity;
import android.content.Context;

public final class PermissionHelper {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
