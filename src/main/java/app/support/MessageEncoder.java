package app.support;

import serialization.ValueEncoder;

/**
 * Encoder of the registry's messages; they carry no fields, so nothing is written.
 */
abstract class MessageEncoder implements ValueEncoder {
    /**
     * Neither value nor output is read here, so either may be null.
     */
    @Override
    public void handle(Object value, Object output) {
    }
}
