/*
 * Checks the launch-count rate prompt within one test, where every launch shares the same
 * application and stored preferences. Worked sequence: launches 1 and 2 show nothing; launch 3
 * shows the dialog and remind-later only dismisses it; launch 4 shows it again and rate-now opens
 * the store link; launch 5 shows it and No is pressed; launch 6 shows nothing.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    /**
     * Replaced on every launch, so the rate intent is read from the screen that showed the dialog.
     */
    private Activity home;

    /** Launches the home screen once and returns the rate dialog that launch showed, if any. */
    private Dialog launchAndGetRateDialog() throws Exception {
        // getLatestDialog keeps returning the last dialog from earlier launches, so only a change
        // after this launch counts as a new prompt.
        Dialog before = ShadowDialog.getLatestDialog();
        home = AppStart.launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == before ? null : dialog;
    }

    @Test
    public void promptFromTheThirdLaunchUntilNoIsPressed() throws Exception {
        assertNull(launchAndGetRateDialog());
        assertNull(launchAndGetRateDialog());

        Dialog dialog = launchAndGetRateDialog();
        dialog.findViewById(R.id.btn_remindlater).performClick();
        assertFalse(dialog.isShowing());

        dialog = launchAndGetRateDialog();
        dialog.findViewById(R.id.btn_ratenow).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(HomeScreenTest.STORE_LINK, rate.getDataString());

        launchAndGetRateDialog().findViewById(R.id.btn_no).performClick();
        assertNull(launchAndGetRateDialog());
    }
}
