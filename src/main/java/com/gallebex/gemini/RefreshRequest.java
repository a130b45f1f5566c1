/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.gallebex.gemini;

public final class RefreshRequest {
}
