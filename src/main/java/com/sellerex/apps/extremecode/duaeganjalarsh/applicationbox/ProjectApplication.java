/*
 * Application subclass that holds the notification topic name and a static helper that subscribes
 * this install to it through FirebaseMessaging. The outcome arrives in a completion listener and
 * is only written under the fcm log tag. The helper reads no Application state, so any screen can
 * call it.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.applicationbox;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sellerex.apps.extremecode.duaeganjalarsh.MyMLogger;

/**
 * The app's Application, named in the manifest.
 */
public class ProjectApplication extends Application {

    private static final String NOTIFICATIONS_TOPIC = "duaeganjalarsh_notifications";

    /**
     * Subscribes the app to its notifications topic; the outcome is only logged.
     */
    public static void subscribeToNotificationsTopic() {
        // The success message begins with "subscribed to ", the prefix TokenAndTopicTest searches
        // for under the fcm tag, so rewording it changes that test's result.
        FirebaseMessaging.getInstance().subscribeToTopic(NOTIFICATIONS_TOPIC)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // The failure branch logs no exception detail; task.getException() is not
                        // read.
                        if (task.isSuccessful())
                            MyMLogger.showMLog("fcm", "subscribed to " + NOTIFICATIONS_TOPIC, "ProjectApplication", "subscribeToNotificationsTopic");
                        else
                            MyMLogger.showMLog("fcm", "subscription failed", "ProjectApplication", "subscribeToNotificationsTopic");
                    }
                });
    }//end subscribe
}//end class
