/*
 * Process-wide registry that creates the startup components named in a metadata Bundle and caches
 * each result by class. discoverComponents collects every key whose string value equals the
 * androidx_startup resource and whose class implements StartupComponent, then initializes each
 * collected class. initializeComponent builds a component with its no-argument constructor and
 * first initializes its dependencies, depth-first. It then calls create with the application
 * context and caches the result, so later requests for the same class return the cached object
 * without a new instance. Only singleton creation is locked; the sets and map themselves are
 * unsynchronized.
 */
package startup;

import errors.InitException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.gallebex.gemini.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import support.TraceHelper;

public final class StartupRegistry {
    public static final Object lock = new Object();

    /**
     * The field is volatile for the double-checked locking in getInstance. The registry is built
     * once, from the first context passed in; contexts passed later are ignored.
     */
    public static volatile StartupRegistry instance;

    public final HashSet discovered;

    public final HashMap initialized;

    public final Context context;

    public StartupRegistry(Context context) {
        // The application context is kept instead of the caller's context, and it is the one every
        // component's create receives.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static StartupRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupRegistry(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        String startupValue = this.context.getString(R.string.androidx_startup);
        // A null bundle discovers and initializes nothing.
        if (bundle != null) {
            try {
                // One initializing set is shared by the whole loop below, and each successful
                // component removes itself from it again.
                HashSet initializing = new HashSet();
                Iterator<String> it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    if (startupValue.equals(bundle.getString(key, null))) {
                        // A key whose value matches but whose class cannot be loaded aborts
                        // discovery with an InitException.
                        Class<?> cls = Class.forName(key);
                        if (StartupComponent.class.isAssignableFrom(cls)) {
                            this.discovered.add(cls);
                        }
                    }
                }
                Iterator discoveredIterator = this.discovered.iterator();
                while (discoveredIterator.hasNext()) {
                    initializeComponent((Class) discoveredIterator.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new InitException(e);
            }
        }
    }

    /**
     * initializing holds the classes currently being created on this call path. Example: if A needs
     * B and B needs A, the second visit to A throws.
     */
    public final Object initializeComponent(Class cls, HashSet initializing) {
        boolean tracing = TraceHelper.isEnabled();
        try {
            if (tracing) {
                TraceHelper.beginSection(cls.getSimpleName());
            }
            // Example: A depends on B and B depends on A. Visiting A adds A, visiting B adds B,
            // and B's dependency A is then found here and throws. B's catch wraps that in an
            // InitException, and A's catch wraps it again.
            if (initializing.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (initialized.containsKey(cls)) {
                return initialized.get(cls);
            }
            initializing.add(cls);
            try {
                // A dependency class that does not implement StartupComponent fails this cast, and
                // the failure is wrapped in an InitException.
                StartupComponent component = (StartupComponent) cls.getDeclaredConstructor().newInstance();
                List dependencies = component.dependencies();
                if (!dependencies.isEmpty()) {
                    Iterator it = dependencies.iterator();
                    while (it.hasNext()) {
                        Class dependency = (Class) it.next();
                        // Already-cached dependencies are skipped. In a diamond (A needs B and C,
                        // both need D), D is therefore created only once.
                        if (!initialized.containsKey(dependency)) {
                            initializeComponent(dependency, initializing);
                        }
                    }
                }
                Object result = component.create(this.context);
                // The class is removed from the path before caching, so the set holds only classes
                // still being built on the current call chain.
                initializing.remove(cls);
                initialized.put(cls, result);
                return result;
            } catch (Throwable throwable) {
                throw new InitException(throwable);
            }
        } finally {
            Trace.endSection();
        }
    }
}
