/*
 * Encoder object whose class initializer describes three nested tag descriptors, from 1 innermost
 * to 3 outermost. Its handle never writes output and always throws the error that Helpers.errorFor
 * builds from the value.
 */
package app.support;

import common.Helpers;
import serialization.ValueEncoder;

public final class TwoLinkChainBinder implements ValueEncoder {

    public static final TwoLinkChainBinder INSTANCE = new TwoLinkChainBinder();

    // Nested descriptor chain numbered 1 to 3.
    static {
        Helpers.describeField(Helpers.annotate(TagProperty.class, Helpers.withTag(Helpers.annotate(TagProperty.class, Helpers.withTag(Helpers.annotate(TagProperty.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object output) {
        throw Helpers.errorFor(value);
    }
}
