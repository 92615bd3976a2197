// Play Core's Task under the name the decompiled code uses, wrapping the real task; a(listener) is addOnSuccessListener.
package f.g.a.c.a.f;

import com.google.android.gms.tasks.Task;

public class k<ResultT> {
    public final Task<ResultT> b;

    public k(Task<ResultT> task) {
        b = task;
    }

    public k<ResultT> a(final a_2<? super ResultT> listener) {
        b.addOnSuccessListener(listener::a);
        return this;
    }
}
