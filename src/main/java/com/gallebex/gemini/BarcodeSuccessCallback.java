/*
 * On a successful scan, shows the decoded display value in a toast, then builds a JavaScript
 * snippet that writes the value into the page element whose id is elementId and focuses and
 * selects it. Both strings are escaped for single-quoted JS literals; for example, O'Brien becomes
 * O\'Brien, so it cannot end the literal early. The script is handed to a UiRunnable on the
 * activity's UI thread.
 */
package com.gallebex.gemini;

import android.app.Activity;
import android.content.Context;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.Locale;

import tasks.SuccessListener;

public final class BarcodeSuccessCallback implements SuccessListener {

    public final Context     context;
    public final String      elementId;
    public final Activity    activity;

    public BarcodeSuccessCallback(Context context, String elementId, Activity activity) {
        this.context   = context;
        this.elementId = elementId;
        this.activity  = activity;
    }

    @Override
    public void onSuccess(Object barcodeObj) {
        Barcode barcode = (Barcode) barcodeObj;
        String result = barcode.getDisplayValue();

        MainActivity.showToast(
                context.getString(R.string.msg_barcode_success, result));

        // Escape for use inside a single-quoted JavaScript string literal
        String escapedResult = result != null
                ? result.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r")
                : "";
        // The id gets the same escaping as the result; a null elementId would throw here.
        String escapedId     = elementId.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        String js = String.format(Locale.US,
                "(function(){ var e=document.getElementById('%s'); " +
                "if(e){ e.value='%s'; e.focus(); e.select(); } })();",
                escapedId, escapedResult);

        // runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
        // posts it to that thread.
        activity.runOnUiThread(new UiRunnable(2, js));
    }
}
