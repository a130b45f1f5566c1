package com.gallebex.gemini;

import android.webkit.WebView;

/**
 * The app's hooks into the WebView client: which URLs stay in the app, and what runs after a load
 * or before the status page.
 */
public final class Gemini {

    /** True for the app's own host, so the WebView loads it itself. */
    public boolean gOnLoad(WebView view, String url) {
        // Case-sensitive prefix test on the whole URL, so the http scheme gives false.
        return url.startsWith("https://app.example");
    }

    public void gOnPageFinished(WebView view, String url) {
    }

    /** True lets the built-in status page show. */
    public boolean gOnError(WebView view, String failingUrl, int errorCode, String description) {
        // The arguments are not read, so every error gets the status page.
        return true;
    }
}
