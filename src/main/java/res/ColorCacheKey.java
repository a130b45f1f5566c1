package res;

import android.content.res.Resources;

import java.util.Objects;

/**
 * Cache key for one Resources and Theme pair; equal keys share cached color state lists.
 */
public final class ColorCacheKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ColorCacheKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ColorCacheKey)) {
            return false;
        }
        ColorCacheKey other = (ColorCacheKey) o;
        // resources must not be null; theme may be, and two null themes are equal.
        return resources.equals(other.resources) && Objects.equals(theme, other.theme);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal keys hash alike in the WeakHashMap.
        return Objects.hash(resources, theme);
    }
}
