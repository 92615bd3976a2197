// Outlined helper calls under the name the decompiled code uses: a/b(parent, layout, root, attach) inflate a layout
// with the parent's context; a(text) starts a StringBuilder; a(builder, text, view) appends and shows it.
package f.a.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class a_2 {

    public static View a(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static View b(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return a(parent, layout, root, attachToRoot);
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }

    public static void a(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        view.setText(builder.toString());
    }
}
