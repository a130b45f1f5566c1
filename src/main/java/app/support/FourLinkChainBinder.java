/*
 * Encoder object whose class initializer has Helpers describe a chain of five nested tag
 * descriptors. Its handle writes nothing and throws the error that Helpers.errorFor builds from
 * the value.
 */
package app.support;

import common.Helpers;
import serialization.ValueEncoder;

public final class FourLinkChainBinder implements ValueEncoder {

    public static final FourLinkChainBinder INSTANCE = new FourLinkChainBinder();

    // Nested descriptor chain numbered 1 to 5.
    static {
        // The chain is built inside out: TagValue(1) is annotated, withTag adds 2 around it, and
        // so on until tag 5 wraps the outermost annotation.
        Helpers.describeField(Helpers.annotate(TagProperty.class, Helpers.withTag(Helpers.annotate(TagProperty.class, Helpers.withTag(Helpers.annotate(TagProperty.class, Helpers.withTag(Helpers.annotate(TagProperty.class, Helpers.withTag(Helpers.annotate(TagProperty.class, new TagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object value, Object output) {
        throw Helpers.errorFor(value);
    }
}
