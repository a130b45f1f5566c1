/*
 * Builds one WebView in onCreate, attaches the app's WebView client, chrome client, download
 * listener and the WebJS bridge to it, then loads the site. The WebView is kept in a static field,
 * so the static toast and status-page helpers and UiRunnable act on the one built most recently.
 * Location and file prompts are answered in two steps: a callback waits in geoCallback or
 * fileChooserCallback, and the matching result method, keyed by request code 1, invokes it later.
 */
package com.gallebex.gemini;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import prefs.PrefsStore;

/**
 * Shows the app's site in a full-screen WebView and answers the prompts its handlers raise.
 */
public class MainActivity extends Activity {

    /** The WebView on screen, for the static helpers and UiRunnable. */
    static WebView webView;

    /** Pending file chooser, answered in onActivityResult. */
    public static ValueCallback<Uri[]> fileChooserCallback;

    public Gemini gemini;
    public PrefsStore prefs;
    /**
     * Origin of the pending location prompt, handed back to geoCallback with the answer.
     */
    public String geoOrigin;
    public GeolocationPermissions.Callback geoCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gemini = new Gemini();
        // MODE_PRIVATE keeps the "prefs" file readable only by this app.
        prefs  = new PrefsStore(getSharedPreferences("prefs", MODE_PRIVATE));

        // Assigning the static field replaces any earlier WebView, so after a recreate the static
        // helpers use the new one.
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        webView.setWebViewClient(new AppWebViewClient(this));
        webView.setWebChromeClient(new WebChromeHandler(this));
        webView.setDownloadListener(new WebDownloadListener(this));
        // Pages reach the bridge as the global WebJS object, which needs the JavaScript setting
        // enabled above.
        webView.addJavascriptInterface(new WebJS(this), "WebJS");
        setContentView(webView);
        // Loading comes last, so every handler is attached before the first request.
        webView.loadUrl("https://app.example/");
    }

    public static void showToast(String message) {
        // Uses the static WebView's context, so it works only once onCreate has run.
        Toast.makeText(webView.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows body as an HTML page; the failing URL stays in the history.
     */
    public static void showStatusPage(String url, String body) {
        // With a null base URL the page gets the about:blank origin.
        webView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", url);
    }

    public String buildUserAgent() {
        return WebSettings.getDefaultUserAgent(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && geoCallback != null) {
            // An empty grantResults, as from an interrupted request, counts as denied.
            boolean granted = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // retain false means the WebView does not remember the answer, so the site can prompt
            // again.
            geoCallback.invoke(geoOrigin, granted, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && fileChooserCallback != null) {
            // A cancelled pick or missing data gives null, which tells the WebView no file was
            // chosen.
            Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
            fileChooserCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Cleared after one answer, so a later result with code 1 is ignored.
            fileChooserCallback = null;
        }
    }
}
