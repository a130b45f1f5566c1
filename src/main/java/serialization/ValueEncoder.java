package serialization;

/**
 * Writes a value to an output.
 */
public interface ValueEncoder {
    /**
     * Both parameters are untyped; MessageEncoder writes nothing at all.
     */
    void handle(Object value, Object output);
}
