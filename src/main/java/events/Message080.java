/*
 * Empty final class with no fields or methods; instances carry nothing.
 */
package events;

public final class Message080 {
}
