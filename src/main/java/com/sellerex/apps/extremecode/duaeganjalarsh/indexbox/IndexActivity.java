/*
 * Home screen that loads the two saved display settings into static flags, shows a banner ad,
 * prepares an interstitial ad, and sends taps to sharing, the store, the about screen or the
 * reader. onCreate refreshes the flags through PreferencesChecker before defineGUIVariables,
 * because the switches take their starting state from those flags. Each switch change shows the
 * interstitial, updates its static flag and saves the choice through PreferenceWriterMode. The
 * four navigation rows share one timestamp, so a tap on any row within a second of the last
 * accepted tap is dropped.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.indexbox;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellerex.apps.extremecode.duaeganjalarsh.R;
import com.sellerex.apps.extremecode.duaeganjalarsh.abouterbox.AbouterActivity;
import com.sellerex.apps.extremecode.duaeganjalarsh.adsbox.AdMobsHandler;
import com.sellerex.apps.extremecode.duaeganjalarsh.appclosebox.AppCloserUtility;
import com.sellerex.apps.extremecode.duaeganjalarsh.appraterbox.AppRaterUtility;
import com.sellerex.apps.extremecode.duaeganjalarsh.fcmbox.FCMTokenGeneratorUtility;
import com.sellerex.apps.extremecode.duaeganjalarsh.preferencebox.PreferenceWriterMode;
import com.sellerex.apps.extremecode.duaeganjalarsh.preferencebox.PreferencesChecker;
import com.sellerex.apps.extremecode.duaeganjalarsh.readerbox.TheAyatReader;
import com.suke.widget.SwitchButton;
import com.vstechlab.easyfonts.EasyFonts;

public class IndexActivity extends AdMobsHandler {

    private RelativeLayout layoutStarter;
    private LinearLayout layoutShareApp;
    private LinearLayout layoutMoreApps;
    private LinearLayout layoutAbouter;
    private TextView ayatstarter;
    private TextView aboutapp;
    private TextView moreapps;
    private TextView shareapp;
    private TextView readersettext;
    private TextView screentext;
    private TextView horizontaltext;
    private SwitchButton checkScreenOnOff, checkHorizontalScreen;
    //ignore repeated clicks within one second
    private long mLastClickTime = 0;

    /**
     * Only isHorizontalScreen has an initializer, so isScreenOnOff starts false and
     * isHorizontalScreen starts true until PreferencesChecker overwrites both from storage. They
     * are static, so they outlive this activity and are written from PreferencesChecker.
     */
    public static boolean isScreenOnOff, isHorizontalScreen = true;

    /**
     * Looks up the views and applies fonts. Any failure is caught and logged, so fields assigned
     * after the failing step stay null, and the listener setup in onCreate depends on them.
     */
    private void defineGUIVariables() {
        try {
            layoutAbouter = findViewById(R.id.aboutlay);
            layoutMoreApps = findViewById(R.id.morelay);
            layoutShareApp = findViewById(R.id.sharelay);
            layoutStarter = findViewById(R.id.starterlay);
            checkScreenOnOff = findViewById(R.id.screencheck);
            checkHorizontalScreen = findViewById(R.id.horizontalcheck);


            ayatstarter = findViewById(R.id.ayatstarter);
            aboutapp = findViewById(R.id.aboutapp);
            moreapps = findViewById(R.id.moreapps);
            shareapp = findViewById(R.id.shareapp);
            screentext = findViewById(R.id.screentext);
            horizontaltext = findViewById(R.id.horizontaltext);
            readersettext = findViewById(R.id.readersettext);

            ayatstarter.setTypeface(EasyFonts.robotoLight(this));
            aboutapp.setTypeface(EasyFonts.robotoThin(this));
            moreapps.setTypeface(EasyFonts.robotoThin(this));
            shareapp.setTypeface(EasyFonts.robotoThin(this));
            screentext.setTypeface(EasyFonts.robotoThin(this));
            horizontaltext.setTypeface(EasyFonts.robotoThin(this));
            readersettext.setTypeface(EasyFonts.robotoBold(this));


            // The switch state mirrors the static flags, so those must already be loaded.
            // setChecked runs here before onCreate attaches the listeners, so no ad or preference
            // write fires for this initial state.
            if (isScreenOnOff)//get the saved settings whether it's true or false
                checkScreenOnOff.setChecked(true);
            else
                checkScreenOnOff.setChecked(false);

            if (isHorizontalScreen)//get the saved settings whether it's true or false
                checkHorizontalScreen.setChecked(true);
            else
                checkHorizontalScreen.setChecked(false);


        } catch (Exception e) {
            Log.e("xception", "from defineGUIVariables index " + e.toString());
        }
    }//end define variables


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        // The flags are refreshed from storage first because defineGUIVariables and the
        // keep-screen-on check below both read them.
        PreferencesChecker.checkDuaGanjArshPreferences(getApplicationContext());


        //show ad mobs - Banner
        super.onShowAdMobs(this, findViewById(R.id.indexad), false);

        // Sets up the click-event interstitial that both switch listeners later show through
        // AdMobsHandler.getInstance().
        super.initInterstitialAdForClickEvents(this);


        defineGUIVariables();


        //rate the app
        AppRaterUtility.rateApp(this);

        // The keep-screen-on flag is added here and in onResume; the screen switch adds or clears it.
        if (isScreenOnOff)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        //Screen On Off Checked Listener
        checkScreenOnOff.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                //show admobs - Interstitial
                AdMobsHandler.getInstance().getInterstitialAdForClicksEvents().show();

                // The static flag, the stored string and the window flag change together, so a
                // later reread in onResume gives the same state. For example, turning the switch
                // off stores "screenOff", which PreferencesChecker reads back as false.
                if (isChecked) {
                    isScreenOnOff = true;
                    PreferenceWriterMode.writeScreenOn(getApplicationContext());
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    isScreenOnOff = false;
                    PreferenceWriterMode.writeScreenOff(getApplicationContext());
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }


            }
        });//end checked listener


        //Screen horizontal Checked Listener
        checkHorizontalScreen.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                //show admobs - Interstitial
                AdMobsHandler.getInstance().getInterstitialAdForClicksEvents().show();

                // Only the static flag and the stored value change here; this screen's window
                // flags are not touched.
                if (isChecked) {
                    isHorizontalScreen = true;
                    PreferenceWriterMode.writeHorizontalScreenOn(getApplicationContext());
                } else {
                    isHorizontalScreen = false;
                    PreferenceWriterMode.writeHorizontalScreenOff(getApplicationContext());
                }


            }
        });//end checked listener


        //navigations events
        layoutShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the debounce, and mLastClickTime is shared by all four rows. For
                // example, an accepted tap at 5000 ms followed by a tap at 5600 ms returns early
                // because 600 < 1000, while a tap at 6000 ms goes through. elapsedRealtime does
                // not jump when the wall clock is changed.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Builds a plain-text share with the app name as subject and a store link made
                // from this package name. The chooser asks the user for a target every time.
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                i.putExtra(android.content.Intent.EXTRA_TEXT, "I have just found this Great Islamic application " +
                        "\"" + getResources().getString(R.string.app_name) + "\"" +
                        " - Download here: " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(i, "Share via"));

            }
        });

        layoutMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Opens the developer's store page in whichever app handles a view intent for that
                // address.
                Intent inext = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(inext);


            }
        });

        layoutAbouter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent about = new Intent(getApplicationContext(), AbouterActivity.class);
                startActivity(about);


            }
        });


        layoutStarter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                Intent reader = new Intent(getApplicationContext(), TheAyatReader.class);
                startActivity(reader);


            }
        });


    }//end oncreate


    /**
     * Back opens the close dialog instead of finishing; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes Back, so this activity is not finished here. The close dialog
        // takes over from that point.
        if((keyCode == KeyEvent.KEYCODE_BACK)){
            AppCloserUtility.showAppCloseDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }//end on key down

    @Override
    public void onResume() {
        super.onResume();

        Log.e("xm","resume");
        // Rereads the settings every time this screen returns, so values stored while it was
        // paused are picked up. The keep-screen-on flag is only added here, never cleared.
        PreferencesChecker.checkDuaGanjArshPreferences(getApplicationContext());
        if (isScreenOnOff)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // Requests a messaging token on every resume, not just once.
        FCMTokenGeneratorUtility.generateFCMToken();
    }



}//end main class
