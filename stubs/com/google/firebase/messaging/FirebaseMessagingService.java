/*
 * Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService: the Service base
 * that Firebase hands incoming messages to. Without Google's servers nothing arrives here on its
 * own; whoever holds the service calls onMessageReceived itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
