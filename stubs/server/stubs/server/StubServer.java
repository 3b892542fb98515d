// Stands in for the app's server (app/api/...) and Google's directions service
// (maps/api/directions/json), neither reachable here. Its data is stubs/server/data.json.
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private HttpServer server;
    private JsonObject data;

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        Path file = Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json"));
        s.data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }
    public String url() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), route = ex.getRequestMethod() + " " + path.replaceFirst("^/app/api/", "");
        Object body;
        try {
            Map<String, List<String>> f = form(route.startsWith("POST")
                    ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : ex.getRequestURI().getRawQuery());
            switch (route) {
                case "POST getMosqueByID": body = mosqueById(one(f, "mosqueID")); break;
                case "POST loginUser": body = login(host(ex), one(f, "username"), one(f, "password")); break;
                case "POST checkVirtualUrl": body = virtualUrl(host(ex), one(f, "mosqueCode")); break;
                case "POST searchMosque": body = search(f); break;
                case "POST checkAppVersion": body = version(host(ex), one(f, "appVersion")); break;
                case "GET getSearchPageData":
                    JsonObject page = pick(data, "propertyList", "programTitle", "programList", "namazList");
                    page.addProperty("action", true);
                    body = page;
                    break;
                case "GET /maps/api/directions/json": body = directions(one(f, "origin"), one(f, "destination"), one(f, "mode")); break;
                default:
                    if (!route.matches("GET getMosqueLocation/-?\\d{1,18}")) { send(ex, 404, "Not Found"); return; }
                    body = locations(Long.parseLong(path.substring(path.lastIndexOf('/') + 1)));
            }
        } catch (RuntimeException e) {
            send(ex, 500, e.toString());
            return;
        }
        send(ex, 200, body);
    }

    // this server's address as the app reached it, for the links it hands out
    private static String host(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
    }

    private JsonObject mosqueById(String id) {
        JsonObject m = find("mosques", "id", id);
        if (m == null) return o("action", false);
        JsonObject info = m.deepCopy();
        for (String k : new String[]{"images", "tour", "property", "namaz", "programs"}) info.remove(k);
        info.add("mosque_id", info.remove("id"));
        JsonArray images = new JsonArray(), programs = new JsonArray(), parents = new JsonArray();
        for (JsonElement i : m.getAsJsonArray("images")) images.add(o("image", i));
        Set<JsonElement> titleIds = new HashSet<>();
        for (JsonObject p : list(m, "programs")) {
            JsonObject entry = find("programList", "id", p.get("id").getAsString());
            programs.add(o("id", p.get("id"), "program_id", entry.get("program_id"), "date", p.get("date"),
                    "description", p.get("description"), "title", entry.get("title")));
            titleIds.add(entry.get("program_id"));
        }
        for (JsonObject t : list(data, "programTitle")) if (titleIds.contains(t.get("id"))) parents.add(t);
        return o("action", true, "mosqueData", a(info), "mosqueImage", images,
                "mosquePropertyData", titles(m, "property", "propertyList"), "mosqueNamazData", titles(m, "namaz", "namazList"),
                "mosqueProgramListData", programs, "mosqueProgramParentData", parents);
    }

    // {title} of each id in the mosque's field, looked up in the data's list
    private JsonArray titles(JsonObject m, String field, String list) {
        JsonArray r = new JsonArray();
        for (JsonElement i : m.getAsJsonArray(field)) r.add(o("title", find(list, "id", i.getAsString()).get("title")));
        return r;
    }

    private String login(String host, String user, String pass) {
        JsonObject u = find("users", "username", user);
        return u != null && u.get("password").getAsString().equals(pass) ? host + "admin/panel/" + user : "false";
    }

    private JsonObject virtualUrl(String host, String code) {
        JsonObject m = find("mosques", "mosque_code", code);
        JsonElement tour = m == null ? JsonNull.INSTANCE : m.get("tour");
        return o("isExist", !tour.isJsonNull(), "virtualUrl", tour.isJsonNull() ? tour : host + tour.getAsString());
    }

    private JsonObject search(Map<String, List<String>> f) {
        String name = one(f, "mosqueName") == null ? "" : one(f, "mosqueName").trim();
        JsonArray result = new JsonArray();
        for (JsonObject m : list(data, "mosques")) {
            JsonArray programIds = new JsonArray();
            for (JsonObject p : list(m, "programs")) programIds.add(p.get("id"));
            if (m.get("mosque_name").getAsString().contains(name) && has(m.getAsJsonArray("property"), f.get("propertyID[]"))
                    && has(m.getAsJsonArray("namaz"), f.get("namazID[]")) && has(programIds, f.get("programID[]")))
                result.add(pick(m, "id", "latitude", "longitude", "mosque_name", "address", "profile_image"));
        }
        return o("action", result.size() > 0, "result", result);
    }

    private JsonObject version(String host, String appVersion) {
        JsonObject v = data.getAsJsonObject("version");
        int current = appVersion != null && appVersion.trim().matches("-?\\d{1,9}") ? Integer.parseInt(appVersion.trim()) : Integer.MAX_VALUE;
        return current >= v.get("latest").getAsInt() ? o("action", false)
                : o("action", true, "message", host + v.get("url").getAsString(), "items", v.get("changes"), "success", current < v.get("forced").getAsInt());
    }

    private JsonObject locations(long lastId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : list(data, "mosques"))
            if (m.get("id").getAsLong() > lastId) found.add(pick(m, "id", "mosque_name", "latitude", "longitude"));
        found.sort(Comparator.comparingLong(s -> s.get("id").getAsLong()));
        return found.isEmpty() ? o("action", false) : o("action", true, "result", GSON.toJsonTree(found));
    }

    /**
     * For valid points the route is the straight line from origin to destination through two
     * evenly spaced points. Its distance is the great-circle length on a 6371 km sphere, and its
     * time is that distance at 5 km/h for mode walking or 30 km/h for any other mode, so 2 km
     * gives 24 min walking and 4 min otherwise. Google's directions service instead follows roads
     * and reports real travel times. Only origin, destination and mode are read here, so a request
     * without an API key still gets OK, while Google refuses such a request.
     */
    private static JsonObject directions(String origin, String destination, String mode) {
        double[] a = point(origin), b = point(destination);
        // Only "lat,lng" coordinates are accepted here, and anything else gives INVALID_REQUEST
        // with no routes, whereas Google's service also accepts addresses and place names for
        // origin and destination.
        if (a == null || b == null) return o("status", "INVALID_REQUEST", "routes", new JsonArray());
        StringBuilder line = new StringBuilder();
        long[] prev = {0, 0};
        for (int i = 0; i <= 3; i++) { // origin, two evenly spaced points, destination
            encode(a[0] + (b[0] - a[0]) * i / 3, 0, prev, line);
            encode(a[1] + (b[1] - a[1]) * i / 3, 1, prev, line);
        }
        double s1 = Math.sin(Math.toRadians(b[0] - a[0]) / 2), s2 = Math.sin(Math.toRadians(b[1] - a[1]) / 2);
        double h = s1 * s1 + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * s2 * s2;
        double km = 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h))); // haversine
        long minutes = Math.max(1, Math.round(km / ("walking".equals(mode) ? 5.0 : 30.0) * 60));
        JsonObject leg = o("distance", o("text", km < 1 ? Math.round(km * 1000) + " m" : String.format(Locale.US, "%.1f km", km)),
                "duration", o("text", minutes + " min"), "steps", a(o("polyline", o("points", line.toString()))));
        return o("status", "OK", "routes", a(o("legs", a(leg))));
    }

    // "lat,lng" -> {lat, lng}, or null when malformed
    private static double[] point(String s) {
        try {
            String[] p = s.split(",");
            double lat = Double.parseDouble(p[0]), lng = Double.parseDouble(p[1]);
            return p.length == 2 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // Google encoded polyline: delta of the 1e5-scaled value, zigzag sign, 5-bit chunks + 63
    private static void encode(double value, int axis, long[] prev, StringBuilder out) {
        long v = Math.round(value * 1e5), d = v - prev[axis];
        prev[axis] = v;
        for (d = d < 0 ? ~(d << 1) : d << 1; d >= 0x20; d >>= 5) out.append((char) ((0x20 | (d & 0x1f)) + 63));
        out.append((char) (d + 63));
    }

    private static List<JsonObject> list(JsonObject from, String name) {
        List<JsonObject> l = new ArrayList<>();
        from.getAsJsonArray(name).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    // the entry of the data's list whose key equals value, or null
    private JsonObject find(String list, String key, String value) {
        for (JsonObject e : list(data, list)) if (value != null && e.get(key).getAsString().equals(value.trim())) return e;
        return null;
    }

    private static JsonObject pick(JsonObject m, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.add(k, m.get(k));
        return r;
    }

    private static boolean has(JsonArray have, List<String> wanted) {
        return wanted == null || wanted.stream().allMatch(w -> have.asList().stream().anyMatch(e -> e.getAsString().equals(w.trim())));
    }

    // a JSON object from key/value pairs; values are JsonElements, strings, numbers or booleans
    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray a(JsonElement e) { return GSON.toJsonTree(new JsonElement[]{e}).getAsJsonArray(); }

    private static String one(Map<String, List<String>> f, String key) {
        return f.containsKey(key) ? f.get(key).get(0) : null;
    }

    // a form body or query string: URL-decoded (UTF-8), repeated keys collected in order
    private static Map<String, List<String>> form(String s) throws UnsupportedEncodingException {
        Map<String, List<String>> m = new HashMap<>();
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            String[] kv = pair.split("=", 2);
            m.computeIfAbsent(URLDecoder.decode(kv[0], "UTF-8"), k -> new ArrayList<>()).add(kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
        }
        return m;
    }

    // a JsonElement is sent as JSON, a String (the login reply, errors) as plain text
    private static void send(HttpExchange ex, int code, Object body) throws IOException {
        byte[] b = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (body instanceof String ? "text/plain" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
