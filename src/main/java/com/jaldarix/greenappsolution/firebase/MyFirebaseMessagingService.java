/*
 * Turns incoming Firebase data messages into local notifications. onMessageReceived parses the
 * data payload as JSON and passes it to sendNotification. sendNotification pulls the title,
 * message, image and link from a nested "data" object. It then shows a plain or an image
 * notification, and a tap on either opens Splash_Page with the link as an extra. Any parsing
 * failure is logged and produces no notification.
 */
package com.jaldarix.greenappsolution.firebase;

import android.content.Intent;
import android.util.Log;

import com.jaldarix.greenappsolution.Splash_Page;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.fcm.notify.NotificationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String tag = "MyFirebaseMsgService";

        // Messages with an empty getData() are ignored; otherwise its string form is parsed as JSON, and
        // any failure is logged and the message dropped.
        if (remoteMessage.getData().size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Data Payload: ");
            // The whole payload map is logged before parsing, so a message that fails to parse can
            // still be inspected in the log.
            sb.append(remoteMessage.getData().toString());
            Log.e(tag, sb.toString());
            try {
                sendNotification(new JSONObject(remoteMessage.getData().toString()));
            } catch (Exception e) {
                StringBuilder errorText = new StringBuilder();
                errorText.append("Exception: ");
                errorText.append(e.getMessage());
                Log.e(tag, errorText.toString());
            }
        }

    }

    /**
     * Requires a "data" object holding all four keys. getString throws on a missing key, which
     * lands in the JSONException branch, so no notification appears.
     */
    public final void sendNotification(JSONObject json) {
        String tag = "MyFirebaseMsgService";
        StringBuilder builder = new StringBuilder();
        builder.append("Notification JSON ");
        builder.append(json.toString());
        Log.e(tag, builder.toString());
        try {
            JSONObject data = json.getJSONObject("data");
            String title = data.getString("title");
            String message = data.getString("message");
            String imageUrl = data.getString("image");
            String link = data.getString("link");
            NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
            // Splash_Page is the tap target; the "pushnotification" extra marks the launch as
            // coming from a notification, and "link" carries the URL along.
            Intent intent = new Intent(getApplicationContext(), Splash_Page.class);
            intent.putExtra("pushnotification","yes");
            intent.putExtra("link",link);
            // getString returns the text "null" for a JSON null value, so a null image and the
            // literal string both pick the plain notification. Anything else is passed on as an
            // image URL for the big style.
            if (imageUrl.equals("null")) {
                notificationHelper.showNotification(title, message, intent);

            } else {
                notificationHelper.showBigNotification(title, message, imageUrl, intent);
            }
            return;
        } catch (JSONException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Json Exception: ");
            sb.append(e.getMessage());
            Log.e(tag, sb.toString());
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Exception: ");
            sb.append(e.getMessage());
            Log.e(tag, sb.toString());
        }

    }
}
