/*
 * Empty final class with no fields or methods, carrying no data.
 */
package payloads;

public final class Message123 {
}
