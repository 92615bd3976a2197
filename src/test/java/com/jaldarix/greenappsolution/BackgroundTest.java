/*
 * Tests for work the app does around its screens. A push payload is fed to the messaging service,
 * and the resulting notification's tap is followed through the splash screen to a view of the
 * message's link. The rate-app dialog is checked for its later, now and never-again paths, driven
 * by the timestamp and flag it keeps in SharedPreferences. The parent dashboard's connectivity
 * receiver is fed disconnect and reconnect broadcasts and must show exactly one toast and flip its
 * connected flag. Each test starts from the server's seed.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.firebase.MyFirebaseMessagingService;

import app.rating.RateAppDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @Before
    public void seed() throws Exception {
        server();
    }

    @Test
    public void aPushMessageBecomesANotificationThatOpensItsLink() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle message = new Bundle();
        // The service reads the whole payload from one JSON string under the data key; the image
        // field holds the text null rather than a URL.
        message.putString("data", "{\"title\":\"Sports day\",\"message\":\"Friday at 9\",\"image\":\"null\","
                + "\"link\":\"http://www.greenvalley.example/sports\"}");
        // RemoteMessage is built straight from the Bundle, so onMessageReceived sees the same data
        // map a delivered message would carry.
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sports day", shadowOf(shown).getContentTitle().toString());
        assertEquals("Friday at 9", shadowOf(shown).getContentText().toString());

        // Reopens the splash screen with the intent the notification would fire; the 2.1 second
        // idle covers the splash delay, after which it starts a VIEW of the link instead of the
        // school code screen.
        Splash_Page splash = open(shadowOf(shown.contentIntent).getSavedIntent());
        idleFor(2100);
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.greenvalley.example/sports", opened.getDataString());
    }

    @Test
    public void theRateDialogOpensTheStoreOrWaitsADayOrNeverComesBack() {
        Parent_dashboard dashboard = login("GV1001", "parent123");
        Dialog rate = ShadowDialog.getLatestDialog();
        // Later only dismisses the dialog; the next dashboard, still inside the remind window,
        // shows no new dialog, so the latest one is still this one.
        rate.findViewById(R.id.rate_app_later).performClick();
        assertFalse(rate.isShowing());
        Robolectric.buildActivity(Parent_dashboard.class).setup();
        assertEquals(rate, ShadowDialog.getLatestDialog());

        SharedPreferences prefs = dashboard.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
        // Moving the saved time back by REMIND_AFTER makes the remind window look elapsed, so the
        // next dashboard shows the dialog again.
        prefs.edit().putLong("currentmili_sec", System.currentTimeMillis() - RateAppDialog.REMIND_AFTER).commit();
        Robolectric.buildActivity(Parent_dashboard.class).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        // Rate now starts the store page for the app's package and sets dontshowagain.
        again.findViewById(R.id.rate_app_now).performClick();
        assertEquals("market://details?id=com.jaldarix.greenappsolution", shadowOf(dashboard.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("dontshowagain", false));
        // A saved time of zero puts the window long past, yet no new dialog appears because
        // dontshowagain stays set.
        prefs.edit().putLong("currentmili_sec", 0).commit();
        Robolectric.buildActivity(Parent_dashboard.class).setup();
        assertEquals(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDashboardSaysWhenTheNetworkGoes() {
        Parent_dashboard dashboard = login("GV1001", "parent123");
        ConnectivityManager connectivity = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network reports disconnected Wi-Fi, and the broadcast below says there is no
        // connectivity, so both agree.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // Counting toasts from here lets the check below demand exactly one toast for this one
        // broadcast.
        int before = ShadowToast.shownToastCount();
        dashboard.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        waitFor(() -> "Internet Not Connected".equals(ShadowToast.getTextOfLatestToast()));
        // The extra half second gives any second toast time to appear, so a repeated message would
        // fail the count.
        idleFor(500);
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals(Boolean.FALSE, dashboard.receiver.connected);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dashboard.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        // After reconnecting only the receiver's flag is checked; it must turn TRUE within the
        // wait.
        waitFor(() -> Boolean.TRUE.equals(dashboard.receiver.connected));
    }
}
