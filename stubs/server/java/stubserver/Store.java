// The stub server's in-memory store: named tables of JSON rows loaded from the seed, and uploaded files.
// Its methods hold its lock, which the server also holds while it answers, so tests may read it meanwhile.
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Store {

    public final Map<String, List<JSONObject>> tables = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;

    synchronized void clear() {
        tables.clear();
        files.clear();
    }

    /** Adds the tables of one seed file; a table named in several files gets the rows of each. */
    synchronized void load(String seed) {
        try {
            JSONObject root = new JSONObject(seed);
            for (Iterator<String> names = root.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONArray rows = root.getJSONArray(name);
                List<JSONObject> table = rows(name);
                for (int i = 0; i < rows.length(); i++) {
                    table.add(rows.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException("bad seed", e);
        }
    }

    public synchronized List<JSONObject> rows(String table) {
        return tables.computeIfAbsent(table, name -> new ArrayList<>());
    }

    /** The rows whose fields equal the given name/value pairs. */
    public synchronized List<JSONObject> where(String table, String... pairs) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                match &= row.optString(pairs[i]).equals(pairs[i + 1]);
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized JSONObject one(String table, String... pairs) {
        List<JSONObject> found = where(table, pairs);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a row with the given name/value pairs and a new "id", and returns it. */
    public synchronized JSONObject insert(String table, Object... pairs) throws JSONException {
        JSONObject row = new JSONObject();
        row.put("id", String.valueOf(nextId++));
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        rows(table).add(row);
        return row;
    }

    /** Keeps an uploaded file under folder/name, where GET serves it, and returns that path. */
    public synchronized String save(String folder, SchoolServer.Upload upload) {
        String path = folder + "/" + upload.fileName;
        files.put(path, upload.content);
        return path;
    }

    /**
     * A kept file, by its path or by the addresses written into the app: "include/sub-domain/<school>/<path>"
     * is the file of that school's folder whose path ends in <path>, "<n>/<folder>/<name>" that of any school.
     */
    public synchronized byte[] file(String path) {
        String folder = null;
        String end = null;
        int school = path.indexOf('/', 19);
        if (path.startsWith("include/sub-domain/") && school > 0) {
            folder = "files/" + path.substring(19, school + 1);
            end = path.substring(school);
        } else if (path.matches("\\d+/[^/]+/.+")) {
            folder = "files/";
            end = path.substring(path.indexOf('/'));
        }
        if (files.containsKey(path) || folder == null) {
            return files.get(path);
        }
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            if (file.getKey().startsWith(folder) && file.getKey().endsWith(end)) {
                return file.getValue();
            }
        }
        return null;
    }

    /** The rows as a JSON array, each with only the given keys (all keys when none are given). */
    public static JSONArray list(List<JSONObject> rows, String... keys) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject row : rows) {
            if (keys.length == 0) {
                array.put(row);
                continue;
            }
            JSONObject item = new JSONObject();
            for (String key : keys) {
                item.put(key, row.opt(key) == null ? "" : row.opt(key));
            }
            array.put(item);
        }
        return array;
    }

    public static JSONObject ok(Object... pairs) throws JSONException {
        JSONObject reply = new JSONObject();
        reply.put("error", false);
        for (int i = 0; i < pairs.length; i += 2) {
            reply.put((String) pairs[i], pairs[i + 1]);
        }
        return reply;
    }

    public static JSONObject error(String message) throws JSONException {
        JSONObject reply = new JSONObject();
        reply.put("error", true);
        reply.put("error_msg", message);
        reply.put("message", message);
        return reply;
    }
}
