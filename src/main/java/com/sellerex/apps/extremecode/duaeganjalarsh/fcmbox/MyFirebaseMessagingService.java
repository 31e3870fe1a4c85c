/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * IndexActivity when tapped. onMessageReceived takes the text from the data payload's msg entry
 * when any data is present, and otherwise from the notification payload's body. It passes the text
 * to one of two builders chosen by API level. From Android O a high-importance channel is created
 * first and the notification is posted on it; below O a notification without a channel is posted.
 * Both builders derive the notification id from the current time in seconds.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.fcmbox;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sellerex.apps.extremecode.duaeganjalarsh.MyMLogger;
import com.sellerex.apps.extremecode.duaeganjalarsh.R;
import com.sellerex.apps.extremecode.duaeganjalarsh.indexbox.IndexActivity;

import java.util.Date;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private final String fromClass = "MyFirebaseMessagingService";

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }


    private void showNotificationForDevicesBelowOreo(String body) {

        Date d = new Date();
        // Seconds since the epoch, wrapped into int range: a time of 5,000,999 ms gives 5000.
        // Messages within the same second share an id, so the later notification replaces the
        // earlier one.
        int uniqueID = (int) (d.getTime() / 1000L % Integer.MAX_VALUE);

        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // prepare intent which is triggered if the
        // notification is selected
        Intent intent = new Intent(this, IndexActivity.class);

        // If IndexActivity is already in the task, the activities above it are cleared when the
        // notification opens it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The notification id is the request code, so each notification keeps its own one-shot
        // PendingIntent.
        PendingIntent pIntent = PendingIntent.getActivity(this, uniqueID, intent, PendingIntent.FLAG_ONE_SHOT);

        // build notification
        Uri soundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // This builder takes no channel id, which fits only devices below O where channels do not
        // exist; the channel path uses the two-argument form.
        Notification n = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.mosque)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(body).setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setSound(soundUri)
                .setContentIntent(pIntent).build();


        mNotificationManager.notify(uniqueID, n);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void showOreoBasedNotification(String body, String image) {

        Date d = new Date();
        int uniqueID = (int) (d.getTime() / 1000L % Integer.MAX_VALUE);

        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // The id of the channel.
        String id = "dua_ganj_channel_id-1289-1226-05";
        // The user-visible name of the channel.
        CharSequence name = "Dua Ganj ul Arsh Notifications";
        // The user-visible description of the channel.
        String description = "This is the notification channel, here you can set the notification settings";

        int importance = NotificationManager.IMPORTANCE_HIGH;

        // Always true here, since both the annotation and the only caller limit this method to O
        // and above; the check keeps the channel API calls guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel(id, name, importance);

            mChannel.setDescription(description);

            mChannel.enableVibration(false);
            mChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setShowBadge(true);

            // Runs for every message. Once a channel with this id exists, the call does not reset
            // importance or other settings the user has changed.
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // prepare intent which is triggered if the
        // notification is selected
        Intent intent = new Intent(this, IndexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pIntent = PendingIntent.getActivity(this, uniqueID, intent, PendingIntent.FLAG_ONE_SHOT);
        // build notification

        Uri soundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        Notification n  = new NotificationCompat.Builder(this, id)
                .setSmallIcon(R.drawable.mosque)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(body).setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setSound(soundUri)
                .setContentIntent(pIntent).build();


        mNotificationManager.notify(uniqueID, n);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The data payload takes precedence: when any data key exists, the text comes from msg and
        // the notification payload is ignored, and if msg is absent the text passed on is null.
        if (remoteMessage.getData().size() > 0) {

            MyMLogger.showMLog("fcm","Message Data: " + remoteMessage.getData().get("msg"),fromClass,"onMessageReceived");

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                showOreoBasedNotification(remoteMessage.getData().get("msg"), "");
                return;
            } else {
                showNotificationForDevicesBelowOreo(remoteMessage.getData().get("msg"));
                return;
            }
        }

        // With neither data nor a notification payload there is nothing to show.
        if (null == remoteMessage.getNotification()) return;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            showOreoBasedNotification(remoteMessage.getNotification().getBody(), "");
        } else {
            showNotificationForDevicesBelowOreo(remoteMessage.getNotification().getBody());
        }
    }
}
