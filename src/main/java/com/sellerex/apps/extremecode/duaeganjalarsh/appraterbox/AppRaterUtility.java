/*
 * Counts app launches in a private SharedPreferences file and shows a dialog asking the user to
 * rate the app once enough launches and days have passed. rateApp updates the counters through one
 * editor and passes that editor to showRateDialog, so the No button can later write the stop flag
 * with it. The stored flag dontshowagain ends all prompting, and only the No button sets it.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.appraterbox;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sellerex.apps.extremecode.duaeganjalarsh.R;
import com.vstechlab.easyfonts.EasyFonts;

public class AppRaterUtility {

    /**
     * With zero days the time test becomes now >= first launch time, so the launch count alone
     * decides.
     */
    private static final int DAYS_UNTIL_PROMPT = 0;//Min number of days
    private static final int LAUNCHES_UNTIL_PROMPT = 3;//Min number of launches

    public static void rateApp(Context context) {

        String APP_TITLE = context.getResources().getString(R.string.app_name);
        // The file name includes the app_name string, so changing that string starts counting
        // again in a fresh file.
        String PREF_NAME = "apprater_appuser"+APP_TITLE+"_preference";
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        if (pref.getBoolean("dontshowagain", false)) { return ; }

        SharedPreferences.Editor editor = pref.edit();

        // ................. Count this launch
        long launch_count = pref.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count",launch_count);

        // Get date of first launch
        Long date_firstLaunch = pref.getLong("date_firstlaunch", 0);


        // Zero means no first launch has been recorded yet, so the first call stores the current
        // time.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(context, editor);
            }
        }

        // Runs after show, which does not block, so the new count and first-launch time are saved
        // while the dialog is still open.
        editor.commit();
    }

    private static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rater_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleText = dialog.findViewById(R.id.raterTitle);
        titleText.setTypeface(EasyFonts.robotoBold(context));

        TextView text = dialog.findViewById(R.id.raterText);
        text.setTypeface(EasyFonts.robotoLight(context));

        Button rateButton = dialog.findViewById(R.id.btn_ratenow);
        rateButton.setTypeface(EasyFonts.robotoLight(context));

        Button cancelButton = dialog.findViewById(R.id.btn_remindlater);
        cancelButton.setTypeface(EasyFonts.robotoLight(context));

        Button noButton = dialog.findViewById(R.id.btn_no);
        noButton.setTypeface(EasyFonts.robotoLight(context));

        noButton.setSelected(true);
        rateButton.setSelected(true);
        cancelButton.setSelected(true);

        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        // Opens the store page for this package without setting the stop flag, so later launches
        // can prompt again.
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                dialog.dismiss();
            }
        });

        // Just closes the dialog; the count stays past the threshold, so the next launch prompts
        // again.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
