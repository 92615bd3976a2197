// jsoup's Connection under the name the decompiled code uses; the object behind it is an o.b.f.c (HttpConnection).
package o.b;

public interface a_2 extends org.jsoup.Connection {
}
