// Stand-in for the ad SDK, which can't be had here: show() opens a plain consent dialog that
// only closes; no choice is stored or sent.
package com.air.sdk.gdpr;

import android.app.Activity;
import android.app.AlertDialog;

public class ConsentBox {
    private final Activity activity;

    public ConsentBox(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("Ad consent")
                .setMessage("Stand-in for the ad SDK's consent box.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
