/*
 * Base Activity that builds the click interstitial and banner AdViews from string resources and
 * asks each to load. initInterstitialAdForClickEvents keeps the interstitial in a field and
 * publishes this handler as the static instance, so getInstance returns null until some screen has
 * called it and afterwards returns the handler that called it last. Both setup methods catch every
 * exception and only log it under the tag xception.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.adsbox;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sellerex.apps.extremecode.duaeganjalarsh.R;

/**
 * Base activity of the screens that show ads: the banner and the interstitial shown on clicks.
 */
public class AdMobsHandler extends Activity {

    /**
     * The handler whose interstitial was set up last, so that every screen's show() reaches a
     * loaded interstitial.
     */
    private static AdMobsHandler instance;

    private InterstitialAd interstitialAdForClicksEvents;

    public static AdMobsHandler getInstance() {
        return instance;
    }

    public InterstitialAd getInterstitialAdForClicksEvents() {
        return interstitialAdForClicksEvents;
    }

    public void initInterstitialAdForClickEvents(Activity activity) {
        try {
            // Each call replaces the field, so an earlier interstitial on this handler is dropped.
            interstitialAdForClicksEvents = new InterstitialAd(activity);
            interstitialAdForClicksEvents.setAdUnitId(activity.getResources().getString(R.string.interstitial_ad_unit_id));
            interstitialAdForClicksEvents.loadAd(new AdRequest.Builder().build());
            // Set only after the ad unit id and load request succeed, so a throwing setup never
            // exposes this handler through getInstance.
            instance = this;
        } catch (Exception e) {
            Log.e("xception", "from initInterstitialAdForClickEvents " + e.toString());
        }
    }//end init interstitial

    /**
     * Adds a loaded banner to the given container, a large one when isLargeBanner is true.
     */
    public void onShowAdMobs(Activity activity, LinearLayout adContainer, boolean isLargeBanner) {
        try {
            AdView adView = new AdView(activity);
            // For example, false gives AdSize.BANNER and true gives AdSize.LARGE_BANNER.
            adView.setAdSize(isLargeBanner ? AdSize.LARGE_BANNER : AdSize.BANNER);
            adView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
            // The view is added before loading, so the container keeps the AdView even when loadAd
            // throws and the failure is only logged.
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Log.e("xception", "from onShowAdMobs " + e.toString());
        }
    }//end show banner
}//end class
