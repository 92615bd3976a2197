/*
 * Builds and posts two kinds of high-importance notifications that open a given intent when
 * tapped: one with a picture downloaded from a URL, and one with the full description as
 * expandable text. Each public method wraps the intent in a PendingIntent and posts under a fixed
 * id, 234 for the picture and 235 for the text, so a new call replaces the previous notification
 * of the same kind. On Android O and later both methods use the channel "my_channel_01" and create
 * it before building. Older versions pass a null channel id. The picture is fetched by loadBitmap
 * on the calling thread, which blocks until the download ends.
 */
package app.fcm.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import b.h.e.f_2;
import androidx.core.app.NotificationCompat;
import b.h.e.h_2;

import com.jaldarix.greenappsolution.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationHelper {
   public Context context;

   public NotificationHelper(Context context) {
      this.context = context;
   }


   public void showBigNotification(String title, String description,
                                    String defaultURL, Intent intent) {
      // With FLAG_UPDATE_CURRENT, a matching pending intent already made for code 234 is reused
      // and gets the new intent's extras, so a tap delivers the latest data.
      PendingIntent pendingintent = PendingIntent.getActivity(this.context, 234, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      NotificationManager notif = null;
      Notification notification = null;
      // Channels exist only from Android O, and notifications posted there need one.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         String name = this.context.getString(R.string.channel_name);
         int importance = NotificationManager.IMPORTANCE_HIGH;
         notif = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

         String NOTIFICATION_CHANNEL_ID = "my_channel_01";
         NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
         // Creating a channel whose id already exists keeps its importance and only refreshes the
         // name, so running this on every call does not pile up channels.
         notif.createNotificationChannel(notificationChannel);

         // Big picture style: title, summary and the downloaded picture
         f_2 bigPictureStyle = new f_2();
         bigPictureStyle.b_4 = h_2.d(title);
         // Html.fromHtml removes markup for this field, so "<b>Exam</b> tomorrow" becomes "Exam
         // tomorrow". The raw description is passed on unchanged further down.
         bigPictureStyle.c = h_2.d(Html.fromHtml(description).toString());
         bigPictureStyle.d = true;
         // loadBitmap returns null when the download or decoding fails, so this field can be null.
         bigPictureStyle.e = this.loadBitmap(defaultURL);
         h_2 notificationBuilder = new h_2(context, NOTIFICATION_CHANNEL_ID);
         Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
         // Vibration pattern: wait 500 ms, then vibrate for 500 ms.
         notificationBuilder.N.vibrate = new long[]{500, 500};
         notificationBuilder.N.icon = R.mipmap.newlogo_round;
         notificationBuilder.N.tickerText = h_2.d(title);
         // A when of 0 is the start of the epoch, not the current time.
         notificationBuilder.N.when = 0;

         notificationBuilder.a(true);
         notificationBuilder.f = pendingintent;

         notificationBuilder.b(title);
         notificationBuilder.a(bigPictureStyle);
         notificationBuilder.a(alarmSound);

         notificationBuilder.N.icon = R.mipmap.newlogo_round;
         notificationBuilder.a(BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.newlogo_round));
         notificationBuilder.a(description);
         notification = notificationBuilder.a();

         // The flag is added after building, so the system removes the notification once the user
         // taps it.
         notification.flags |= Notification.FLAG_AUTO_CANCEL;
         notif.notify(234, notification);

      } else {
         f_2 bigPictureStyle = new f_2();
         bigPictureStyle.b_4 = h_2.d(title);
         bigPictureStyle.c = h_2.d(Html.fromHtml(description).toString());
         bigPictureStyle.d = true;
         bigPictureStyle.e = this.loadBitmap(defaultURL);
         // Below Android O the channel id is null. The steps mirror the branch above, except that
         // the sound is set before the style.
         h_2 notificationBuilder = new h_2(context, null);
         Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
         notificationBuilder.N.vibrate = new long[]{500, 500};
         notificationBuilder.N.icon = R.mipmap.newlogo_round;
         notificationBuilder.N.tickerText = h_2.d(title);
         notificationBuilder.N.when = 0;

         notificationBuilder.a(true);
         notificationBuilder.f = pendingintent;

         notificationBuilder.b(title);
         notificationBuilder.a(alarmSound);
         notificationBuilder.a(bigPictureStyle);

         notificationBuilder.N.icon = R.mipmap.newlogo_round;
         notificationBuilder.a(BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.newlogo_round));
         notificationBuilder.a(description);
         notification = notificationBuilder.a();

         notification.flags |= Notification.FLAG_AUTO_CANCEL;
         NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
         notificationManager.notify(234, notification);
      }
   }

   public void showNotification(String title, String description, Intent intent) {
      // Request code 235 differs from the picture's 234, so the two kinds keep separate pending
      // intents and do not overwrite each other's extras.
      PendingIntent pendingintent = PendingIntent.getActivity(this.context, 235, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      NotificationManager notif = null;
      Notification notification = null;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         String name = this.context.getString(R.string.channel_name);
         int importance = NotificationManager.IMPORTANCE_HIGH;
         notif = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

         String NOTIFICATION_CHANNEL_ID = "my_channel_01";
         NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
         notif.createNotificationChannel(notificationChannel);


         h_2 notificationBuilder = new h_2(context, NOTIFICATION_CHANNEL_ID);
         Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
         notificationBuilder.N.vibrate = new long[]{500, 500};
         notificationBuilder.N.icon = R.mipmap.newlogo_round;
         notificationBuilder.N.tickerText = h_2.d(title);
         notificationBuilder.N.when = 0;

         notificationBuilder.a(true);
         notificationBuilder.f = pendingintent;

         notificationBuilder.b(title);
         notificationBuilder.a(alarmSound);
         // Big text style with the full description
         NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
         // The expanded text is the description as given, without the HTML conversion used for the
         // picture notification.
         bigTextStyle.bigText(description);
         notificationBuilder.a(bigTextStyle);

         notificationBuilder.N.icon = R.mipmap.newlogo_round;
         notificationBuilder.a(BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.newlogo_round));
         notificationBuilder.a(description);
         notification = notificationBuilder.a();

         notification.flags |= Notification.FLAG_AUTO_CANCEL;
         notif.notify(235, notification);

      } else {

         // The same sequence as the O branch, with no channel.
         h_2 notificationBuilder = new h_2(context, null);
         Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
         notificationBuilder.N.vibrate = new long[]{500, 500};
         notificationBuilder.N.icon = R.mipmap.newlogo_round;
         notificationBuilder.N.tickerText = h_2.d(title);
         notificationBuilder.N.when = 0;

         notificationBuilder.a(true);
         notificationBuilder.f = pendingintent;

         notificationBuilder.b(title);
         notificationBuilder.a(alarmSound);
         NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
         bigTextStyle.bigText(description);
         notificationBuilder.a(bigTextStyle);

         notificationBuilder.N.icon = R.mipmap.newlogo_round;
         notificationBuilder.a(BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.newlogo_round));
         notificationBuilder.a(description);
         notification = notificationBuilder.a();

         notification.flags |= Notification.FLAG_AUTO_CANCEL;
         NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
         notificationManager.notify(235, notification);
      }
   }

   /**
    * Downloads the image at the given URL and draws it on a white background.
    *
    * @param strURL image address
    * @return the bitmap, or null if it could not be loaded
    */
   public final Bitmap loadBitmap(String strURL) {
      HttpURLConnection connection = null;
      // Any I/O failure from here on, such as a malformed URL or an unreachable host, ends in the
      // catch and yields null.
      try {
         URL url = new URL(strURL);
         connection = (HttpURLConnection)
                 url.openConnection();
         connection.setDoInput(true);
         connection.connect();
         InputStream input = connection.getInputStream();
         Bitmap myBitmap = BitmapFactory.decodeStream(input);
         input.close();
         // decodeStream returns null when the bytes are not an image, for example an HTML error
         // page.
         if (myBitmap == null) {
            return null;
         }

         // The copy has the source's width and height, with a full alpha channel.
         Bitmap output = Bitmap.createBitmap(myBitmap.getWidth(), myBitmap.getHeight(), Bitmap.Config.ARGB_8888);

         Canvas canvas = new Canvas(output);

         // Filling opaque white first makes transparent parts of the source show as white: a
         // transparent PNG logo ends up on a white rectangle.
         canvas.drawARGB(0xFF, 0xFF, 0xFF, 0xFF);
         // The source is drawn at the origin without scaling. The flag only affects how pixels are
         // sampled.
         canvas.drawBitmap(myBitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

         // Before Android N the result is forced to 450x256 whatever its aspect ratio. A 900x512
         // image is halved exactly, while a 1000x1000 image is squeezed.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Bitmap.createScaledBitmap(output, 450, 256, true);
         } else {
            return output;
         }
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      } finally {
         // The connection is closed on every path, including the early null return.
         if (connection != null) {
            connection.disconnect();
         }
      }
   }
}
