// Play Core's InstallStateUpdatedListener under the name the decompiled code uses; a(state) is onStateUpdate, state a b_2.
package f.g.a.c.a.b;

public interface c<StateT> {
    void a(StateT state);
}
