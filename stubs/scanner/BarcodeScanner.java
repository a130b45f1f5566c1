// Stand-in for ML Kit's code scanner, which needs Google Play services and a camera: a scan waits
// until whoever plays the camera calls scanned, cancel or fail.
package scanner;

import com.google.mlkit.vision.barcode.common.Barcode;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;

public final class BarcodeScanner {

    private static SuccessListener onSuccess;
    private static CancelListener onCancel;
    private static FailureListener onFailure;

    /** Keeps the listeners of the one pending scan; a new scan replaces them. */
    public static void startScan(SuccessListener success, CancelListener cancel, FailureListener failure) {
        onSuccess = success;
        onCancel = cancel;
        onFailure = failure;
    }

    public static void scanned(String value) {
        SuccessListener listener = onSuccess;
        clear();
        if (listener != null) listener.onSuccess(new Barcode(value));
    }

    public static void cancel() {
        CancelListener listener = onCancel;
        clear();
        if (listener != null) listener.onCancel();
    }

    public static void fail(Exception e) {
        FailureListener listener = onFailure;
        clear();
        if (listener != null) listener.onFailure(e);
    }

    private static void clear() {
        onSuccess = null;
        onCancel = null;
        onFailure = null;
    }
}
