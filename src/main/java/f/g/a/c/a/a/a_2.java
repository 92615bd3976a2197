// Play Core's AppUpdateInfo under the name the decompiled code uses: a() installStatus, a(type) isUpdateTypeAllowed.
package f.g.a.c.a.a;

public abstract class a_2 {
    public abstract int a();

    public abstract boolean a(int updateType);
}
