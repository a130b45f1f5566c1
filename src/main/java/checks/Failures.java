/*
 * Reports a failure by throwing IllegalArgumentException with the given message.
 */
package checks;

public abstract class Failures {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
