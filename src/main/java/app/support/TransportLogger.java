/*
 * Logs at debug level under the tag prefixed with "TransportRuntime.", with the message formatted
 * from one argument.
 */
package app.support;

import android.util.Log;

public abstract class TransportLogger {
    public static void debug(String tag, String format, Object arg) {
        Log.d("TransportRuntime.".concat(tag), String.format(format, arg));
    }
}
