/*
 * Shows a fixed sequence of sixteen image pages in a RecyclerView and handles the back key.
 * onCreate runs PreferencesChecker first, then reads the static flags IndexActivity.isScreenOnOff
 * and IndexActivity.isHorizontalScreen. These decide whether the screen is kept on and which way
 * the list scrolls. onResume repeats the screen-on check. The interstitial prepared through the
 * AdMobsHandler base is shown when the back key closes the activity.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.readerbox;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellerex.apps.extremecode.duaeganjalarsh.R;
import com.sellerex.apps.extremecode.duaeganjalarsh.adapterbox.AyatAdapter;
import com.sellerex.apps.extremecode.duaeganjalarsh.adsbox.AdMobsHandler;
import com.sellerex.apps.extremecode.duaeganjalarsh.indexbox.IndexActivity;
import com.sellerex.apps.extremecode.duaeganjalarsh.modelbox.AyatModel;
import com.sellerex.apps.extremecode.duaeganjalarsh.preferencebox.PreferencesChecker;

import java.util.ArrayList;

public class TheAyatReader extends AdMobsHandler {
    /**
     * Only one of the two managers is created, chosen by the orientation flag in onCreate; the
     * other stays null.
     */
    private LinearLayoutManager horizontalLayoutManager;
    private LinearLayoutManager verticalLayoutManager;
    private AyatAdapter ayatAdapter;
    private RecyclerView recyclerView;
    /**
     * One AyatModel per page, in reading order; the adapter is given this list in onCreate before
     * prepareAyat fills it.
     */
    private ArrayList<AyatModel> ayatModelsList = new ArrayList<>();

    /**
     * Appends sixteen models, from ayatone through ayatsixteen, in that order, so a model's list
     * index is its page position. A failure part way is only logged, which leaves the pages added
     * so far in the list.
     */
    private void prepareAyat() {
        try {
            AyatModel ayatModel = new AyatModel(R.drawable.ayatone);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayattwo);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayatthree);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayatfour);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayatfive);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayatsix);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayatseven);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayateight);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayatnine);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayatten);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayateleven);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayattwelve);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayatthirteen);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayatfourteen);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayatfifteen);
            ayatModelsList.add(ayatModel);
            ayatModel = new AyatModel(R.drawable.ayatsixteen);
            ayatModelsList.add(ayatModel);

        } catch (Exception ex) {
            Log.e("xception", "from prepare ayat " + ex.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // this call must stay ahead of that line.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_the_ayat_reader);
        // Prepares the interstitial that onKeyDown later shows, so it runs before the back key can
        // be handled.
        super.initInterstitialAdForClickEvents(this);
        try {
            PreferencesChecker.checkDuaGanjArshPreferences(TheAyatReader.this.getApplicationContext());
            if (IndexActivity.isScreenOnOff)
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Empties the list so that, once prepareAyat runs, it holds exactly the sixteen pages.
            ayatModelsList.clear();
            recyclerView = findViewById(R.id.organism_recycler_view);
            ayatAdapter = new AyatAdapter(ayatModelsList , TheAyatReader.this);
            if (IndexActivity.isHorizontalScreen){
                horizontalLayoutManager = new LinearLayoutManager(TheAyatReader.this.getApplicationContext() , LinearLayoutManager.HORIZONTAL, false);
                // With reverse layout, item 0 sits at the right edge and later pages follow to its
                // left, so horizontal paging runs right to left.
                horizontalLayoutManager.setReverseLayout(true);
                recyclerView.setLayoutManager(horizontalLayoutManager);
            }else {
                verticalLayoutManager = new LinearLayoutManager(TheAyatReader.this.getApplicationContext() , LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(verticalLayoutManager);
            }
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(ayatAdapter);
            // Runs after setAdapter with no notify call in between, so the pages reach the adapter
            // only through the list object it already received.
            prepareAyat();
        }catch (Exception e){Log.e("xception" , "from oncreate theayatreader "+e.toString());}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super.onKeyDown never sees it; the ad is shown
        // before finish closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdMobsHandler.getInstance().getInterstitialAdForClicksEvents().show();
            TheAyatReader.this.finish();
            return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences are checked again on resume so a setting changed elsewhere can add or clear
        // the keep-screen-on flag.
        PreferencesChecker.checkDuaGanjArshPreferences(TheAyatReader.this.getApplicationContext());
        if (IndexActivity.isScreenOnOff)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
