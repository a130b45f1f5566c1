/*
 * Empty final class declaring no fields, constructors or methods.
 */
package records;

public final class Message153 {
}
