/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package models;

public final class Message011 {
}
