/*
 * Starts MainActivity under Robolectric before each test, then drives the handlers attached to the
 * static WebView through their shadows and checks the visible outcome of each: loaded URLs,
 * started intents, saved cookies, status pages, permission answers, file chooser results, queued
 * downloads, toasts, evaluated JavaScript and speech. Each test reads MainActivity.webView after
 * setup, so it gets the WebView built for that test. The handlers are reached only through the
 * WebView, and the first test checks their runtime types.
 */
package com.gallebex.gemini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import scanner.BarcodeScanner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;

    @Before
    public void startApp() {
        // setup runs create, start and resume, so onCreate has built the WebView and started
        // loading the site before any test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = MainActivity.webView;
        shadowWebView = shadowOf(webView);
    }

    @Test
    public void startLoadsTheSiteWithEveryHandlerJoined() {
        assertEquals("https://app.example/", shadowWebView.getLastLoadedUrl());
        assertTrue(shadowWebView.getWebViewClient() instanceof AppWebViewClient);
        assertTrue(shadowWebView.getWebChromeClient() instanceof WebChromeHandler);
        assertTrue(shadowWebView.getDownloadListener() instanceof WebDownloadListener);
        assertTrue(shadowWebView.getJavascriptInterface("WebJS") instanceof WebJS);
        // JavaScript must be on for the WebJS bridge and evaluateJavascript to work.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void appAndAssetLinksStayInsideOthersOpenOutside() {
        WebViewClient client = shadowWebView.getWebViewClient();
        ShadowActivity shadowActivity = shadowOf(activity);
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://app.example/orders"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/help.html"));
        // No activity is started for in-app links.
        assertNull(shadowActivity.getNextStartedActivity());

        // Any other host is overridden and handed to the system as an ACTION_VIEW intent for the
        // same URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://other.example/page"));
        Intent intent = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://other.example/page", intent.getDataString());
    }

    @Test
    public void finishedPageSavesItsCookies() {
        // The cookie is set first so that onPageFinished has something to copy.
        CookieManager.getInstance().setCookie("https://app.example/", "sid=42");
        shadowWebView.getWebViewClient().onPageFinished(webView, "https://app.example/");
        // The cookie string is saved under the key "cookies" in the same "prefs" file MainActivity
        // opens.
        assertEquals("sid=42",
                activity.getSharedPreferences("prefs", Activity.MODE_PRIVATE).getString("cookies", null));
    }

    @Test
    public void listedMainFrameErrorShowsTheStatusPage() {
        WebViewClient client = shadowWebView.getWebViewClient();
        // An unknown error code is not on the list, and an error for a subresource is not for the
        // main frame, so neither may load a status page.
        client.onReceivedError(webView, 12345, "odd", "https://app.example/");
        client.onReceivedError(webView, subresource(), null);
        // null shows that loadDataWithBaseURL has not been called yet.
        assertNull(shadowWebView.getLastLoadDataWithBaseURL());

        client.onReceivedError(webView, WebViewClient.ERROR_TIMEOUT, "net::ERR_TIMED_OUT", "https://app.example/a");
        ShadowWebView.LoadDataWithBaseURL page = shadowWebView.getLastLoadDataWithBaseURL();
        // The page body is a heading, a rule, the localized text for the timeout code, then the
        // raw description after a line break.
        assertEquals("<h3>ERROR</h3><hr>" + activity.getString(R.string.err_net_timeout)
                + "<br>net::ERR_TIMED_OUT", page.data);
        // The failing URL becomes the history URL, matching the last argument of showStatusPage.
        assertEquals("https://app.example/a", page.historyUrl);
    }

    @Test
    public void locationPromptIsAnsweredWithOrAfterThePermission() {
        List<String> answers = new ArrayList<>();
        android.webkit.GeolocationPermissions.Callback callback =
                (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowWebView.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://app.example", callback);
        // With the permission granted, the prompt is answered at once with allow true and retain
        // false.
        assertEquals(List.of("https://app.example true false"), answers);

        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowWebView.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://app.example", callback);
        // When denied there is no answer yet; instead the activity asks for the permission with
        // request code 1.
        assertEquals(1, answers.size());
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Delivering a denied result by hand makes onRequestPermissionsResult answer the waiting
        // callback with allow false.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("https://app.example false false", answers.get(1));
    }

    @Test
    public void chosenImageReachesThePage() {
        List<Uri[]> results = new ArrayList<>();
        // Returning true tells the WebView that the app will answer the callback.
        assertTrue(shadowWebView.getWebChromeClient().onShowFileChooser(webView, results::add, null));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        // The started intent is a chooser wrapping a content intent in EXTRA_INTENT, and that
        // intent must ask for images.
        Intent content = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("image/*", content.getType());

        Uri image = Uri.parse("content://images/1");
        // RESULT_OK with data delivers a one-element array holding the picked URI.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
        // A second chooser is opened before the cancelled result, because the first callback was
        // cleared after its answer.
        shadowWebView.getWebChromeClient().onShowFileChooser(webView, results::add, null);
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(image, results.get(0)[0]);
        // A cancelled pick reaches the page as null.
        assertNull(results.get(1));
    }

    @Test
    public void downloadIsEnqueuedWithTheCookieOnlyForTheApp() {
        CookieManager.getInstance().setCookie("https://app.example/", "sid=42");
        CookieManager.getInstance().setCookie("https://other.example/", "sid=7");
        // The content disposition supplies the file name shown in the toast and used as the
        // download title.
        shadowWebView.getDownloadListener().onDownloadStart("https://app.example/files/report.pdf",
                "ua", "attachment; filename=report.pdf", "application/pdf", 10);
        assertEquals(activity.getString(R.string.msg_downloading, "report.pdf"), ShadowToast.getTextOfLatestToast());
        // A null disposition and a foreign host: this request must go out without the app's
        // cookie.
        shadowWebView.getDownloadListener().onDownloadStart("https://other.example/list.pdf",
                "ua", null, "application/pdf", 10);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest app = shadowOf(downloads.getRequest(0));
        assertEquals("report.pdf", app.getTitle().toString());
        Map<String, String> headers = headers(app);
        // The app's request carries only the app host's cookie.
        assertEquals("sid=42", headers.get("Cookie"));
        // The User-Agent header matches buildUserAgent, the WebView's default string.
        assertEquals(activity.buildUserAgent(), headers.get("User-Agent"));
        // The other host's request has no Cookie header even though that host has a cookie of its
        // own.
        assertFalse(headers(shadowOf(downloads.getRequest(1))).containsKey("Cookie"));
    }

    @Test
    public void scannedBarcodeFillsTheElementAndOtherOutcomesShowToasts() {
        WebJS webJs = (WebJS) shadowWebView.getJavascriptInterface("WebJS");
        webJs.scanBarcode("code");
        // scanned hands a value to the success callback that scanBarcode registered; the
        // apostrophe tests escaping.
        BarcodeScanner.scanned("A'1");
        assertEquals(activity.getString(R.string.msg_barcode_success, "A'1"), ShadowToast.getTextOfLatestToast());
        // The injected script must look up element "code" and set its value with the quote escaped
        // as \', so the value cannot end the JavaScript string early.
        assertTrue(shadowWebView.getLastEvaluatedJavascript(),
                shadowWebView.getLastEvaluatedJavascript().contains("getElementById('code'); if(e){ e.value='A\\'1';"));

        // A new scan is started before each outcome, so each outcome goes to a fresh set of
        // callbacks.
        webJs.scanBarcode("code");
        BarcodeScanner.cancel();
        assertEquals(activity.getString(R.string.msg_barcode_cancelled), ShadowToast.getTextOfLatestToast());
        webJs.scanBarcode("code");
        BarcodeScanner.fail(new Exception("no camera"));
        // The failure toast includes the exception's message.
        assertEquals(activity.getString(R.string.msg_barcode_failed, "no camera"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speechWaitsForASuccessfulInit() {
        WebJS webJs = (WebJS) shadowWebView.getJavascriptInterface("WebJS");
        // The init listener handed to TextToSpeech is taken from the shadow so the test can run
        // init by hand.
        TextToSpeech.OnInitListener init = shadowOf(webJs.tts).getOnInitListener();
        // A failed init leaves ttsReady false, so speak drops the text.
        init.onInit(TextToSpeech.ERROR);
        webJs.speak("too early");
        assertNull(shadowOf(webJs.tts).getLastSpokenText());

        init.onInit(TextToSpeech.SUCCESS);
        webJs.speak("hello");
        // After a successful init the text reaches the engine.
        assertEquals("hello", shadowOf(webJs.tts).getLastSpokenText());
    }

    /**
     * Turns the request's header pairs into a map; a repeated header name keeps its last value.
     */
    private static Map<String, String> headers(ShadowDownloadManager.ShadowRequest request) {
        Map<String, String> headers = new java.util.HashMap<>();
        for (Pair<String, String> header : request.getRequestHeaders()) {
            headers.put(header.first, header.second);
        }
        return headers;
    }

    /**
     * A non-main-frame request for an image, used to show that subresource errors load no status
     * page.
     */
    private static WebResourceRequest subresource() {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://app.example/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
