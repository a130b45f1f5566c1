package com.gallebex.gemini;

/**
 * Work posted to the UI thread; action 2 evaluates arg as JavaScript in the app's WebView.
 */
public final class UiRunnable implements Runnable {

    public final int    action;
    public final String arg;

    public UiRunnable(int action, String arg) {
        this.action = action;
        this.arg    = arg;
    }

    @Override
    public void run() {
        // Other action numbers do nothing.
        if (action == 2) {
            // Needs MainActivity.onCreate to have set webView; the script's result is discarded.
            MainActivity.webView.evaluateJavascript(arg, null);
        }
    }
}
