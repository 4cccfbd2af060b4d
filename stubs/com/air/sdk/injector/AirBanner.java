// Stand-in for the ad SDK, which can't be had here: loadAd hands the listener one plain
// placeholder banner view; nothing is fetched.
package com.air.sdk.injector;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.air.sdk.addons.airx.AirBannerListener;

public class AirBanner {
    private final Activity activity;
    private AirBannerListener listener;

    public AirBanner(Activity activity) {
        this.activity = activity;
    }

    public void setAdListener(AirBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(int placement) {
        if (listener == null) return;
        TextView banner = new TextView(activity);
        banner.setText("Ad banner");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        listener.onAdLoaded(banner);
    }
}
