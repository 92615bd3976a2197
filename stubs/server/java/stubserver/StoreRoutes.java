// A plain stand-in for the app store's details page, which the dashboards read for the newest
// version: each listing field of the app is an element of class "htlgb", in the seed's order.
package stubserver;

import org.json.JSONObject;

import java.util.Iterator;

public class StoreRoutes {

    static void register(SchoolServer server) {
        server.on("store/details", call -> {
            JSONObject app = server.store.one("store_apps", "package", call.get("id"));
            StringBuilder page = new StringBuilder("<html><body>");
            if (app != null) {
                for (Iterator<String> keys = app.keys(); keys.hasNext(); ) {
                    page.append("<div class=\"htlgb\">").append(app.getString(keys.next())).append("</div>");
                }
            }
            return page.append("</body></html>").toString();
        });
    }
}
