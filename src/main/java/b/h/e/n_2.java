// core's TaskStackBuilder under the name the decompiled code uses, holding the real builder: a(intent) is
// addNextIntentWithParentStack, a() startActivities, b_4 the builder's own intent list.
package b.h.e;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;

public class n_2 {
    public final TaskStackBuilder real;
    public final ArrayList<Intent> b_4;

    @SuppressWarnings("unchecked")
    public n_2(Context context) {
        real = TaskStackBuilder.create(context);
        try {
            java.lang.reflect.Field field = TaskStackBuilder.class.getDeclaredField("mIntents");
            field.setAccessible(true);
            b_4 = (ArrayList<Intent>) field.get(real);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public n_2 a(Intent intent) {
        real.addNextIntentWithParentStack(intent);
        return this;
    }

    public void a() {
        real.startActivities();
    }
}
