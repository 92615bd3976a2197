// jsoup's Element under the name the decompiled code uses, wrapping the real element: f(name) is
// getElementsByClass, r() is ownText.
package o.b.h;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

public class h {
    public final Element a;

    public h(Element element) {
        a = element;
    }

    public ArrayList<h> f(String className) {
        ArrayList<h> found = new ArrayList<>();
        for (Element element : a.getElementsByClass(className)) {
            found.add(new h(element));
        }
        return found;
    }

    public String r() {
        return a.ownText();
    }
}
