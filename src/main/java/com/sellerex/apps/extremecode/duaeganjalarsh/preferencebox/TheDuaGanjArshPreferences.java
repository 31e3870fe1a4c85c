/*
 * Wraps one private SharedPreferences file holding two string settings, with a writer and a reader
 * for each. Every instance opens the file and an editor in its constructor, and callers create a
 * new instance for each call. Values are stored as strings such as "screenOn" rather than
 * booleans, and PreferencesChecker decides what each string means.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.preferencebox;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;

public class TheDuaGanjArshPreferences {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * This is the file name under which the settings live. Changing it would make previously saved
     * settings unreachable.
     */
    private final String DUA_GANJ_ARSH_PREFS_NAME = "dua_ganj_arsh_appuser_prefer";
    /**
     * These keys are also used as the map keys returned by the getters. PreferencesChecker looks
     * them up by the same literal text.
     */
    public static final String SCREEN_ON_OFF= "screenonoff";
    public static final String HORIZONTAL_ON_OFF= "horizontalonoff";
    public static final String VERTICAL_ON_OFF= "verticalonoff";

    public TheDuaGanjArshPreferences(Context context)
    {
        preferences = context.getSharedPreferences(DUA_GANJ_ARSH_PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }//end constructor


    public void createHorizontalScreenPreferences(String horizontalonoff) {
        try
        {
            editor.putString(HORIZONTAL_ON_OFF, horizontalonoff);
            // commit writes synchronously on the calling thread, so the value is stored by the
            // time this returns.
            editor.commit();
        }
        catch (Exception e)
        {
            Log.e("xception","from createScreenOnOffPreferences "+e.toString());
        }
    }//end create horizontal screen preferences

    public void createScreenOnOffPreferences(String screen) {
        try
        {
            editor.putString(SCREEN_ON_OFF, screen);
            editor.commit();
        }
        catch (Exception e)
        {
            Log.e("xception","from createScreenOnOffPreferences "+e.toString());
        }
    }//end create screen on off preferences

    public HashMap<String, String> getHorizontalScreenPreferences() {


        // Use hash map to store our data
        HashMap<String, String> user;

        try {
            // We create a new HashMap
            user = new HashMap<>();
            // The map always has exactly one entry. Its value is null when the setting was never
            // written, and PreferencesChecker treats that as missing.
            user.put(HORIZONTAL_ON_OFF, preferences.getString(HORIZONTAL_ON_OFF, null));

            return user;
        }
        catch (Exception e)
        {
            Log.e("xception","from getScreenOnOffPreferences "+e.toString());
            // On failure this returns null. The caller's get then throws a NullPointerException,
            // which is handled the same way as a missing value.
            return null;
        }

    }//end getHorizontalScreenPreferences


    public HashMap<String, String> getScreenOnOffPreferences() {


        // Use hash map to store our data
        HashMap<String, String> user;

        try {
            // We create a new HashMap
            user = new HashMap<>();
            user.put(SCREEN_ON_OFF, preferences.getString(SCREEN_ON_OFF, null));


            return user;
        }
        catch (Exception e)
        {
            Log.e("xception","from getScreenOnOffPreferences "+e.toString());
            return null;
        }

    }//end getScreenOnOffPreferences
}//end class
