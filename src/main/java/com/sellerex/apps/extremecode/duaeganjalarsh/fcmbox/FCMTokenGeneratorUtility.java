/*
 * Starts an asynchronous fetch of the Firebase instance ID. When it succeeds with a non-null
 * result and token, it logs that and subscribes the app to the notifications topic through
 * ProjectApplication. A failure is logged and goes no further, and the token value itself is
 * neither logged nor stored.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.fcmbox;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.sellerex.apps.extremecode.duaeganjalarsh.MyMLogger;
import com.sellerex.apps.extremecode.duaeganjalarsh.applicationbox.ProjectApplication;

public class FCMTokenGeneratorUtility {

    public static void generateFCMToken(){

        // ..... Fetch the Instance ID token..........
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // The listener fires on success and failure alike, so success is checked
                        // before getResult, which throws on a failed task.
                        if (!task.isSuccessful()) {
                            MyMLogger.showMLog("fcm","token failed:::","FCMTokenGeneratorUtility","token getter");
                            return;
                        }

                        // Get new Instance ID token
                        if(task==null){
                            return;
                        }

                        InstanceIdResult result = task.getResult();

                        if(result==null){
                            return;
                        }

                        String token = result.getToken();
                        if(token==null){
                            return;
                        }

                        MyMLogger.showMLog("fcm","token received","FCMTokenGeneratorUtility","token getter");

                        // Subscription happens only after a token exists, and it runs on the main
                        // thread where this listener is called.
                        ProjectApplication.subscribeToNotificationsTopic();

                    }
                });
    }
}
