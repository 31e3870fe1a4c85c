/*
 * Loads the two stored display settings into IndexActivity's static flags and writes a default
 * when a setting is missing. The context passed in is kept in a static field that both private
 * checks read, so they work only after checkDuaGanjArshPreferences has set it. Screen-on defaults
 * to off and horizontal defaults to on.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.preferencebox;

import android.content.Context;
import android.util.Log;

import com.sellerex.apps.extremecode.duaeganjalarsh.indexbox.IndexActivity;

import java.util.HashMap;

public class PreferencesChecker {


    private static Context context;

    public static void checkDuaGanjArshPreferences(Context cntx)
    {
        try
        {
            // The context is held statically and replaced on each call; callers pass the
            // application context.
            context = cntx;
            checkScreenOnOffSettings();
            checkHorizontalScreen();
        }
        catch (Exception e)
        {
            Log.e("xception","from checkICamSelfiePreferences "+e.toString());
        }
    }//end check preferences

    private static void checkHorizontalScreen()
    {
        try
        {
            try
            {
                HashMap<String, String> hashMap = new TheDuaGanjArshPreferences(context).getHorizontalScreenPreferences();



                // Only the exact stored string "horizontalScreenOff" gives false, and any other
                // non-null value gives true. A missing value makes get return null, so equals
                // throws the NullPointerException handled below.
                if (hashMap.get("horizontalonoff").equals("horizontalScreenOff"))
                    IndexActivity.isHorizontalScreen = false;
                else
                {
                    if (hashMap.get("horizontalonoff").equals("horizontalScreenOff"))
                        new TheDuaGanjArshPreferences(context).createHorizontalScreenPreferences("horizontalScreenOn");

                    IndexActivity.isHorizontalScreen = true;
                }


            }
            catch (NullPointerException e) {
                new TheDuaGanjArshPreferences(context).createHorizontalScreenPreferences("horizontalScreenOn");
                IndexActivity.isHorizontalScreen = true;
            }
        }
        catch (Exception e)
        {
            Log.e("xception","from isHorizontalScreen"+e.toString());
        }
    }//end isHorizontalScreen preferences

    private static void checkScreenOnOffSettings()
    {
        try
        {
            try
            {
                HashMap<String, String> hashMap = new TheDuaGanjArshPreferences(context).getScreenOnOffPreferences();



                // Only the exact string "screenOn" turns the flag on. Any other stored value
                // leaves the screen free to sleep.
                if (hashMap.get("screenonoff").equals("screenOn"))
                    IndexActivity.isScreenOnOff = true;
                else
                {
                    if (hashMap.get("screenonoff").equals("screenOn"))
                        new TheDuaGanjArshPreferences(context).createScreenOnOffPreferences("screenOff");

                    IndexActivity.isScreenOnOff = false;
                }


            }
            catch (NullPointerException e) {
                new TheDuaGanjArshPreferences(context).createScreenOnOffPreferences("screenOff");
                IndexActivity.isScreenOnOff = false;
            }
        }
        catch (Exception e)
        {
            Log.e("xception","from checkFaceDetector"+e.toString());
        }
    }//end check screen on off preferences

}//end class
