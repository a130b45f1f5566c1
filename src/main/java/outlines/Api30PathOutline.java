/*
 * Sets an outline to any path, convex or not, through one static call.
 */
package outlines;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class Api30PathOutline {
    /** Outline.setPath exists from API 30. */
    public static void setPath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
