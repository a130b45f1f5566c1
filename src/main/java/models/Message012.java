/*
 * Empty final class with no state and no behaviour of its own.
 */
package models;

public final class Message012 {
}
