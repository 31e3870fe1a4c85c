/*
 * Stand-in for the AdMob SDK's com.google.android.gms.ads.AdRequest, an ad service that is not
 * rebuilt here: an empty request, made by its Builder.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
