package app.support;

/**
 * A tag number, with the property it wraps (null for the innermost).
 */
public final class TagValue {
    public final int tag;
    public final TagProperty inner;

    /**
     * Starts a chain; describeField stops walking at this null inner.
     */
    public TagValue(int tag) {
        this(tag, null);
    }

    public TagValue(int tag, TagProperty inner) {
        this.tag = tag;
        this.inner = inner;
    }
}
