/*
 * Encoder object whose class initializer has Helpers describe a single tag descriptor numbered 1.
 * Its handle writes nothing and throws the error that Helpers.errorFor builds from the value.
 */
package app.support;

import common.Helpers;
import serialization.ValueEncoder;

public final class EmptyChainBinder implements ValueEncoder {

    public static final EmptyChainBinder INSTANCE = new EmptyChainBinder();

    // Single descriptor numbered 1.
    static {
        Helpers.describeField(Helpers.annotate(TagProperty.class, new TagValue(1)));
    }

    @Override
    public final void handle(Object value, Object output) {
        throw Helpers.errorFor(value);
    }
}
