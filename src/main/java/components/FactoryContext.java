package components;

/**
 * What a factory is handed when it creates an instance.
 */
public interface FactoryContext {
}
