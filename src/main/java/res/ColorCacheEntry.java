package res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * A cached color state list with the configuration and theme it was inflated for.
 */
public final class ColorCacheEntry {
    public final ColorStateList colorStateList;
    public final Configuration configuration;
    /** 0 when there was no theme. */
    public final int themeHash;

    public ColorCacheEntry(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        // Only the hash is kept, so the entry holds no reference to the theme itself.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
