/*
 * Stand-in for the AdMob SDK's com.google.android.gms.ads.InterstitialAd, an ad service that is
 * not rebuilt here: it keeps its unit id, and loads and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Shows nothing; AdMob's version displays the loaded full-screen ad.
     */
    public void show() {
    }
}
