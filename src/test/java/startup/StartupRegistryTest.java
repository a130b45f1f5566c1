/*
 * Tests StartupRegistry under Robolectric: stub components add their name to a shared list when
 * created, so the list shows which components were built and in what order. One test checks that
 * metadata discovery builds listed components dependencies first and only once, and the other
 * checks that a missing class or a dependency cycle throws InitException.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Bundle;

import errors.InitException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartupRegistryTest {

    /**
     * Static, so it outlives each test; newRegistry clears it first so that counts start at zero.
     */
    static final List<String> created = new ArrayList<>();

    public static class Network implements StartupComponent {
        public List dependencies() { return List.of(Logs.class); }
        public Object create(Context context) { created.add("Network"); return new Object(); }
    }

    public static class Logs implements StartupComponent {
        public List dependencies() { return List.of(); }
        public Object create(Context context) { created.add("Logs"); return new Object(); }
    }

    /**
     * Chicken and Egg depend on each other, forming the cycle that missingClassAndCycleFail
     * expects to throw.
     */
    public static class Chicken implements StartupComponent {
        public List dependencies() { return List.of(Egg.class); }
        public Object create(Context context) { return null; }
    }

    public static class Egg implements StartupComponent {
        public List dependencies() { return List.of(Chicken.class); }
        public Object create(Context context) { return null; }
    }

    private StartupRegistry registry;

    @Before
    public void newRegistry() {
        created.clear();
        registry = new StartupRegistry(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listedComponentsAreCreatedOnceDependenciesFirst() {
        Bundle metadata = new Bundle();
        metadata.putString(Network.class.getName(), "androidx.startup");
        metadata.putString(Logs.class.getName(), "androidx.startup");
        // String is no StartupComponent; the asserts below expect it to be skipped without error.
        metadata.putString(String.class.getName(), "androidx.startup");
        // Only entries with the value "androidx.startup" are expected to be built, so Chicken is
        // left alone.
        metadata.putString(Chicken.class.getName(), "other");
        registry.discoverComponents(metadata);

        // Logs comes first because Network lists it as a dependency.
        assertEquals(List.of("Logs", "Network"), created);
        assertEquals(2, registry.initialized.size());
        // A second request must return the cached instance; the size check below confirms that
        // create did not run again.
        assertSame(registry.initialized.get(Network.class),
                registry.initializeComponent(Network.class, new HashSet()));
        assertEquals(2, created.size());
    }

    @Test
    public void missingClassAndCycleFail() {
        Bundle missing = new Bundle();
        missing.putString("no.such.Component", "androidx.startup");
        assertThrows(InitException.class, () -> registry.discoverComponents(missing));
        assertThrows(InitException.class, () -> registry.initializeComponent(Chicken.class, new HashSet()));
    }
}
