/*
 * Receives a refreshed Firebase instance-ID token and hands it to DeviceTokenManager so it is
 * stored.
 */
package com.jaldarix.greenappsolution.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import app.fcm.notify.DeviceTokenManager;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String tag = "MyFirebaseIIDService";

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(tag, "Refreshed token received");
        // DeviceTokenManager is a shared instance built from the application context, so the
        // service's own lifetime does not matter.
        DeviceTokenManager tokenManager = DeviceTokenManager.getInstance(getApplicationContext());
        tokenManager.saveTagToken(refreshedToken);
    }
}
