/*
 * Sets an outline's path according to the API level. From API 30 the path is always set through
 * Api30PathOutline. On API 29 the legacy setter is tried, and any IllegalArgumentException is
 * ignored. Below 29, only a convex path is set, and the outline is otherwise left unchanged.
 */
package app.support;

import android.graphics.Outline;
import android.graphics.Path;
import android.os.Build;
import outlines.Api30PathOutline;
import outlines.LegacyPathOutline;

public abstract class OutlineCompat {
    public static void setConvexPath(Outline outline, Path path) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            Api30PathOutline.setPath(outline, path);
        } else if (sdkInt >= 29) {
            try {
                LegacyPathOutline.setPath(outline, path);
            } catch (IllegalArgumentException ignored) {
            }
        } else if (path.isConvex()) {
            LegacyPathOutline.setPath(outline, path);
        }
    }
}
