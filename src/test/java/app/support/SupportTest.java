/*
 * Runs under Robolectric so that platform classes behave as on a device, and checks the support
 * helpers against them: color caching per configuration, outline paths, index range checks, a
 * constant provider, icon and text-view accessors, menu item setters, and log tag prefixing.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.Icon;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.compat.ApiHelper;
import app.compat.MenuItemSupport;
import app.holder.ConstantProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void colorStateListIsCachedUntilTheConfigurationChanges() {
        int id = android.R.color.primary_text_dark;
        // The first call inflates and caches the list, and its default color must equal what the
        // platform resources give for the same theme.
        ColorStateList first = ColorResources.getColorStateList(context, id);
        assertEquals(context.getResources().getColorStateList(id, context.getTheme()).getDefaultColor(),
                first.getDefaultColor());
        // assertSame shows the second call was served from the cache, not inflated again.
        assertSame(first, ColorResources.getColorStateList(context, id));

        // Adding the land qualifier changes the configuration, so the cached entry no longer
        // matches and a new list is built.
        RuntimeEnvironment.setQualifiers("+land");
        assertNotSame(first, ColorResources.getColorStateList(context, id));
        assertNotNull(ColorResources.getDrawable(context, android.R.drawable.ic_delete));
    }

    @Test
    public void convexPathIsSetOnTheOutline() {
        Path path = new Path();
        path.addRect(0, 0, 10, 10, Path.Direction.CW);
        Outline outline = new Outline();
        OutlineCompat.setConvexPath(outline, path);
        // A 10 by 10 rectangle is convex, so the outline gets a shape and is no longer empty.
        assertFalse(outline.isEmpty());
    }

    @Test
    public void rangesAreChecked() {
        Preconditions.checkFromToIndex(2, 5, 10);
        // Ranges are half-open, so 4 to 4 is empty but valid.
        Preconditions.checkFromToIndex(4, 4, 10);
        // A negative start, or an end past length 10, is out of bounds.
        assertThrows(IndexOutOfBoundsException.class, () -> Preconditions.checkFromToIndex(-1, 3, 10));
        assertThrows(IndexOutOfBoundsException.class, () -> Preconditions.checkFromToIndex(0, 11, 10));
        // A reversed range inside the bounds is an argument error rather than an index error.
        Exception e = assertThrows(IllegalArgumentException.class, () -> Preconditions.checkFromToIndex(5, 3, 10));
        assertEquals("fromIndex: 5 > toIndex: 3", e.getMessage());
    }

    @Test
    public void constantProviderGivesTheStoredValue() {
        Object value = new Object();
        ConstantProvider provider = new ConstantProvider(value);
        assertSame(value, provider.get());
        // create ignores its argument, so null is accepted and the stored value comes back.
        assertSame(value, provider.create(null));
    }

    @Test
    public void apiHelperReadsThePlatformObjects() {
        Icon icon = Icon.createWithResource("com.gallebex.gemini", 7);
        assertEquals(7, ApiHelper.getResId(icon));
        assertEquals("com.gallebex.gemini", ApiHelper.getResPackage(icon));
        assertEquals(Icon.TYPE_RESOURCE, ApiHelper.getType(icon));
        // getType casts its argument, so a non-Icon throws ClassCastException.
        assertThrows(ClassCastException.class, () -> ApiHelper.getType("icon"));
        TextView text = new TextView(context);
        ApiHelper.setFirstBaselineToTopHeight(text, 40);
        // The height read back must equal the 40 pixels that were set.
        assertEquals(40, text.getFirstBaselineToTopHeight());
    }

    @Test
    public void menuItemSupportSetsTheItem() {
        MenuItem item = new PopupMenu(context, new TextView(context)).getMenu().add("Scan");
        // META_CTRL_ON must come back from getAlphabeticModifiers next to the 's' shortcut.
        MenuItemSupport.setAlphabeticShortcut(item, 's', KeyEvent.META_CTRL_ON);
        MenuItemSupport.setTooltipText(item, "Scan a barcode");
        assertEquals('s', item.getAlphabeticShortcut());
        assertEquals(KeyEvent.META_CTRL_ON, item.getAlphabeticModifiers());
        assertEquals("Scan a barcode", item.getTooltipText());
    }

    @Test
    public void transportLoggerPrefixesTheTag() {
        // The tag "Upload" is logged as "TransportRuntime.Upload", and the arguments are formatted
        // into the message, so "sent %s" with 3 gives "sent 3".
        TransportLogger.debug("Upload", "sent %s", 3);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("TransportRuntime.Upload").get(0);
        assertEquals("sent 3", item.msg);
    }
}
