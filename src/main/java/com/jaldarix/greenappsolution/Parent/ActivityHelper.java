package com.jaldarix.greenappsolution.Parent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity in front (AppController registers it) so that screens can leave through
 * static calls: exitApp() closes every screen of the app, handleBackPressed() and onBack() close
 * the screen in front.
 */
public class ActivityHelper implements Application.ActivityLifecycleCallbacks {

    public static Activity current;

    public static void exitApp() {
        if (current != null) current.finishAffinity();
    }

    public static void handleBackPressed() {
        if (current != null) current.finish();
    }

    public static void onBack() {
        if (current != null) current.finish();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }
}
