/*
 * Stand-in for the AdMob SDK's com.google.android.gms.ads.AdSize, an ad service that is not
 * rebuilt here: the two banner sizes the app asks for, in dp.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
