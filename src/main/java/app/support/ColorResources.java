/*
 * Resolves a ColorStateList for a context in three steps: a shared cache keyed by resources and
 * theme with one entry per resource id, then XML inflation, then the framework. Cache reads and
 * removals happen under ColorCache.LOCK, while inflation runs outside the lock. Only a list
 * inflated here is stored back through ColorCache.put. Drawables are handed to DrawableManager.
 */
package app.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import drawables.DrawableManager;
import res.ColorCache;
import res.ColorCacheEntry;
import res.ColorCacheKey;
import res.ColorStateListParser;

public abstract class ColorResources {
    public static ColorStateList getColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorCacheKey key = new ColorCacheKey(resources, theme);
        ColorStateList cached = null;
        synchronized (ColorCache.LOCK) {
            SparseArray<ColorCacheEntry> entries = ColorCache.ENTRIES.get(key);
            if (entries != null && entries.size() > 0) {
                ColorCacheEntry entry = entries.get(id);
                if (entry != null) {
                    // A cached list is only reused for the same configuration and theme.
                    if (entry.configuration.equals(resources.getConfiguration())
                            && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                        cached = entry.colorStateList;
                    } else {
                        // A stale entry is dropped and cached stays null, so the call falls
                        // through to a fresh lookup whose result can replace it.
                        entries.remove(id);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // One TypedValue from ColorCache.TYPED_VALUE is reused across calls; a new one is created
        // and stored only when get returns null.
        TypedValue value = ColorCache.TYPED_VALUE.get();
        if (value == null) {
            value = new TypedValue();
            ColorCache.TYPED_VALUE.set(value);
        }
        // Passing true resolves references, so value.type describes the final value behind the id.
        resources.getValue(id, value, true);
        ColorStateList list = null;
        int type = value.type;
        // Plain color literals are left to the framework; anything else is inflated from XML.
        if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
            XmlResourceParser xml = resources.getXml(id);
            try {
                list = ColorStateListParser.inflate(resources, xml, theme);
            } catch (Exception e) {
                // The exception is only logged; list stays null, so the framework call below still
                // returns a result.
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        if (list != null) {
            // Framework results skip ColorCache, so a later call for that id repeats the framework
            // lookup.
            ColorCache.put(key, id, list, theme);
        } else {
            list = resources.getColorStateList(id, theme);
        }
        return list;
    }

    public static Drawable getDrawable(Context context, int id) {
        return DrawableManager.get().getDrawable(context, id);
    }
}
