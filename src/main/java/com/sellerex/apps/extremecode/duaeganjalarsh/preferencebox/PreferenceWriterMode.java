/*
 * Static helpers that save each display-setting choice as a fixed string, each through a new
 * TheDuaGanjArshPreferences. The strings must match the ones PreferencesChecker compares against;
 * if only one side is changed, the loaded setting falls back to its default.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.preferencebox;

import android.content.Context;
import android.util.Log;

public class PreferenceWriterMode {

    public static void writeScreenOn(Context context)
    {
        try
        {
            // Errors are logged and not thrown. The caller's static flag change therefore stands
            // even if nothing was stored.
            new TheDuaGanjArshPreferences(context).createScreenOnOffPreferences("screenOn");
        }
        catch (Exception e)
        {
            Log.e("xception","from writeScreenOn "+e.toString());
        }
    }//end screen on


    public static void writeScreenOff(Context context)
    {
        try
        {
            new TheDuaGanjArshPreferences(context).createScreenOnOffPreferences("screenOff");
        }
        catch (Exception e)
        {
            Log.e("xception","from writeScreenOff "+e.toString());
        }
    }//end screen off


    public static void writeHorizontalScreenOn(Context context)
    {
        try
        {
            new TheDuaGanjArshPreferences(context).createHorizontalScreenPreferences("horizontalScreenOn");
        }
        catch (Exception e)
        {
            Log.e("xception","from writeHorizontalScreenOn "+e.toString());
        }
    }//end horizontal screen on


    public static void writeHorizontalScreenOff(Context context)
    {
        try
        {
            new TheDuaGanjArshPreferences(context).createHorizontalScreenPreferences("horizontalScreenOff");
        }
        catch (Exception e)
        {
            Log.e("xception","from writeHorizontalScreenOff "+e.toString());
        }
    }//end horizontal screen off


}//end class
