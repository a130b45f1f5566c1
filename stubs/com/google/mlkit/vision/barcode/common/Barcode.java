// Stand-in for ML Kit's Barcode, which is not served here: holds the scanned value only.
package com.google.mlkit.vision.barcode.common;

public class Barcode {

    private final String displayValue;

    public Barcode(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
