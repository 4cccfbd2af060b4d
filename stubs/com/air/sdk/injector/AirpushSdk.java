// Stand-in for the ad SDK, which can't be had here: init does nothing.
package com.air.sdk.injector;

import android.content.Context;

public class AirpushSdk {
    public static void init(Context context) {
    }
}
