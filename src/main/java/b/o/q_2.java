// The lifecycle Observer under the name the decompiled code uses; a() is onChanged.
package b.o;

import androidx.lifecycle.Observer;

public interface q_2<T> extends Observer<T> {

    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
