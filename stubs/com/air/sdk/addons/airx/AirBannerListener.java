// Stand-in for the ad SDK, which can't be had here: the banner callbacks the screens override.
package com.air.sdk.addons.airx;

import android.view.View;

public interface AirBannerListener {
    void onAdLoaded(View bannerAd);

    void onAdFailed(String adError);

    void onAdClicked();

    void onAdClosed();

    void onLeaveApplication();
}
