// The school server's small working replacement (the real one can't be had): the JDK's HTTP server on
// loopback on a free port, answering each endpoint the app posts to with JSON computed from an
// in-memory store loaded from the seed files in stubs/server/seed/. Endpoints are registered by the *Routes classes.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class SchoolServer {

    /** One call to an endpoint: the posted form fields and any uploaded files. */
    public static class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        Call(String path) {
            this.path = path;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    public static class Upload {
        public final String fileName;
        public final byte[] content;

        Upload(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }

    public interface Endpoint {
        Object answer(Call call) throws Exception;
    }

    private static SchoolServer running;

    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;

    private SchoolServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        reset();
        Routes.registerAll(this);
    }

    /** The one server of this JVM, started on first use; the app's AppConfig reads its address. */
    public static synchronized SchoolServer get() throws IOException {
        if (running == null) {
            running = new SchoolServer();
            System.setProperty("school.server", running.url());
            System.setProperty("school.files", running.url());
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Puts the store back to the seed: its tables, and the files under seed/files kept under their path from seed/. */
    public void reset() throws IOException {
        store.clear();
        Path root = Paths.get("stubs/server/seed");
        try (Stream<Path> seeds = Files.walk(root)) {
            for (Path seed : (Iterable<Path>) seeds.filter(Files::isRegularFile).sorted()::iterator) {
                String path = root.relativize(seed).toString().replace('\\', '/');
                if (path.startsWith("files/")) {
                    store.files.put(path, Files.readAllBytes(seed));
                } else {
                    store.load(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
                }
            }
        }
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = path(exchange);
        byte[] reply;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            byte[] stored = store.file(path);
            Endpoint endpoint = endpoints.get(path);
            if (stored != null) {
                reply = stored;
                type = "application/octet-stream";
            } else if (endpoint != null) {
                Call call = read(exchange, path);
                Object answer;
                synchronized (store) {
                    answer = endpoint.answer(call);
                }
                reply = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
                if (answer instanceof String && !((String) answer).startsWith("{")) {
                    type = "text/html; charset=utf-8";
                }
            } else {
                status = 404;
                reply = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * The path that the request line names. The JVM's HTTP client sends a space in an address raw, and the JDK
     * server's URI ends at it, so the path is read from the request line itself.
     */
    private static String path(HttpExchange exchange) {
        try {
            Field impl = exchange.getClass().getDeclaredField("impl");
            impl.setAccessible(true);
            Field request = impl.getType().getDeclaredField("req");
            request.setAccessible(true);
            Method requestLine = request.getType().getMethod("requestLine");
            requestLine.setAccessible(true);
            String line = (String) requestLine.invoke(request.get(impl.get(exchange)));
            String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
            return URI.create(target.replace(" ", "%20")).getPath().substring(1);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return exchange.getRequestURI().getPath().substring(1);
        }
    }

    private static Call read(HttpExchange exchange, String path) throws IOException {
        Call call = new Call(path);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, call.params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), call);
        } else {
            form(new String(body, StandardCharsets.UTF_8), call.params);
        }
        return call;
    }

    private static void form(String encoded, Map<String, String> into) {
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                call.files.put(name, new Upload(fileName, bytes));
            } else if (name != null) {
                call.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int start = headers.indexOf(key);
        if (start < 0) {
            return null;
        }
        start += key.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
