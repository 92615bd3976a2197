// Play Core's AppUpdateManager under the name the decompiled code uses; callers cast it to d_2, which holds the real manager.
package f.g.a.c.a.a;

public interface b_2 {
}
