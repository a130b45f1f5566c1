/*
 * Encoder object whose class initializer describes two nested tag descriptors, 1 inside 2. Its
 * handle always throws the error that Helpers.errorFor builds from the value.
 */
package app.support;

import common.Helpers;
import serialization.ValueEncoder;

public final class OneLinkChainBinder implements ValueEncoder {

    public static final OneLinkChainBinder INSTANCE = new OneLinkChainBinder();

    // Nested descriptor chain numbered 1 to 2.
    static {
        Helpers.describeField(Helpers.annotate(TagProperty.class, Helpers.withTag(Helpers.annotate(TagProperty.class, new TagValue(1)), 2)));
    }

    @Override
    public final void handle(Object value, Object output) {
        throw Helpers.errorFor(value);
    }
}
