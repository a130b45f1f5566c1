/*
 * Passes WebView downloads to the system DownloadManager. The activity is held weakly, and the
 * download is dropped silently once the activity is gone. The file name is guessed from the URL,
 * Content-Disposition and MIME type, and the file is saved to the public Downloads directory with
 * a notification that stays after completion. A Cookie header is added only for URLs that start
 * with the app's own prefix, while the User-Agent always comes from activity.buildUserAgent.
 */
package com.gallebex.gemini;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import java.lang.ref.WeakReference;

public final class WebDownloadListener implements DownloadListener {

    public final WeakReference<MainActivity> activityRef;

    public WebDownloadListener(MainActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onDownloadStart(String url, String userAgent,
                                String contentDisposition, String mimetype,
                                long contentLength) {
        MainActivity activity = activityRef.get();
        if (activity == null) return;

        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        boolean isAuth = url.startsWith("https://app.example");

        // The downloading toast is shown before the request is built, so a later failure adds a
        // second toast.
        MainActivity.showToast(activity.getString(R.string.msg_downloading, fileName));

        try {
            // DownloadManager.Request throws IllegalArgumentException for schemes other than http
            // or https; that exception lands in the catch below.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimetype);

            // Session cookies are only forwarded for the app's own host
            if (isAuth) {
                String authCookie = CookieManager.getInstance().getCookie(url);
                if (authCookie != null) {
                    request.addRequestHeader("Cookie", authCookie);
                }
            }

            request.addRequestHeader("User-Agent", activity.buildUserAgent());

            request.setTitle(fileName);
            request.setDescription(activity.getString(R.string.msg_download_description));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The guessed fileName is both the notification title and the file name in Downloads.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            DownloadManager dm =
                    (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            // If the service is unavailable, nothing is enqueued and no failure toast is shown.
            if (dm != null) dm.enqueue(request);

        } catch (Exception e) {
            Log.e("MainActivity", "Download failed", e);
            MainActivity.showToast(
                    activity.getString(R.string.msg_download_failed, e.getMessage()));
        }
    }
}
