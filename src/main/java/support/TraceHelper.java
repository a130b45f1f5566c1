/*
 * Lets callers test whether tracing is on and open a named trace section.
 */
package support;

import android.os.Trace;

/**
 * Static pass-throughs to android.os.Trace.
 */
public abstract class TraceHelper {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    /**
     * Each section needs a matching Trace.endSection on the same thread.
     */
    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
