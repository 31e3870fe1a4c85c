/*
 * Stand-in for the AdMob SDK's com.google.android.gms.ads.AdView, an ad service that is not
 * rebuilt here: a plain View that keeps its size and unit id, and loads and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Does nothing here; AdMob's AdView fetches an ad and displays it.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
