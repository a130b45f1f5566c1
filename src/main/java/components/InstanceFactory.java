/*
 * Creates an object from a FactoryContext through its single method.
 */
package components;

public interface InstanceFactory {
    Object create(FactoryContext factory);
}
