/*
 * Writes Android debug-level log lines whose message ends with the calling class and method in
 * brackets.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh;

import android.util.Log;

/**
 * Writes one log line that names the class and the method it comes from.
 */
public class MyMLogger {

    /**
     * For message "x", class "A" and method "b" this logs "x [A.b]" under the given tag; a null
     * part is printed as the word null by string concatenation.
     */
    public static void showMLog(String tag, String message, String fromClass, String fromMethod) {
        Log.d(tag, message + " [" + fromClass + "." + fromMethod + "]");
    }//end show log
}//end class
