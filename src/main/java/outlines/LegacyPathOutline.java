/*
 * Sets an outline from a path via setConvexPath, which expects a convex path.
 */
package outlines;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class LegacyPathOutline {
    public static void setPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
