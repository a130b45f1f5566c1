/*
 * Static pass-throughs onto MenuItem setters for shortcuts with modifier keys, tooltip, content
 * description and icon tint, plus a factory for an adaptive-bitmap Icon. Each method forwards its
 * arguments unchanged, holds no state, and returns nothing except the created Icon.
 */
package app.compat;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.view.MenuItem;

public abstract class MenuItemSupport {
    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /**
     * The modifiers argument is a KeyEvent meta-state mask that must be held with the shortcut
     * character; the numeric variant below works the same way.
     */
    public static void setAlphabeticShortcut(MenuItem item, char alphaChar, int alphaModifiers) {
        item.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static void setContentDescription(MenuItem item, CharSequence contentDescription) {
        item.setContentDescription(contentDescription);
    }

    /**
     * Tint list and tint mode together decide how the icon is coloured, so callers usually set
     * both.
     */
    public static void setIconTintList(MenuItem item, ColorStateList tint) {
        item.setIconTintList(tint);
    }

    public static void setIconTintMode(MenuItem item, PorterDuff.Mode tintMode) {
        item.setIconTintMode(tintMode);
    }

    public static void setNumericShortcut(MenuItem item, char numericChar, int numericModifiers) {
        item.setNumericShortcut(numericChar, numericModifiers);
    }

    public static void setTooltipText(MenuItem item, CharSequence tooltipText) {
        item.setTooltipText(tooltipText);
    }
}
