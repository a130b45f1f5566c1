/*
 * Each method passes its arguments unchanged to the Context or Activity method of the same name.
 */
package permission;

import android.app.Activity;
import android.content.Context;

/**
 * Static pass-throughs to the platform's runtime permission calls.
 */
public abstract class PermissionHelper {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /**
     * The answer arrives later through the activity's onRequestPermissionsResult with this request
     * code.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
