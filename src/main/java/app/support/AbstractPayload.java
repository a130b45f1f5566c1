/*
 * Empty abstract class with no members; EncoderRegistry.configure uses its class literal as an
 * encoder key.
 */
package app.support;

public abstract class AbstractPayload {}
