/*
 * Empty final class; instances hold no data and define no methods.
 */
package models;

public final class Message111 {
}
