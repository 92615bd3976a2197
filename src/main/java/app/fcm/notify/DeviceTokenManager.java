/*
 * Stores one tag token under the key "tagtoken" in the private "FCMSharedPref" preferences file
 * and reads it back, returning null until a token is saved. The constructor puts the context in a
 * static field that both accessors read, so an instance must exist before either is called.
 */
package app.fcm.notify;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Manages token operation with device using SharedPreferences.
 */

public class DeviceTokenManager {

    public static DeviceTokenManager instance;
    public static Context appContext;

    //Singleton
    public DeviceTokenManager(Context context) {
        appContext = context;
    }

    /**
     * Returns singleton class instance
     */
    public static synchronized DeviceTokenManager getInstance(Context context) {
        // Later calls return the first instance and ignore their context argument.
        if (instance == null) {
            instance = new DeviceTokenManager(context);

        }
        return instance;
    }
    public String getTagToken() {
        SharedPreferences prefs = appContext.getSharedPreferences("FCMSharedPref",
                Context.MODE_PRIVATE);
        return prefs.getString("tagtoken", null);
    }
    public boolean saveTagToken(String tagToken) {
        SharedPreferences prefs = appContext.getSharedPreferences("FCMSharedPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tagtoken", tagToken);
        // apply writes to disk in the background, so true is returned before that write finishes.
        editor.apply();
        return true;
    }
}
