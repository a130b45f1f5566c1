package common;

import app.support.TagProperty;
import app.support.TagValue;

import java.util.LinkedList;
import java.util.List;

public abstract class Helpers {
    /** For example 5, 3, "fromIndex: ", " > toIndex: " gives "fromIndex: 5 > toIndex: 3". */
    public static String formatRange(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    /** The error for a value that cannot be encoded. */
    public static RuntimeException errorFor(Object value) {
        // Needs a non-null value, since getClass is called on it.
        return new UnsupportedOperationException("Cannot encode " + value.getClass().getName());
    }

    /** A property of the given type around a tag value. */
    public static TagProperty annotate(Class type, TagValue value) {
        return new TagProperty(type, value);
    }

    /** The next tag number, around an inner property. */
    public static TagValue withTag(TagProperty inner, int tag) {
        return new TagValue(tag, inner);
    }

    /** The chain's tag numbers, innermost first. */
    public static List<Integer> describeField(TagProperty property) {
        LinkedList<Integer> tags = new LinkedList<>();
        // Walks from the outer property inward; a null property gives an empty list.
        for (TagProperty p = property; p != null; p = p.value.inner) {
            // addFirst reverses the walk, so the innermost tag comes first: an outer tag 2 around
            // an inner tag 1 gives [1, 2].
            tags.addFirst(p.value.tag);
        }
        return tags;
    }
}
