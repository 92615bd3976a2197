// Navigation UI's action bar destination listener under the name the decompiled code uses; hands each change to the
// library's own (package-private) ActionBarOnDestinationChangedListener, made by reflection.
package b.r.t;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

import java.lang.reflect.Constructor;

public class b_2 implements b.r.e.c {
    public final NavController.OnDestinationChangedListener real;

    public b_2(AppCompatActivity activity, c configuration) {
        try {
            Constructor<?> constructor = Class.forName("androidx.navigation.ui.ActionBarOnDestinationChangedListener")
                    .getDeclaredConstructor(AppCompatActivity.class, AppBarConfiguration.class);
            constructor.setAccessible(true);
            real = (NavController.OnDestinationChangedListener) constructor.newInstance(activity, configuration.real);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void a(b.r.e controller, b.r.g destination, Bundle arguments) {
        real.onDestinationChanged(controller.real, destination.real, arguments);
    }
}
