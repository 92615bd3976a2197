// Play Core's OnSuccessListener under the name the decompiled code uses; a(result) is onSuccess.
package f.g.a.c.a.f;

public interface a_2<ResultT> {
    void a(ResultT result);
}
