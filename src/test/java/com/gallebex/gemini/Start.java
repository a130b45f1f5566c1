package com.gallebex.gemini;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app with Robolectric as its host and prints what it shows: `mvn -B test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // setup runs onCreate, which loads the site and fills MainActivity.webView.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowWebView webView = shadowOf(MainActivity.webView);
        System.out.println("Loaded URL: " + webView.getLastLoadedUrl());
        // Printing the bridge's class shows it was attached under the name WebJS.
        System.out.println("JavaScript interface WebJS: " + webView.getJavascriptInterface("WebJS").getClass().getName());
    }
}
