/*
 * At startup, after the base MultiDexApplication setup, logs five fixed configuration name/value
 * lines under the tag MP3_APP. It changes no state.
 */
package com.elvirio;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MP3_APP", "DEFAULT_SEARCH = https://mp3search.example/");
        Log.d("MP3_APP", "FB_ADS_BANNER_PLACEMENT_ID = YOUR_BANNER_PLACEMENT_ID");
        Log.d("MP3_APP", "FB_ADS_INTERSTITIAL_PLACEMENT_ID = YOUR_INTERSTITIAL_PLACEMENT_ID");
        Log.d("MP3_APP", "PUBLISHER_ID = YOUR_PUBLISHER_ID");
        Log.d("MP3_APP", "APPLICATION_ID = com.dmp3.browser");
    }
}
