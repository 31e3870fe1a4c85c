/*
 * Checks that PreferencesChecker accepts only the exact stored words. With screenonoff set to "on"
 * rather than "screenOn", keep-screen-on stays false. With horizontalonoff set to "off" rather
 * than "horizontalScreenOff", the horizontal layout stays true.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh;

import android.content.Context;

import com.sellerex.apps.extremecode.duaeganjalarsh.indexbox.IndexActivity;
import com.sellerex.apps.extremecode.duaeganjalarsh.preferencebox.PreferencesChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferencesRulesTest {

    @Test
    public void onlyTheExactOnAndOffWordsCount() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the checker that runs next sees both values.
        app.getSharedPreferences("dua_ganj_arsh_appuser_prefer", Context.MODE_PRIVATE).edit()
                .putString("screenonoff", "on").putString("horizontalonoff", "off").commit();

        PreferencesChecker.checkDuaGanjArshPreferences(app);

        assertFalse(IndexActivity.isScreenOnOff);
        assertTrue(IndexActivity.isHorizontalScreen);
    }
}
