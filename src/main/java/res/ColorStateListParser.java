/*
 * Inflates a ColorStateList from a parser the caller has positioned, resolving theme attributes
 * against the given theme.
 */
package res;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public abstract class ColorStateListParser {
    public static ColorStateList inflate(Resources resources, XmlPullParser parser, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Parse and I/O errors pass straight through to the caller.
        return ColorStateList.createFromXml(resources, parser, theme);
    }
}
