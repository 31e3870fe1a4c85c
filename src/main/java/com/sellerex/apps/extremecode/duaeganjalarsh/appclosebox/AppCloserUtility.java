/*
 * Builds and shows a dialog that the user cannot cancel, listing other apps as tappable rows above
 * two buttons. A fixed list of CloserModel entries (name, store link, icon) goes to CloserAdapter,
 * which draws each row and opens its link on tap. The dialog is kept in one static field shared
 * across calls. The close-now button dismisses it, clears the field and finishes the passed
 * activity, while the close-later button only dismisses it.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.appclosebox;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sellerex.apps.extremecode.duaeganjalarsh.R;
import com.vstechlab.easyfonts.EasyFonts;

import java.util.ArrayList;

public class AppCloserUtility {

    /**
     * Holds the most recently shown dialog; each call to showAppCloseDialog overwrites it, and
     * only the close-now path sets it back to null.
     */
    private static Dialog dialog;

    public static void showAppCloseDialog(final Activity activity) {

        dialog = new Dialog(activity);
        // Back presses and outside touches do not dismiss it, so the two buttons are the only way
        // out.
        dialog.setCancelable(false);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.app_close_layout);

        TextView sheetTitle = dialog.findViewById(R.id.title);
        sheetTitle.setTypeface(EasyFonts.robotoBold(activity));

        Button closeAppNow = dialog.findViewById(R.id.btn_closenow);
        closeAppNow.setTypeface(EasyFonts.ostrichRegular(activity));

        Button closeAppLater = dialog.findViewById(R.id.btn_closelater);
        closeAppLater.setTypeface(EasyFonts.ostrichRegular(activity));

        ListView mainListView = dialog.findViewById(R.id.appslist);
        // Rows appear in the order added here, twenty entries in all; each pairs a display name,
        // the URL its row opens and a drawable id for its icon.
        ArrayList<CloserModel> tempList = new ArrayList<>();
        tempList.add(new CloserModel("Fiqri Majmooa Wazaif","https://play.google.com/store/apps/details?id=com.example.apps.majmua", R.drawable.firqri));
        tempList.add(new CloserModel("Dua Ganjul Arsh","https://play.google.com/store/apps/details?id=com.example.apps.duaeganjalarsh",R.drawable.ganj));
        tempList.add(new CloserModel("Surah Qadar","https://play.google.com/store/apps/details?id=com.example.apps.surahqadar",R.drawable.qadr));
        tempList.add(new CloserModel("Dua e Jameela","https://play.google.com/store/apps/details?id=com.example.apps.duajameela",R.drawable.jameela));
        tempList.add(new CloserModel("Saeed Al Astaghfar","https://play.google.com/store/apps/details?id=com.example.apps.saeedalastaghfar",R.drawable.saeed));
        tempList.add(new CloserModel("Dua e Saifi","https://play.google.com/store/apps/details?id=com.example.apps.duaesaifi",R.drawable.saifi));
        tempList.add(new CloserModel("Ahad Nama","https://play.google.com/store/apps/details?id=com.example.apps.ahadnaama",R.drawable.ahad));
        tempList.add(new CloserModel("Surah Shams","https://play.google.com/store/apps/details?id=com.example.apps.surahshams",R.drawable.shams));
        tempList.add(new CloserModel("Hifazat ki Dua","https://play.google.com/store/apps/details?id=com.example.apps.hifazatdua",R.drawable.hifazat));
        tempList.add(new CloserModel("Dua e Hajaat","https://play.google.com/store/apps/details?id=com.example.apps.duaehajaat",R.drawable.hajat));
        tempList.add(new CloserModel("Dua e Akasha","https://play.google.com/store/apps/details?id=com.example.apps.duaeaqaasha",R.drawable.akasha));
        tempList.add(new CloserModel("Surah Duha","https://play.google.com/store/apps/details?id=com.example.apps.surahduha",R.drawable.duha));
        tempList.add(new CloserModel("Surah Rehman","https://play.google.com/store/apps/details?id=com.example.apps.surahrehman",R.drawable.rehman));
        tempList.add(new CloserModel("Darood Lakhi","https://play.google.com/store/apps/details?id=com.example.apps.daroodlakhi",R.drawable.lkhi));
        tempList.add(new CloserModel("Dua e Mughani","https://play.google.com/store/apps/details?id=com.example.apps.duaemughani",R.drawable.mughani));
        tempList.add(new CloserModel("Ayate Sakina","https://play.google.com/store/apps/details?id=com.example.apps.ayatesakeena",R.drawable.sakina));
        tempList.add(new CloserModel("Surah Fajar","https://play.google.com/store/apps/details?id=com.example.apps.surahfajar",R.drawable.fajr));
        tempList.add(new CloserModel("Surah Kahf","https://play.google.com/store/apps/details?id=com.example.apps.surahkahaf",R.drawable.kahaf));
        tempList.add(new CloserModel("Surah Jummah","https://play.google.com/store/apps/details?id=com.example.apps.surahjummah",R.drawable.juma));
        tempList.add(new CloserModel("Qurani Masnoon Duas","https://play.google.com/store/apps/details?id=com.example.apps.quranimasnoonduas",R.drawable.duas));

        //..Setting the array list in the given adapter...
        CloserAdapter mainFeedAdapter = new CloserAdapter(activity, tempList,activity);
        mainListView.setAdapter(mainFeedAdapter);

        closeAppNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing before finish keeps the dialog window from outliving its activity,
                // and clearing the field stops the static reference from holding the finished
                // activity's dialog.
                dialog.dismiss();
                dialog = null;
                activity.finish();
            }
        });

        closeAppLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the dialog closes; the activity keeps running and the static field still
                // points at the dismissed dialog until the next call replaces it.
                dialog.dismiss();
            }
        });

        // show does not block, so the method returns at once and all later work happens in the
        // click listeners.
        dialog.show();
    }
}
