package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One shared instance that loads drawables for a context's theme.
 */
public final class DrawableManager {
    /**
     * Built once when the class loads; get always returns this same instance.
     */
    private static final DrawableManager INSTANCE = new DrawableManager();

    public static DrawableManager get() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int id) {
        // Resolved against the context's current theme.
        return context.getDrawable(id);
    }
}
