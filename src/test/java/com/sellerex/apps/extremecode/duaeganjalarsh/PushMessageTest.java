/*
 * Drives MyFirebaseMessagingService by calling onMessageReceived directly, since nothing arrives
 * at the service on its own, and inspects what it posts through Robolectric's NotificationManager
 * shadow. It checks four rules: a message with an empty data map and no second argument posts
 * nothing; the second argument's text becomes the notification text; a "msg" data entry takes
 * precedence over it; and the title is app_name. Every notification's content intent must start
 * IndexActivity, even after another one has been sent.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.sellerex.apps.extremecode.duaeganjalarsh.fcmbox.MyFirebaseMessagingService;
import com.sellerex.apps.extremecode.duaeganjalarsh.indexbox.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void messagesBecomeNotificationsThatOpenTheHomeScreen() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

        // An empty data map with no second argument posts nothing; the count stays 0.
        service.onMessageReceived(new RemoteMessage(Collections.<String, String>emptyMap(), null));
        assertEquals(0, notifications.size());

        service.onMessageReceived(new RemoteMessage(null, "from the notification"));
        // Index 0 is safe here because exactly one notification exists.
        assertEquals("from the notification", notifications.getAllNotifications()
                .get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Within the same second the new notification takes the place of the last one; the
        // manager keeps no order, so it is found by its text.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("msg", "from the data"), "from the notification"));
        Notification notification = null;
        for (Notification each : notifications.getAllNotifications()) {
            if ("from the data".equals(each.extras.getCharSequence(Notification.EXTRA_TEXT).toString())) notification = each;
        }
        assertNotNull(notification);
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // A message in a later second gets its own notification; each one still opens the home
        // screen after another was tapped.
        int shown = notifications.size();
        // The test sleeps in real time instead of idling the looper, so it assumes the
        // notification id follows the wall clock's seconds.
        Thread.sleep(1000);
        service.onMessageReceived(new RemoteMessage(null, "a later one"));
        assertEquals(shown + 1, notifications.size());
        for (Notification each : notifications.getAllNotifications()) {
            // Sending each PendingIntent starts the activity from the application, which is why
            // the application's shadow is read rather than an activity's.
            each.contentIntent.send();
            assertEquals(IndexActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
