/*
 * Holds one fixed value and returns it unchanged from both get() and create(), ignoring the
 * factory context; a null value is stored and returned as is.
 */
package app.holder;

import components.FactoryContext;
import components.InstanceFactory;
import provider.ValueProvider;

public final class ConstantProvider implements InstanceFactory, ValueProvider {
    public final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object create(FactoryContext factory) {
        return value;
    }
}
