/*
 * Stand-in for the app's backend HTTP API (api/ApiService), which can't be had: a small working
 * server with real state, for the start command and tests.
 *
 * State lives in memory, seeded from seed.json (system property server.seed, else seed.json next
 * to this class on the classpath, else stubs/server/seed.json under the working directory).
 * Replies are the app's envelope {code, message, data}; failures are HTTP 4xx with the same shape
 * and a null data, whose message the app shows (ErrorMessageResolver). The session is the cookie
 * "sid" set by /api/login. Pages are 1-based, as the app's callers count them. Font files of
 * stubs/server/fonts are served at /fonts/<file_name>, the urls /api/font answers.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    private static final Gson GSON = new Gson();
    private static final int ADS_PER_DAY = 5;
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** An account; bought maps effect id to the time it was bought. */
    static final class User {
        int id;
        String username, email, password;
        int coins;
        Map<Integer, String> bought = new HashMap<>();
    }

    /** A refusal sent as an HTTP error whose JSON message the app shows. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final HttpServer http;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<Integer, JsonObject> effects = new LinkedHashMap<>();
    private final JsonArray fonts;
    private final JsonObject version;
    private final List<JsonObject> announcements = new ArrayList<>();
    private final Map<String, String> fcmTokens = new LinkedHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Set<String> purchaseTokens = new HashSet<>();
    private final Map<String, Integer> adsWatched = new HashMap<>();
    private int nextUserId;

    private ApiServer(int port, JsonObject seed) throws IOException {
        for (JsonElement u : seed.getAsJsonArray("users")) {
            User user = GSON.fromJson(u, User.class);
            users.put(user.username, user);
            nextUserId = Math.max(nextUserId, user.id);
        }
        nextUserId++;
        for (JsonElement e : seed.getAsJsonArray("effects")) {
            effects.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        fonts = seed.getAsJsonArray("fonts");
        version = seed.getAsJsonObject("version");
        for (JsonElement a : seed.getAsJsonArray("announcements")) announcements.add(a.getAsJsonObject());
        announcements.sort(Comparator.comparing((JsonObject a) -> a.get("createdAt").getAsString())
                .thenComparing(a -> a.get("id").getAsInt()).reversed());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) with freshly seeded state. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port, JsonParser.parseString(readSeed()).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** For tests: the push tokens registered now (token to appId); logout drops the one it names. */
    public synchronized Map<String, String> fcmTokens() {
        return new LinkedHashMap<>(fcmTokens);
    }

    /** For tests: the reports received, oldest first. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("listening on " + server.baseUrl());
    }

    private static String readSeed() throws IOException {
        String path = System.getProperty("server.seed");
        if (path != null) return Files.readString(Path.of(path));
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), UTF_8);
        }
        return Files.readString(Path.of("stubs/server/seed.json"));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/fonts/")) {
                serveFont(ex, path.substring("/fonts/".length()));
                return;
            }
            // "api/register" has no leading slash in ApiService, so it lands under the base path.
            path = path.contains("/api/") ? path.substring(path.indexOf("/api/")) : path;
            Map<String, String> query = params(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            JsonElement data;
            synchronized (this) {
                data = route(ex, ex.getRequestMethod() + " " + path, query, body);
            }
            reply.addProperty("message", "OK");
            reply.add("data", data);
        } catch (ApiError e) {
            status = e.status;
            reply.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply.addProperty("message", "Server error: " + e);
        }
        reply.addProperty("code", status);
        byte[] bytes = GSON.toJson(reply).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** A font file of stubs/server/fonts, as a download; 404 if there is none of that name. */
    private static void serveFont(HttpExchange ex, String name) throws IOException {
        Path file = Path.of("stubs/server/fonts").resolve(name);
        byte[] bytes = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        ex.getResponseHeaders().set("Content-Type", "font/ttf");
        ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        if (bytes != null) ex.getResponseBody().write(bytes);
        ex.close();
    }

    private JsonElement route(HttpExchange ex, String route, Map<String, String> q, String body) {
        switch (route) {
            case "POST /api/register": {
                JsonObject j = json(body);
                String name = str(j, "username"), email = str(j, "email"), password = str(j, "password");
                if (name.isBlank() || email.isBlank() || password.isBlank()) {
                    throw new ApiError(400, "Username, email and password are required");
                }
                if (users.containsKey(name)) throw new ApiError(409, "Username " + name + " is already taken");
                User u = new User();
                u.id = nextUserId++;
                u.username = name;
                u.email = email;
                u.password = password;
                users.put(name, u);
                return userJson(u);
            }
            case "POST /api/check_username":
                return new JsonPrimitive(users.containsKey(params(body).getOrDefault("username", "")));
            case "POST /api/login": {
                Map<String, String> f = params(body);
                User u = users.get(f.getOrDefault("username", ""));
                if (u == null) throw new ApiError(401, "Account does not exist");
                if (!u.password.equals(f.get("password"))) throw new ApiError(401, "Wrong password");
                String sid = UUID.randomUUID().toString();
                sessions.put(sid, u);
                ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly");
                return userJson(u);
            }
            case "POST /api/logout": {
                String sid = sid(ex);
                if (sid != null) sessions.remove(sid);
                fcmTokens.remove(params(body).getOrDefault("fcmToken", ""));
                return null;
            }
            case "GET /api/me/profile":
                return userJson(auth(ex));
            case "POST /api/change_password": {
                User u = auth(ex);
                Map<String, String> f = params(body);
                if (!u.password.equals(f.get("old_password"))) throw new ApiError(400, "Old password is incorrect");
                String fresh = f.getOrDefault("new_password", "");
                if (fresh.isBlank()) throw new ApiError(400, "New password is required");
                u.password = fresh;
                return null;
            }
            case "GET /api/coin/me":
                return new JsonPrimitive(auth(ex).coins);
            case "GET /api/ads/remain":
                return new JsonPrimitive(ADS_PER_DAY - adsWatched.getOrDefault(adsKey(auth(ex)), 0));
            case "POST /api/coin/add": {
                User u = auth(ex);
                JsonObject j = json(body);
                int count = num(j, "count");
                if (count <= 0) throw new ApiError(400, "Count must be positive");
                if ("ADS".equals(str(j, "type"))) {
                    int watched = adsWatched.getOrDefault(adsKey(u), 0);
                    if (watched >= ADS_PER_DAY) throw new ApiError(400, "No more rewarded ads today");
                    adsWatched.put(adsKey(u), watched + 1);
                }
                u.coins += count;
                return new JsonPrimitive(u.coins);
            }
            case "POST /api/coin/purchase": {
                User u = auth(ex);
                JsonObject j = json(body);
                String token = str(j, "purchaseToken");
                int count = num(j, "count");
                if (token.isBlank() || count <= 0) throw new ApiError(400, "Invalid purchase");
                if (purchaseTokens.add(token)) u.coins += count;
                return new JsonPrimitive(u.coins);
            }
            case "GET /api/effect/me": {
                User u = session(ex);
                String type = q.getOrDefault("type", ""), keyword = q.getOrDefault("keyword", "").toLowerCase();
                List<JsonObject> found = effects.values().stream()
                        .filter(e -> type.isEmpty() || e.get("type").getAsString().equalsIgnoreCase(type))
                        .filter(e -> e.get("name").getAsString().toLowerCase().contains(keyword))
                        .collect(Collectors.toList());
                JsonArray out = new JsonArray();
                for (JsonObject e : page(found, q)) out.add(effectJson(e, u));
                return out;
            }
            case "GET /api/effect/me/detail":
                return effectJson(effect(intParam(q, "id", 0)), session(ex));
            case "POST /api/purchased_effect": {
                User u = auth(ex);
                JsonObject e = effect(num(json(body), "effect_id"));
                int id = e.get("id").getAsInt(), fee = e.get("fee").getAsInt();
                if (!u.bought.containsKey(id)) {
                    if (u.coins < fee) throw new ApiError(400, "Not enough coins: " + fee + " needed, " + u.coins + " left");
                    u.coins -= fee;
                    u.bought.put(id, ISO.format(Instant.now()));
                }
                return new JsonPrimitive(u.coins);
            }
            case "GET /api/font": {
                // A seed url names a file under this server (fonts/<file_name>); it is answered resolved.
                JsonArray out = new JsonArray();
                for (JsonElement f : fonts) {
                    JsonObject font = f.getAsJsonObject().deepCopy();
                    if (!str(font, "url").isEmpty()) font.addProperty("url", java.net.URI.create(baseUrl()).resolve(str(font, "url")).toString());
                    out.add(font);
                }
                return out;
            }
            case "GET /api/version":
                return version;
            case "GET /api/announcement": {
                JsonArray out = new JsonArray();
                page(announcements, q).forEach(out::add);
                return out;
            }
            case "GET /api/announcement/detail": {
                int id = intParam(q, "id", 0);
                JsonObject a = announcements.stream().filter(x -> x.get("id").getAsInt() == id).findFirst()
                        .orElseThrow(() -> new ApiError(404, "Announcement not found")).deepCopy();
                a.add("createAt", a.get("createdAt")); // the detail model reads createAt
                return a;
            }
            case "POST /api/fcm/register": {
                Map<String, String> f = params(body);
                String token = f.getOrDefault("fcmToken", "");
                if (token.isBlank()) throw new ApiError(400, "fcmToken is required");
                fcmTokens.put(token, f.getOrDefault("appId", ""));
                return null;
            }
            case "POST /api/report": {
                JsonObject j = json(body), r = new JsonObject();
                if (str(j, "type").isBlank()) throw new ApiError(400, "Report type is required");
                r.addProperty("type", str(j, "type"));
                r.addProperty("information", str(j, "information"));
                User u = session(ex);
                if (u != null) r.addProperty("user_id", u.id);
                reports.add(r);
                return null;
            }
            default:
                throw new ApiError(404, "No such endpoint: " + route);
        }
    }

    private String sid(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String p = part.trim();
                if (p.startsWith("sid=") && sessions.containsKey(p.substring(4))) return p.substring(4);
            }
        }
        return null;
    }

    private User session(HttpExchange ex) {
        String sid = sid(ex);
        return sid == null ? null : sessions.get(sid);
    }

    private User auth(HttpExchange ex) {
        User u = session(ex);
        if (u == null) throw new ApiError(401, "Please log in first");
        return u;
    }

    private static String adsKey(User u) {
        return u.id + "@" + LocalDate.now(ZoneOffset.UTC);
    }

    private JsonObject effect(int id) {
        JsonObject e = effects.get(id);
        if (e == null) throw new ApiError(404, "Effect not found");
        return e;
    }

    /** The effect as the app reads it: time_purchased when u bought it. */
    private static JsonObject effectJson(JsonObject e, User u) {
        JsonObject out = e.deepCopy();
        String bought = u == null ? null : u.bought.get(e.get("id").getAsInt());
        if (bought != null) out.addProperty("time_purchased", bought);
        return out;
    }

    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("email", u.email);
        o.addProperty("count", u.coins);
        return o;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        int page = Math.max(1, intParam(q, "page", 1)), limit = intParam(q, "limit", 20);
        if (limit <= 0) throw new ApiError(400, "limit must be positive");
        int from = (int) Math.min(all.size(), (long) (page - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    private static int intParam(Map<String, String> q, String name, int fallback) {
        String v = q.get(name);
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " must be a number");
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return out;
    }

    private static JsonObject json(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Body must be a JSON object");
        }
    }

    private static String str(JsonObject j, String name) {
        JsonElement v = j.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int num(JsonObject j, String name) {
        try {
            return j.get(name).getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError(400, name + " must be a number");
        }
    }
}
