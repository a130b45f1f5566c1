package errors;

/**
 * Unchecked wrapper for a failure while discovering or creating startup components.
 */
public final class InitException extends RuntimeException {
    /**
     * Only a cause is stored; the message becomes the cause's toString.
     */
    public InitException(Throwable cause) {
        super(cause);
    }
}
