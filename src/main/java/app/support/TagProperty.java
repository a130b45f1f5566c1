package app.support;

/**
 * One link of a descriptor chain: a property type and the tag value it holds.
 */
public final class TagProperty {
    /**
     * The fields are final, so a chain cannot be relinked after it is built.
     */
    public final Class type;
    public final TagValue value;

    public TagProperty(Class type, TagValue value) {
        this.type = type;
        this.value = value;
    }
}
