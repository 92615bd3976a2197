// Volley's Response under the name the decompiled code uses: its Listener (b_2) and ErrorListener (a_2).
package f.a.b;

public class o_2 {

    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(s error);
    }
}
