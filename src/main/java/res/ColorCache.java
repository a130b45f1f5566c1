package res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * Shared cache of inflated color state lists: per key, a SparseArray from resource id to entry.
 */
public abstract class ColorCache {
    public static final Object LOCK = new Object();
    /**
     * Weak keys let an entry go once its key is no longer referenced. Reach the map only under
     * LOCK, because WeakHashMap is unsynchronized.
     */
    public static final WeakHashMap<ColorCacheKey, SparseArray<ColorCacheEntry>> ENTRIES =
            new WeakHashMap<>();
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();

    /** Stores the list for the resources' current configuration. */
    public static void put(ColorCacheKey key, int id, ColorStateList list, Resources.Theme theme) {
        synchronized (LOCK) {
            SparseArray<ColorCacheEntry> entries = ENTRIES.get(key);
            if (entries == null) {
                entries = new SparseArray<>();
                ENTRIES.put(key, entries);
            }
            // Copied so that later changes to the live configuration leave the stored one as it
            // was inflated.
            Configuration configuration = new Configuration(key.resources.getConfiguration());
            // append is fastest for ids added in rising order; for an id already present, it
            // replaces the entry.
            entries.append(id, new ColorCacheEntry(list, configuration, theme));
        }
    }
}
