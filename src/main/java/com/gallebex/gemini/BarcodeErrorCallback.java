/*
 * Reports a barcode scan that was cancelled or failed as a toast, using the context for localized
 * text; a failure formats the exception's message, which may be null, into the string.
 */
package com.gallebex.gemini;

import android.content.Context;

import tasks.CancelListener;
import tasks.FailureListener;

public final class BarcodeErrorCallback implements CancelListener, FailureListener {

    public final Context context;

    public BarcodeErrorCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel() {
        MainActivity.showToast(context.getString(R.string.msg_barcode_cancelled));
    }

    @Override
    public void onFailure(Exception e) {
        MainActivity.showToast(context.getString(R.string.msg_barcode_failed, e.getMessage()));
    }
}
