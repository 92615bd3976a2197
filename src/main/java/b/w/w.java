// Merged static helpers under the name the decompiled code uses: g() runtime-permission API level, the image
// picker's a(activity) start chooser (code 200), a(context, intent) picked uri, a(context, uri) read permission
// needed, c(context) camera permission needed; a(context) is the dashboards' start-up call, unidentified.
package b.w;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;

public final class w {

    public static boolean g() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // Called once by the dashboards at start; which library call it stood for can't be told from the code,
    // and nothing reads an effect of it.
    public static void a(Context context) {
    }

    public static void a(Activity activity) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        Intent chooser = Intent.createChooser(pick, "Select source");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (camera.resolveActivity(activity.getPackageManager()) != null) {
            camera.putExtra(MediaStore.EXTRA_OUTPUT, captureUri(activity));
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        activity.startActivityForResult(chooser, 200);
    }

    public static Uri a(Context context, Intent data) {
        if (data == null || data.getData() == null || MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction())) {
            return captureUri(context);
        }
        return data.getData();
    }

    public static boolean a(Context context, Uri uri) {
        if (!g() || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean c(Context context) {
        if (!g() || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (Manifest.permission.CAMERA.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    private static Uri captureUri(Context context) {
        File file = new File(context.getCacheDir(), "pickImageResult.jpeg");
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
