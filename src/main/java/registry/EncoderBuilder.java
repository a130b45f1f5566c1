package registry;

import serialization.ValueEncoder;

/**
 * Collects the encoder for each type; handed to EncoderRegistry.configure by its caller.
 */
public interface EncoderBuilder {
    /**
     * Used as a map put in the test, where a second encoder for the same type replaces the first.
     */
    void register(Class type, ValueEncoder encoder);
}
