/*
 * Answers two WebView prompts on behalf of the activity. For geolocation, it stores the origin and
 * callback on the activity first. If location permission is already granted, it grants at once;
 * otherwise it requests the permission with request code 1 and leaves the stored callback for the
 * activity to answer. For file choosing, it stores the callback in static
 * MainActivity.fileChooserCallback and opens an image-only chooser, also with request code 1.
 */
package com.gallebex.gemini;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import permission.PermissionHelper;

public final class WebChromeHandler extends WebChromeClient {

    public final MainActivity activity;

    public WebChromeHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        activity.geoOrigin   = origin;
        activity.geoCallback = callback;
        if (PermissionHelper.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The arguments are allow=true and retain=false, so the WebView does not remember the
            // grant and will ask again next time.
            callback.invoke(origin, true, false);
        } else {
            PermissionHelper.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        MainActivity.fileChooserCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(
                Intent.createChooser(intent, activity.getString(R.string.msg_pilih_gambar)), 1);
        // Returning true tells the WebView that the app now owns filePathCallback and will call
        // it.
        return true;
    }
}
