package com.gallebex.gemini;

import android.speech.tts.TextToSpeech;
import android.webkit.JavascriptInterface;

import scanner.BarcodeScanner;

/**
 * The page's JavaScript bridge, offered as "WebJS": barcode scanning and speech.
 */
public final class WebJS {

    public final MainActivity activity;
    public final TextToSpeech tts;
    /** Set by TtsInitListener once the engine is ready. */
    public boolean ttsReady;

    public WebJS(MainActivity activity) {
        this.activity = activity;
        // The listener gets this object so it can set ttsReady once init reports success.
        this.tts = new TextToSpeech(activity, new TtsInitListener(this));
    }

    @JavascriptInterface
    public void speak(String text) {
        // Text sent before a successful init is dropped, not queued.
        if (ttsReady) {
            // QUEUE_FLUSH cuts off any speech still playing.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /** The scanned value is written into the page element with this id. */
    @JavascriptInterface
    public void scanBarcode(String elementId) {
        // The same callback object fills two listener slots, so both of those outcomes reach it.
        BarcodeErrorCallback error = new BarcodeErrorCallback(activity);
        BarcodeScanner.startScan(new BarcodeSuccessCallback(activity, elementId, activity), error, error);
    }
}
