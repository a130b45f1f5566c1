package startup;

import android.content.Context;

import java.util.List;

/**
 * A component that StartupRegistry creates once, after the components it depends on.
 */
public interface StartupComponent {
    /** Classes of the components to create first. */
    List dependencies();

    Object create(Context context);
}
