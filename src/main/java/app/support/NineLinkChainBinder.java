/*
 * Encoder object whose class initializer has Helpers describe ten nested tag descriptors. Its
 * handle writes nothing and throws the error that Helpers.errorFor builds from the value.
 */
package app.support;

import common.Helpers;
import serialization.ValueEncoder;

public final class NineLinkChainBinder implements ValueEncoder {

    public static final NineLinkChainBinder INSTANCE = new NineLinkChainBinder();

    // Nested descriptor chain numbered 1 to 10.
    static {
        // The chain is built inside out: TagValue(1) is annotated first, each withTag wraps the
        // previous annotation with the next number, and 10 ends up outermost before describeField.
        // The block runs once per class initialization, after INSTANCE is created.
        Helpers.describeField(Helpers.annotate(TagProperty.class,
                Helpers.withTag(Helpers.annotate(TagProperty.class,
                Helpers.withTag(Helpers.annotate(TagProperty.class,
                Helpers.withTag(Helpers.annotate(TagProperty.class,
                Helpers.withTag(Helpers.annotate(TagProperty.class,
                Helpers.withTag(Helpers.annotate(TagProperty.class,
                Helpers.withTag(Helpers.annotate(TagProperty.class,
                Helpers.withTag(Helpers.annotate(TagProperty.class,
                Helpers.withTag(Helpers.annotate(TagProperty.class,
                Helpers.withTag(Helpers.annotate(TagProperty.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void handle(Object value, Object output) {
        throw Helpers.errorFor(value);
    }
}
