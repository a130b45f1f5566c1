/*
 * Handles navigation, page-finish and error events for the activity's WebView, giving the
 * activity.gemini hooks the first say on each. A link loads in place when gOnLoad returns true or
 * the link points into bundled assets; otherwise it is handed to another app with an ACTION_VIEW
 * intent. After each page finishes, the cookies for its URL are saved to prefs under "cookies".
 * For an error, gOnError decides whether to go on; a known error code is then mapped to a string
 * resource and shown as an HTML status page. The request-based error callback forwards only
 * main-frame errors into the integer-code one.
 */
package com.gallebex.gemini;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import prefs.PrefsEditor;
import prefs.PrefsStore;

public final class AppWebViewClient extends WebViewClient {

    public final MainActivity activity;

    public AppWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself, so a true from gOnLoad means the
        // page stays inside the app.
        if (activity.gemini.gOnLoad(view, url)) {
            return false;
        }
        if (url.startsWith("file:///android_asset/")) {
            return false;
        }
        // FLAG_ACTIVITY_NEW_TASK starts the target app in its own task. If no app can open the
        // URL, startActivity throws, and the catch returns false so the WebView tries to load the
        // URL itself.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // getCookie returns null when the URL has no cookies; in that case, or when prefs is null,
        // the stored value is left as it was.
        String cookies = CookieManager.getInstance().getCookie(url);
        PrefsStore prefs = activity.prefs;
        if (cookies != null && prefs != null) {
            PrefsEditor editor = prefs.edit();
            editor.putString("cookies", cookies);
            editor.apply();
        }
        // The hook runs whether or not any cookies were saved.
        activity.gemini.gOnPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // A false from gOnError means the hook has handled the error itself, and no built-in page
        // is shown.
        if (!activity.gemini.gOnError(view, failingUrl, errorCode, description)) {
            return;
        }

        final int resId;
        // Codes not listed here reach the default branch and return without showing a page.
        switch (errorCode) {
            case ERROR_AUTHENTICATION:           resId = R.string.err_net_authentication;           break;
            case ERROR_BAD_URL:                  resId = R.string.err_net_bad_url;                  break;
            case ERROR_CONNECT:                  resId = R.string.err_net_connect;                  break;
            case ERROR_FAILED_SSL_HANDSHAKE:     resId = R.string.err_net_failed_ssl_handshake;     break;
            case ERROR_FILE:                     resId = R.string.err_net_file;                     break;
            case ERROR_FILE_NOT_FOUND:           resId = R.string.err_net_file_not_found;           break;
            case ERROR_HOST_LOOKUP:              resId = R.string.err_net_host_lookup;              break;
            case ERROR_IO:                       resId = R.string.err_net_io;                       break;
            case ERROR_PROXY_AUTHENTICATION:     resId = R.string.err_net_proxy_authentication;     break;
            case ERROR_REDIRECT_LOOP:            resId = R.string.err_net_redirect_loop;            break;
            case ERROR_TIMEOUT:                  resId = R.string.err_net_timeout;                  break;
            case ERROR_TOO_MANY_REQUESTS:        resId = R.string.err_net_too_many_requests;        break;
            case ERROR_UNKNOWN:                  resId = R.string.err_net_unknown;                  break;
            case ERROR_UNSAFE_RESOURCE:          resId = R.string.err_net_unsafe_resource;          break;
            case ERROR_UNSUPPORTED_AUTH_SCHEME:  resId = R.string.err_net_unsupported_auth_scheme;  break;
            case ERROR_UNSUPPORTED_SCHEME:       resId = R.string.err_net_unsupported_scheme;       break;
            default: return;
        }

        // The body is a heading and a rule, then the localized message for the code, then the
        // WebView's own description.
        String body = "<h3>ERROR</h3><hr>"
                + activity.getString(resId)
                + "<br>" + description;
        MainActivity.showStatusPage(failingUrl, body);
    }

    /**
     * Forwards main-frame errors to the legacy error handler.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            // Subframe failures, such as a broken image or iframe, are dropped. The description is
            // a CharSequence, so it is converted to String for the legacy signature.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                    request.getUrl().toString());
        }
    }
}
