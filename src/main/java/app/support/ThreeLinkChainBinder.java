/*
 * Encoder object whose class initializer describes four nested tag descriptors, from 1 innermost
 * to 4 outermost. Its handle always throws the error that Helpers.errorFor builds from the value.
 */
package app.support;

import common.Helpers;
import serialization.ValueEncoder;

public final class ThreeLinkChainBinder implements ValueEncoder {
    public static final ThreeLinkChainBinder INSTANCE = new ThreeLinkChainBinder();

    // Nested descriptor chain numbered 1 to 4.
    static {
        Helpers.describeField(Helpers.annotate(TagProperty.class, Helpers.withTag(Helpers.annotate(TagProperty.class, Helpers.withTag(Helpers.annotate(TagProperty.class, Helpers.withTag(Helpers.annotate(TagProperty.class, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object value, Object output) {
        throw Helpers.errorFor(value);
    }
}
