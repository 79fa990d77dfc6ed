// Stand-in for the app's backend server; not part of the app.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

/**
 * Stands in for the app's backend server, on this machine only. Every API call is a POST whose
 * last path segment names the RestCall method (whatever comes before it); the answer is JSON,
 * gzip-compressed and Base64-encoded, the transport encoding GzipUtils.decrypt undoes. The state
 * lives in memory, seeded from data/seed.json. It also serves the policy pages (/pages/...), the
 * placeholder images (/img/...) and uploaded files (/files/...).
 *
 * Run: java backend.Backend (port from -Dvendor.port, default 8086; data directory from
 * -Dvendor.data, default stubs/backend/data).
 */
public final class Backend {

    /** One API call: reads the request, reads or changes the store, returns the JSON answer. */
    interface Route {
        JsonObject handle(Request request);
    }

    private static final Map<String, Route> routes = new HashMap<>();
    private static HttpServer server;
    static Store store;
    /** Calls being answered now, and when the last one ended (see quietFor). */
    private static final AtomicInteger answering = new AtomicInteger();
    private static volatile long lastAnswered;

    static {
        AuthApi.register();
        HomeApi.register();
        ShowcaseApi.register();
        AccountApi.register();
        RestaurantApi.register();
        ProfileApi.register();
        PlansApi.register();
        ChatApi.register();
        CustomerApi.register();
        RegistrationApi.register();
        OffersApi.register();
    }

    private Backend() {
    }

    public static void main(String[] args) {
        int port = Integer.getInteger("vendor.port", 8086);
        start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/ (data: " + dataDir() + ")");
    }

    public static synchronized void start(int port) {
        if (server != null) {
            throw new IllegalStateException("Backend already running");
        }
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on port " + port, e);
        }
        server.createContext("/", Backend::serve);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Drops every change and loads the seed state again. */
    public static synchronized void reset() {
        store = new Store(dataDir());
    }

    /** The OTP last sent to this mobile number (or e-mail), as the console shows it; null if none. */
    public static synchronized String lastOtp(String mobile) {
        return store.otps.get(mobile);
    }

    /** Changes one of the seed's settings (e.g. "version_code") until the next reset. */
    public static synchronized void setting(String key, Object value) {
        store.settings().add(key, new com.google.gson.Gson().toJsonTree(value));
    }

    /** Whether no call is being answered and none has ended within the last millis. */
    public static boolean quietFor(long millis) {
        return answering.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    static void route(String name, Route route) {
        routes.put(name, route);
    }

    static Path dataDir() {
        return Path.of(System.getProperty("vendor.data", "stubs/backend/data"));
    }

    /** An answer with only a status and a message, e.g. a failure. */
    static JsonObject reply(String status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("message", message);
        return json;
    }

    /** A list's answer: the items under key, or 201 with emptyMessage when there are none. */
    static JsonObject listReply(String key, JsonArray items, String message, String emptyMessage) {
        if (items.isEmpty()) {
            return reply("201", emptyMessage);
        }
        JsonObject answer = reply("200", message);
        answer.add(key, items);
        return answer;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            String[] segments = path.split("/");
            String last = segments.length == 0 ? "" : segments[segments.length - 1];
            if (segments.length == 3 && segments[1].equals("pages")) {
                serveFile(exchange, dataDir().resolve("pages"), last, "text/html; charset=utf-8");
            } else if (segments.length == 3 && segments[1].equals("img")) {
                serveFile(exchange, dataDir().resolve("img"), last, "image/png");
            } else if (segments.length == 4 && segments[1].equals("files")) {
                serveUpload(exchange, segments[2] + "/" + last);
            } else if (routes.containsKey(last)) {
                serveApi(exchange, last);
            } else {
                send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
            lastAnswered = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    private static void serveApi(HttpExchange exchange, String name) throws IOException {
        Request request = new Request(exchange);
        JsonObject answer;
        synchronized (Backend.class) {
            answer = routes.get(name).handle(request);
        }
        System.out.println(name + " (" + request.field("tag") + ") -> " + answer.get("status"));
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String json = new Gson().toJson(withAddresses(answer, base));
        // The Paytm calls (under PAYTM_URL) are read with Gson as they come: plain JSON.
        if (exchange.getRequestURI().getPath().startsWith("/paytm/")) {
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "text/plain; charset=utf-8", encode(json).getBytes(StandardCharsets.US_ASCII));
    }

    /** Base64(gzip(UTF-8 JSON)): the encoding the app decodes with GzipUtils.decrypt. */
    static String encode(String json) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /**
     * A copy of the answer in which every address this server serves ("/img/...", "/files/...",
     * "/pages/...") is made absolute, with the host the caller used.
     */
    private static JsonElement withAddresses(JsonElement element, String base) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), withAddresses(entry.getValue(), base));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            com.google.gson.JsonArray copy = new com.google.gson.JsonArray();
            element.getAsJsonArray().forEach(item -> copy.add(withAddresses(item, base)));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String value = element.getAsString();
            if (value.startsWith("/img/") || value.startsWith("/files/") || value.startsWith("/pages/")) {
                return new com.google.gson.JsonPrimitive(base + value);
            }
        }
        return element;
    }

    private static void serveFile(HttpExchange exchange, Path dir, String name, String type) throws IOException {
        Path file = dir.resolve(name);
        if (!name.matches("[A-Za-z0-9_.-]+") || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", ("Not found: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private static void serveUpload(HttpExchange exchange, String key) throws IOException {
        byte[] content;
        synchronized (Backend.class) {
            content = store.files.get(key);
        }
        if (content == null) {
            send(exchange, 404, "text/plain", ("Not found: " + key).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", content);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
