package com.jaldarix.greenappsolution;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.facebook.soloader.SoLoader;

/**
 * The app's Application for Robolectric, doing what the device does before AppController starts:
 * the JVM has no native library folder, so Fresco's SoLoader is put in its test mode, and the
 * content providers the manifest declares (Picasso's among them) are created, as Robolectric's
 * JUnit runner does not create them.
 */
public class TestAppController extends AppController {
    static {
        SoLoader.setInTestMode();
    }

    @Override
    public void onCreate() {
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
