/*
 * Sets up Stetho with its default settings and the ad SDK once per process, before any activity is
 * created.
 */
package com.ab1209.fastestfinger.activities;

import android.app.Application;

import com.air.sdk.injector.AirpushSdk;
import com.facebook.stetho.Stetho;

public class FFFApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Stetho.initializeWithDefaults(this);
        AirpushSdk.init(this);
    }
}
