package com.jaldarix.greenappsolution.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jaldarix.greenappsolution.AppController;

import app.alarm.request.AlarmErrorListener;
import app.alarm.request.AlarmRequest;
import app.alarm.request.AlarmResponseListener;
import app.rating.AppConfig;
import com.android.volley.Request;

/**
 * Woken by the daily alarm that Parent_dashboard sets; sends the logged-in user's id, role and school to
 * the server. Nothing is sent when nobody is logged in.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", "N/A");
        if (userId.equals("N/A")) {
            return;
        }
        AppConfig.subdomain = prefs.getString("subdomain", "N/A");
        AlarmRequest request = new AlarmRequest(this, Request.Method.POST, AppConfig.alarmUrl, new AlarmResponseListener(this),
                new AlarmErrorListener(this), userId, prefs.getString("userrole", "N/A"));
        AppController.getInstance().addToRequestQueue(request);
    }
}
