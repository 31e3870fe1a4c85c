/*
 * Stand-in for the EasyFonts library (com.vstechlab.easyfonts), which no registry here serves.
 * Only the members the app calls; each returns a real Typeface taken from the platform's own
 * font families instead of the library's bundled font files, made once and reused.
 */
package com.vstechlab.easyfonts;

import android.content.Context;
import android.graphics.Typeface;

public final class EasyFonts {

    private static Typeface robotoBold, robotoLight, robotoThin, ostrichRegular;

    private EasyFonts() {
    }

    /**
     * The context goes unused here, while the library reads its font files through the context's
     * assets.
     */
    public static Typeface robotoBold(Context context) {
        if (robotoBold == null) robotoBold = Typeface.create("sans-serif", Typeface.BOLD);
        return robotoBold;
    }

    public static Typeface robotoLight(Context context) {
        if (robotoLight == null) robotoLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
        return robotoLight;
    }

    public static Typeface robotoThin(Context context) {
        if (robotoThin == null) robotoThin = Typeface.create("sans-serif-thin", Typeface.NORMAL);
        return robotoThin;
    }

    public static Typeface ostrichRegular(Context context) {
        if (ostrichRegular == null) ostrichRegular = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        return ostrichRegular;
    }
}
