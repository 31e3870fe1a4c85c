/*
 * Checks that the topic subscription follows a successful token fetch. Launching the home screen
 * and draining the looper must leave an fcm log entry starting with "subscribed to ", while a
 * failed token task must leave none. Robolectric's ShadowLog records MyMLogger's Log.d calls and
 * is reset between tests.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sellerex.apps.extremecode.duaeganjalarsh.fcmbox.FCMTokenGeneratorUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TokenAndTopicTest {

    private static boolean subscribed() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fcm"))
            if (item.msg.startsWith("subscribed to ")) return true;
        return false;
    }

    @Test
    public void resumingTheHomeScreenSubscribesOnceATokenComesBack() throws Exception {
        AppStart.launch();
        // Task completion listeners added without an executor run on the main thread, so they run
        // only when the looper is idled.
        shadowOf(getMainLooper()).idle();
        assertTrue(subscribed());
    }

    @Test
    public void aFailedTokenSubscribesNothing() {
        FirebaseInstanceId failing = mock(FirebaseInstanceId.class);
        when(failing.getInstanceId()).thenReturn(Tasks.forException(new Exception("no token")));
        // The static mock is active only inside this block, so the token request and the idle that
        // runs its failure listener both happen here.
        try (MockedStatic<FirebaseInstanceId> instanceId = mockStatic(FirebaseInstanceId.class)) {
            instanceId.when(FirebaseInstanceId::getInstance).thenReturn(failing);
            FCMTokenGeneratorUtility.generateFCMToken();
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(subscribed());
    }
}
