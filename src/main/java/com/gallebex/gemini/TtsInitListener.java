/*
 * Receives the TextToSpeech init result: on SUCCESS it sets webJs.ttsReady; any other status only
 * logs an error and leaves the flag unchanged.
 */
package com.gallebex.gemini;

import android.speech.tts.TextToSpeech;
import android.util.Log;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final WebJS webJs;

    public TtsInitListener(WebJS webJs) {
        this.webJs = webJs;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            webJs.ttsReady = true;
        } else {
            Log.e("WebJS", "TTS Initialization failed");
        }
    }
}
