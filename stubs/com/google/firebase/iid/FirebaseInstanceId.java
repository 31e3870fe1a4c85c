/*
 * Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId. The real one gets its token
 * from Google Play services and Google's servers, which these machines lack. This one makes a
 * random token for this install once, keeps it, and hands it back in a Task made with the real
 * play-services-tasks library.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        // The returned task is already complete here, whereas Firebase's task finishes later,
        // after a round trip to Google's servers.
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
