// The stub server's endpoints for the photo galleries: categories ("gallery_categories"), and photos
// ("gallery_photos"), each in a gallery (an album, its gallery_slug) of a category, with a status:
// uploads wait as "pending" until the admin approves or rejects them. Image paths are relative to the
// school's folder, as the app puts them after ".../include/sub-domain/<subdomain>/".
package stubserver;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.error;
import static stubserver.Store.ok;

public class GalleryRoutes {

    static final String[] PHOTO_KEYS = {"id", "title", "created", "modified", "gallery_categories_slug", "images",
            "publish_date", "user_id", "gallery_slug", "status", "parent_cate_id"};

    static void register(SchoolServer server) {
        Store store = server.store;
        SchoolServer.Endpoint categories = call -> ok("category", Store.list(
                store.where("gallery_categories", "subdomain", call.get("subdomain")),
                "id", "images", "title", "created", "modified", "slug", "parent_cate_id"));
        for (String path : new String[]{"galleryCategory", "categories", "galleryCategories", "photoCategory"}) {
            server.on(path, categories);
        }
        // The galleries holding photos of the posted status (approved when none is posted), of one
        // category when its slug is posted: one row per gallery, its first such photo.
        SchoolServer.Endpoint galleries = call -> {
            String status = call.params.containsKey("status") ? call.get("status") : "approved";
            Map<String, JSONObject> first = new LinkedHashMap<>();
            for (JSONObject photo : store.where("gallery_photos", "subdomain", call.get("subdomain"), "status", status)) {
                if (!call.params.containsKey("gallery_categories_slug")
                        || photo.getString("gallery_categories_slug").equals(call.get("gallery_categories_slug"))) {
                    first.putIfAbsent(photo.getString("gallery_slug"), photo);
                }
            }
            return first.isEmpty() ? error("No images found")
                    : ok("list", Store.list(new ArrayList<>(first.values()), PHOTO_KEYS));
        };
        for (String path : new String[]{"approveImages", "images", "pendingImages"}) {
            server.on(path, galleries);
        }
        SchoolServer.Endpoint photos = call -> ok("list", Store.list(store.where("gallery_photos",
                "subdomain", call.get("subdomain"), "gallery_slug", call.get("gallery_slug"), "status", call.get("status")),
                PHOTO_KEYS));
        for (String path : new String[]{"photoCategorywise", "photos", "galleryImages"}) {
            server.on(path, photos);
        }
        // gallery_id is the list of photo ids as the app prints it: "[1001, 1002]".
        server.on("approveSelected", call -> {
            List<String> ids = Arrays.asList(call.get("gallery_id").replaceAll("[\\[\\] ]", "").split(","));
            int approved = 0;
            for (JSONObject photo : store.where("gallery_photos", "subdomain", call.get("subdomain"), "gallery_slug", call.get("gallery_slug"))) {
                if (ids.contains(photo.getString("id"))) {
                    photo.put("status", "approved");
                    approved++;
                }
            }
            return approved == 0 ? error("No photo approved") : ok("error_msg", approved + " photos approved");
        });
        server.on("rejectAll", call -> {
            List<JSONObject> pending = store.where("gallery_photos", "subdomain", call.get("subdomain"),
                    "gallery_slug", call.get("gallery_slug"), "status", "pending");
            for (JSONObject photo : pending) {
                photo.put("status", call.get("status"));
            }
            return pending.isEmpty() ? error("No pending photos") : ok("error_msg", pending.size() + " photos " + call.get("status"));
        });
        // One photo per call; the gallery is the one of the posted title in that category.
        SchoolServer.Endpoint upload = call -> {
            SchoolServer.Upload file = call.files.get("attachments");
            String title = call.get("title");
            if (file == null || title.isEmpty()
                    || store.one("gallery_categories", "subdomain", call.get("subdomain"), "slug", call.get("gallery_categories_slug")) == null) {
                return error("Photo not uploaded");
            }
            String gallery = slug(title);
            String folder = "include/sub-domain/" + call.get("subdomain") + "/";
            String path = store.save(folder + "gallery/" + gallery, file).substring(folder.length());
            store.insert("gallery_photos", "subdomain", call.get("subdomain"), "title", title, "created", now(), "modified", now(),
                    "gallery_categories_slug", call.get("gallery_categories_slug"), "images", path,
                    "publish_date", call.get("publish_date"), "user_id", call.get("user_id"), "gallery_slug", gallery,
                    "status", "pending", "parent_cate_id", "0");
            return ok("error_msg", "Photo uploaded, waiting for approval");
        };
        server.on("galleryUpload", upload);
        server.on("uploadGallery", upload);
        server.on("addCategoryUrl", call -> {
            String title = call.get("title");
            if (title.isEmpty() || store.one("gallery_categories", "subdomain", call.get("subdomain"), "slug", slug(title)) != null) {
                return error("Category not added");
            }
            store.insert("gallery_categories", "subdomain", call.get("subdomain"), "title", title, "slug", slug(title),
                    "images", "", "created", now(), "modified", now(), "parent_cate_id", "0");
            return ok("error_msg", "Category added");
        });
    }

    static String slug(String title) {
        return title.trim().toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }

    static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }
}
