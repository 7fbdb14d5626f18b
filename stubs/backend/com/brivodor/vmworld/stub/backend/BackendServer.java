/*
 * Serves requests on daemon threads from a cached pool. handle records the method and path of each
 * request and answers GET /files/... before the key check. It then runs route under the server's
 * lock, which the synchronized read and edit methods for tests also take. A thrown Fail becomes
 * its own HTTP status and error body, and any other exception becomes a 400 carrying its message.
 * Removed objects move to a separate deleted list, so findObjects and lastActivities can report
 * deletions by comparing times with "since". The JSON read methods hand out copies of what is
 * stored.
 */
package com.brivodor.vmworld.stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server (the one MainApplication points the com.vellator.built client at): objects per
 * class with deltas and queries, uploads, push installations, app users and sessions, analytics events and the cloud
 * functions the app calls. Plain JDK HTTP server on a free 127.0.0.1 port; state is loaded from a JSON data file and
 * changed by requests. Paths (after an optional "/v1"-style version prefix): GET /classes?last_activity=true;
 * GET /classes/{cls}/objects?since=..|query={..}; POST, PUT, GET, DELETE /classes/{cls}/objects[/{uid}];
 * POST /uploads (served back at /files/{uid}/{name}; an upload uid set in a field reads back as the upload); POST/PUT /installations[/{uid}]; GET /users/current,
 * DELETE /users/logout, PUT /users/{uid}; POST /functions/{name}; POST /events/trigger_multiple. Every request but
 * /files needs the application_api_key and application_uid headers; authtoken names the logged-in user.
 * Errors: {"error_code", "error_message", "errors": {"error": [message]}}; login: 104 unknown user or wrong
 * password, 105 account not activated, 106 locked, 107 expired.
 *
 * Data file:
 * <pre>
 * {"application": {"api_key": "...", "uid": "..."},        the only header pair accepted
 *  "classes": {"&lt;class uid&gt;": [{"uid"?, "created_at"?, "updated_at"?, ...fields}]},   missing times = load time
 *  "users": [{"uid", "username", "password", "first_name", "last_name", "email", "external_api_identifier" (the
 *             clientID; default uid), "active"?, "locked"?, "expired"? (login refusals), "gaming_enabled", "authtoken"? (a live session),
 *             "schedule": [session_time_id...], "interests": {"sessions": [session_id...], "exhibitors": [id...],
 *             "contacts": [user_ref...]}, "surveys": [{id, name, url, session_id...}],
 *             "activity": {"session"|"survey"|"qr": {"claimed_sessions"|"claimed_survey"|"claimed_qr": [...], "points"}}}]}
 * </pre>
 * Points for scanned QR codes and surveys come from the "activity" class objects {type: "qr"|"survey", points, max_point}.
 */
public class BackendServer {

    private static final SimpleDateFormat ISO = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static {
        ISO.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });
    private final String apiKey;
    private final String appUid;
    private final Map<String, List<JSONObject>> classes = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> deleted = new HashMap<>();
    private final List<JSONObject> users = new ArrayList<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final List<JSONObject> installations = new ArrayList<>();
    private final Map<String, JSONObject> uploads = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JSONObject> events = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private long lastTime;

    public static BackendServer start(File dataFile) throws IOException {
        return start(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    public static BackendServer start(String dataJson) throws IOException {
        try {
            return new BackendServer(new JSONObject(dataJson));
        } catch (JSONException e) {
            throw new IOException("bad data file: " + e.getMessage(), e);
        }
    }

    private BackendServer(JSONObject data) throws JSONException, IOException {
        JSONObject app = data.getJSONObject("application");
        apiKey = app.getString("api_key");
        appUid = app.getString("uid");
        JSONObject cls = data.optJSONObject("classes");
        if (cls != null) {
            for (Iterator<String> it = cls.keys(); it.hasNext(); ) {
                String name = it.next();
                JSONArray list = cls.getJSONArray(name);
                for (int i = 0; i < list.length(); i++) {
                    saveObject(name, null, list.getJSONObject(i), null);
                }
                objectsOf(name);
            }
        }
        JSONArray us = data.optJSONArray("users");
        for (int i = 0; us != null && i < us.length(); i++) {
            JSONObject u = new JSONObject(us.getJSONObject(i).toString());
            if (!u.has("uid")) u.put("uid", newUid());
            if (u.optString("external_api_identifier").isEmpty()) u.put("external_api_identifier", u.getString("uid"));
            if (!u.has("active")) u.put("active", true);
            if (!u.optString("authtoken").isEmpty()) sessions.put(u.getString("authtoken"), u.getString("uid"));
            users.add(u);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "127.0.0.1:port", the form the client's host setter takes. */
    public String host() {
        return "127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    // ---- read access for tests ----

    public synchronized List<JSONObject> objects(String cls) {
        return copies(objectsOf(cls));
    }

    /** A stored user by uid, username or clientID (its record, password included), or null. */
    public synchronized JSONObject user(String id) {
        JSONObject u = findUser(id);
        return u == null ? null : copy(u);
    }

    public synchronized List<JSONObject> events() {
        return copies(events);
    }

    public synchronized List<JSONObject> installations() {
        return copies(installations);
    }

    public synchronized List<JSONObject> uploads() {
        return copies(new ArrayList<>(uploads.values()));
    }

    public synchronized byte[] uploadContent(String uid) {
        return files.get(uid);
    }

    /** "METHOD path" of every request received, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Creates (no uid or unknown uid) or updates an object, as an edit on the server side would. */
    public synchronized JSONObject put(String cls, JSONObject fields) {
        try {
            return copy(saveObject(cls, fields.optString("uid", null), fields, null));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized boolean remove(String cls, String uid) {
        return deleteObject(cls, uid) != null;
    }

    /** Stores a file as an upload does (e.g. a page or an image the data links to); returns the URL it is served at. */
    public synchronized String addFile(String name, String contentType, byte[] content) {
        try {
            String id = newUid();
            JSONObject up = new JSONObject().put("uid", id).put("url", "http://" + host() + "/files/" + id + "/" + name)
                    .put("filename", name).put("content_type", contentType).put("file_size", String.valueOf(content.length))
                    .put("tags", new JSONArray()).put("created_at", now()).put("updated_at", now());
            uploads.put(id, up);
            files.put(id, content);
            return up.getString("url");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status;
        Object body;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/v\\d+(?=/)", "");
            String method = ex.getRequestMethod();
            synchronized (this) {
                requests.add(method + " " + path);
            }
            if (method.equals("GET") && path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            if (!apiKey.equals(ex.getRequestHeaders().getFirst("application_api_key"))
                    || !appUid.equals(ex.getRequestHeaders().getFirst("application_uid"))) {
                throw new Fail(401, 401, "Application uid and api key are required and must be valid.");
            }
            byte[] raw = readAll(ex.getRequestBody());
            Map<String, String> query = params(ex.getRequestURI().getRawQuery());
            String token = ex.getRequestHeaders().getFirst("authtoken");
            synchronized (this) {
                Object[] result = route(method, path.split("/"), query, raw, ex.getRequestHeaders().getFirst("Content-Type"), token);
                status = (Integer) result[0];
                body = result[1];
            }
        } catch (Fail f) {
            status = f.status;
            body = f.body();
        } catch (Exception e) {
            status = 400;
            body = new Fail(400, 400, String.valueOf(e.getMessage())).body();
        }
        send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Object[] route(String method, String[] p, Map<String, String> q, byte[] raw, String type, String token)
            throws Exception {
        String res = p.length > 1 ? p[1] : "";
        String id = p.length > 2 ? p[2] : null;
        JSONObject user = token == null ? null : findUser(sessions.get(token));
        if (res.equals("classes") && id == null && method.equals("GET")) {
            return ok(200, new JSONObject().put("classes", lastActivities()));
        }
        if (res.equals("classes") && p.length >= 4 && p[3].equals("objects")) {
            String uid = p.length > 4 ? p[4] : null;
            if (method.equals("GET") && uid == null) return ok(200, findObjects(id, q));
            if (method.equals("POST") && uid == null) {
                return ok(201, new JSONObject().put("object", copy(saveObject(id, null, unwrap(raw, "object"), user))));
            }
            JSONObject obj = uid == null ? null : findObject(id, uid);
            if (obj == null) throw new Fail(404, 404, "The object was not found.");
            if (method.equals("GET")) return ok(200, new JSONObject().put("object", copy(obj)));
            if (method.equals("PUT")) {
                return ok(200, new JSONObject().put("object", copy(saveObject(id, uid, unwrap(raw, "object"), user))));
            }
            if (method.equals("DELETE")) {
                deleteObject(id, uid);
                return ok(200, new JSONObject().put("notice", "Object deleted."));
            }
        }
        if (res.equals("uploads")) return uploads(method, id, raw, type);
        if (res.equals("installations")) return installations(method, id, raw);
        if (res.equals("users") || res.equals("application_users")) return users(method, id, raw, token, user);
        if (res.equals("functions") && id != null && method.equals("POST")) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JSONObject args = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            return ok(200, new JSONObject().put("result", function(id, args, user)));
        }
        if (res.equals("events") && method.equals("POST")) {
            Object evs = new JSONObject(new String(raw, StandardCharsets.UTF_8)).opt("events");
            addEvents(null, evs);
            return ok(200, new JSONObject());
        }
        throw new Fail(404, 404, "No such resource: " + method + " " + String.join("/", p));
    }

    // ---- objects ----

    private List<JSONObject> objectsOf(String cls) {
        return classes.computeIfAbsent(cls, k -> new ArrayList<>());
    }

    private JSONObject findObject(String cls, String uid) {
        for (JSONObject o : objectsOf(cls)) {
            if (o.optString("uid").equals(uid)) return o;
        }
        return null;
    }

    private JSONObject saveObject(String cls, String uid, JSONObject fields, JSONObject by) throws JSONException {
        String now = now();
        JSONObject obj = uid == null ? null : findObject(cls, uid);
        if (obj == null) {
            obj = new JSONObject();
            obj.put("uid", uid != null ? uid : fields.optString("uid", newUid()));
            obj.put("created_at", fields.has("created_at") ? format(millis(fields.getString("created_at"))) : now);
            obj.put("updated_at", fields.has("updated_at") ? format(millis(fields.getString("updated_at"))) : now);
            obj.put("tags", new JSONArray());
            obj.put("ACL", new JSONObject());
            obj.put("_version", 0);
            if (by != null) obj.put("created_by", by.getString("uid"));
            objectsOf(cls).add(obj);
        } else {
            obj.put("updated_at", now);
        }
        obj.put("_version", obj.optInt("_version") + 1);
        for (Iterator<String> it = fields.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("uid") && !k.equals("created_at") && !k.equals("updated_at")) obj.put(k, fileField(fields.get(k)));
        }
        return obj;
    }

    /** A file field: an upload uid (alone or in an array) is stored, and read back, as that upload {uid, url, ...}. */
    private Object fileField(Object value) throws JSONException {
        if (value instanceof String && uploads.containsKey(value)) return copy(uploads.get(value));
        if (!(value instanceof JSONArray)) return value;
        JSONArray out = new JSONArray();
        for (int i = 0; i < ((JSONArray) value).length(); i++) out.put(fileField(((JSONArray) value).get(i)));
        return out;
    }

    private JSONObject deleteObject(String cls, String uid) {
        JSONObject obj = findObject(cls, uid);
        if (obj != null) {
            objectsOf(cls).remove(obj);
            try {
                deleted.computeIfAbsent(cls, k -> new ArrayList<>()).add(copy(obj).put("deleted_at", now()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return obj;
    }

    /** With "since": the delta {created_at, updated_at, deleted_at}; else the query answer {objects, count}. */
    private JSONObject findObjects(String cls, Map<String, String> q) throws JSONException {
        JSONObject where = q.containsKey("query") ? new JSONObject(q.get("query")) : new JSONObject();
        List<JSONObject> found = matching(objectsOf(cls), where);
        if (!q.containsKey("since")) {
            return new JSONObject().put("objects", new JSONArray(copies(found))).put("count", found.size());
        }
        long since = q.get("since").trim().isEmpty() ? Long.MIN_VALUE : millis(q.get("since"));
        JSONArray created = new JSONArray(), updated = new JSONArray(), gone = new JSONArray();
        for (JSONObject o : found) {
            if (millis(o.getString("created_at")) > since) created.put(copy(o));
            if (millis(o.getString("updated_at")) > since) updated.put(copy(o));
        }
        for (JSONObject d : matching(deleted.getOrDefault(cls, new ArrayList<>()), where)) {
            if (millis(d.getString("deleted_at")) > since) gone.put(copy(d));
        }
        return new JSONObject().put("created_at", created).put("updated_at", updated).put("deleted_at", gone);
    }

    private static List<JSONObject> matching(List<JSONObject> objects, JSONObject where) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : objects) {
            boolean match = true;
            for (Iterator<String> it = where.keys(); it.hasNext(); ) {
                String k = it.next();
                match &= o.has(k) && String.valueOf(o.get(k)).equals(String.valueOf(where.get(k)));
            }
            if (match) found.add(o);
        }
        return found;
    }

    private JSONArray lastActivities() throws JSONException {
        JSONArray out = new JSONArray();
        for (String cls : classes.keySet()) {
            long last = Long.MIN_VALUE;
            for (JSONObject o : classes.get(cls)) last = Math.max(last, millis(o.getString("updated_at")));
            for (JSONObject d : deleted.getOrDefault(cls, new ArrayList<>())) last = Math.max(last, millis(d.getString("deleted_at")));
            if (last != Long.MIN_VALUE) out.put(new JSONObject().put("uid", cls).put("last_activity", format(last)));
        }
        return out;
    }

    // ---- uploads, installations, users, events ----

    private Object[] uploads(String method, String uid, byte[] raw, String type) throws Exception {
        if (method.equals("POST") && uid == null) {
            String name = "upload", ctype = type;
            byte[] content = raw;
            String boundary = type != null && type.contains("boundary=") ? type.substring(type.indexOf("boundary=") + 9) : null;
            if (boundary != null) {
                String text = new String(raw, StandardCharsets.ISO_8859_1);
                for (String part : text.split(Pattern.quote("--" + boundary.replace("\"", "")))) {
                    int head = part.indexOf("\r\n\r\n");
                    if (head < 0 || !part.substring(0, head).contains("filename=\"")) continue;
                    String headers = part.substring(0, head);
                    int f = headers.indexOf("filename=\"") + 10;
                    name = headers.substring(f, headers.indexOf('"', f));
                    int ct = headers.toLowerCase().indexOf("content-type:");
                    ctype = ct < 0 ? "application/octet-stream" : headers.substring(ct + 13).split("\r\n")[0].trim();
                    String data = part.substring(head + 4);
                    content = (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1);
                }
            }
            String id = newUid();
            name = name.replaceAll("[^A-Za-z0-9._-]", "_");
            JSONObject up = new JSONObject().put("uid", id).put("url", "http://" + host() + "/files/" + id + "/" + name)
                    .put("filename", name).put("content_type", ctype).put("file_size", String.valueOf(content.length))
                    .put("tags", new JSONArray()).put("created_at", now()).put("updated_at", now());
            uploads.put(id, up);
            files.put(id, content);
            return ok(201, new JSONObject().put("upload", copy(up)));
        }
        JSONObject up = uid == null ? null : uploads.get(uid);
        if (up == null) throw new Fail(404, 404, "The upload was not found.");
        if (method.equals("DELETE")) {
            uploads.remove(uid);
            files.remove(uid);
            return ok(200, new JSONObject().put("notice", "Upload deleted."));
        }
        return ok(200, new JSONObject().put("upload", copy(up)));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        byte[] data;
        String type;
        synchronized (this) {
            data = p.length > 2 ? files.get(p[2]) : null;
            type = data == null ? null : uploads.get(p[2]).optString("content_type");
        }
        if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, data);
    }

    private Object[] installations(String method, String uid, byte[] raw) throws Exception {
        JSONObject fields = unwrap(raw, "installation");
        if (method.equals("POST") && uid == null) {
            JSONObject inst = new JSONObject().put("uid", newUid()).put("created_at", now()).put("updated_at", now());
            merge(inst, fields);
            installations.add(inst);
            return ok(201, new JSONObject().put("object", copy(inst)));
        }
        for (JSONObject inst : installations) {
            if (inst.getString("uid").equals(uid)) {
                if (method.equals("DELETE")) {
                    installations.remove(inst);
                    return ok(200, new JSONObject().put("notice", "Installation deleted."));
                }
                if (method.equals("PUT")) merge(inst, fields).put("updated_at", now());
                return ok(200, new JSONObject().put("object", copy(inst)));
            }
        }
        throw new Fail(404, 404, "The installation was not found.");
    }

    private Object[] users(String method, String id, byte[] raw, String token, JSONObject user) throws Exception {
        if ("logout".equals(id)) {
            if (user == null) throw new Fail(401, 401, "Not logged in.");
            sessions.remove(token);
            return ok(200, new JSONObject().put("notice", "You've logged out successfully."));
        }
        JSONObject target = "current".equals(id) ? user : findUser(id);
        if ("current".equals(id) && user == null) throw new Fail(401, 401, "Not logged in.");
        if (target == null) throw new Fail(404, 404, "The user was not found.");
        if (method.equals("PUT")) {
            if (user != target) throw new Fail(401, 401, "Only the logged-in user can be changed.");
            JSONObject fields = unwrap(raw, "application_user");
            fields.remove("uid");
            fields.remove("authtoken");
            merge(target, fields);
        }
        return ok(200, new JSONObject().put("application_user", userJson(target, user == target ? token : null)));
    }

    private void addEvents(String name, Object evs) throws JSONException {
        if (evs instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) evs).length(); i++) addEvents(name, ((JSONArray) evs).get(i));
        } else if (evs instanceof JSONObject && name == null && !((JSONObject) evs).has("properties")) {
            for (Iterator<String> it = ((JSONObject) evs).keys(); it.hasNext(); ) {
                String k = it.next();
                addEvents(k, ((JSONObject) evs).get(k));
            }
        } else if (evs instanceof JSONObject) {
            JSONObject e = copy((JSONObject) evs);
            if (name != null && !e.has("event")) e.put("event", name);
            events.add(e);
        }
    }

    // ---- users ----

    private JSONObject findUser(String id) {
        if (id == null) return null;
        for (JSONObject u : users) {
            if (id.equals(u.optString("uid")) || id.equalsIgnoreCase(u.optString("username"))
                    || id.equals(u.optString("external_api_identifier"))) return u;
        }
        return null;
    }

    /** The user as the app reads it (UserModel): no password, schedule as {session_time}, activity with totals. */
    private JSONObject userJson(JSONObject u, String token) throws JSONException {
        JSONObject out = copy(u);
        out.remove("password");
        out.remove("interests");
        out.remove("surveys");
        out.put("schedule", new JSONObject().put("session_time", list(u, "schedule")));
        JSONObject activity = activity(u);
        out.put("activity", activity);
        out.put("total_points", activity.getInt("total_points"));
        if (token != null) out.put("authtoken", token);
        else out.remove("authtoken");
        return out;
    }

    private JSONObject activity(JSONObject u) throws JSONException {
        JSONObject a = u.optJSONObject("activity");
        if (a == null) u.put("activity", a = new JSONObject());
        int total = 0;
        for (String[] kind : new String[][]{{"session", "claimed_sessions"}, {"survey", "claimed_survey"}, {"qr", "claimed_qr"}}) {
            JSONObject k = a.optJSONObject(kind[0]);
            if (k == null) a.put(kind[0], k = new JSONObject());
            if (k.optJSONArray(kind[1]) == null) k.put(kind[1], new JSONArray());
            k.put("points", k.optInt("points"));
            total += k.getInt("points");
        }
        a.put("total_points", total);
        return copy(a);
    }

    private static JSONArray list(JSONObject o, String key) throws JSONException {
        if (o.optJSONArray(key) == null) o.put(key, new JSONArray());
        return o.getJSONArray(key);
    }

    // ---- cloud functions ----

    private Object function(String name, JSONObject args, JSONObject current) throws Exception {
        if (name.equals("vmwareLogin")) {
            JSONObject u = null;
            for (JSONObject c : users) {
                String login = args.optString("user_name");
                if (login.equalsIgnoreCase(c.optString("username")) || login.equalsIgnoreCase(c.optString("email"))) u = c;
            }
            if (u == null) throw new Fail(422, 104, "The user name is not known.");
            if (!u.optString("password").equals(args.optString("password"))) throw new Fail(422, 104, "The password is wrong.");
            if (!u.optBoolean("active")) throw new Fail(422, 105, "The account is not activated.");
            if (u.optBoolean("locked")) throw new Fail(422, 106, "The account is locked.");
            if (u.optBoolean("expired")) throw new Fail(422, 107, "The account has expired.");
            String token = "tok" + UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, u.getString("uid"));
            return new JSONObject().put("application_user", userJson(u, token));
        }
        if (name.equals("getLeaderBoard")) {
            List<JSONObject> board = new ArrayList<>();
            for (JSONObject u : users) {
                JSONObject a = activity(u);
                board.add(new JSONObject().put("uid", u.getString("uid")).put("first_name", u.optString("first_name"))
                        .put("last_name", u.optString("last_name")).put("total_points", a.getInt("total_points"))
                        .put("activity", a));
            }
            board.sort((x, y) -> y.optInt("total_points") - x.optInt("total_points"));
            return new JSONArray(board.subList(0, Math.min(board.size(), args.optInt("limit", board.size()))));
        }
        JSONObject u = findUser(args.optString("clientID", null));
        if (u == null) u = findUser(args.optString("user_uid", null));
        if (u == null) u = current;
        if (u == null) throw new Fail(422, 422, "The user was not found.");
        JSONObject interests = u.optJSONObject("interests");
        if (interests == null) u.put("interests", interests = new JSONObject());
        JSONObject api = new JSONObject().put("response", new JSONObject().put("$", new JSONObject().put("code", "0")).put("_", ""));
        switch (name) {
            case "getMySchedule": {
                JSONArray items = new JSONArray();
                JSONArray schedule = list(u, "schedule");
                for (int i = 0; i < schedule.length(); i++) items.put(new JSONObject().put("sessiontime_id", schedule.getString(i)));
                return new JSONObject().put("api", api.put("schedule", new JSONObject().put("item", items)));
            }
            case "addSession":
            case "removeSession": {
                String st = args.getString("session_time_id");
                JSONArray schedule = list(u, "schedule");
                JSONArray kept = new JSONArray();
                for (int i = 0; i < schedule.length(); i++) if (!schedule.getString(i).equals(st)) kept.put(schedule.getString(i));
                if (name.equals("addSession")) kept.put(st);
                u.put("schedule", kept);
                return new JSONObject().put("api", api.put("session_time_id", st));
            }
            case "getMyInterests": {
                JSONObject out = new JSONObject();
                JSONArray sessionsOut = new JSONArray(), exhibitors = new JSONArray(), contacts = new JSONArray();
                JSONArray s = list(interests, "sessions");
                for (int i = 0; i < s.length(); i++) {
                    JSONObject session = null;
                    for (JSONObject o : objectsOf("session")) {
                        if (s.getString(i).equals(o.optString("session_id")) || s.getString(i).equals(o.optString("uid"))) session = o;
                    }
                    sessionsOut.put(new JSONObject().put("session_id", s.getString(i))
                            .put("abbreviation", session == null ? s.getString(i) : session.optString("abbreviation")));
                }
                JSONArray e = list(interests, "exhibitors");
                for (int i = 0; i < e.length(); i++) exhibitors.put(new JSONObject().put("exhibitor_id", e.getString(i)));
                JSONArray c = list(interests, "contacts");
                for (int i = 0; i < c.length(); i++) contacts.put(new JSONObject().put("user_ref", c.getString(i)));
                out.put("sessions", new JSONObject().put("session", sessionsOut));
                out.put("exhibitors", new JSONObject().put("exhibitor", exhibitors));
                out.put("contacts", new JSONObject().put("contact", contacts));
                return new JSONObject().put("api", api.put("interests", out));
            }
            case "toggleInterest": {
                String[][] kinds = {{"sessionID", "sessions", "session_id"}, {"exhibitorID", "exhibitors", "exhibitor_id"},
                        {"interestUserRef", "contacts", "user_ref"}};
                for (String[] k : kinds) {
                    if (!args.has(k[0])) continue;
                    String value = args.getString(k[0]);
                    JSONArray old = list(interests, k[1]), kept = new JSONArray();
                    for (int i = 0; i < old.length(); i++) if (!old.getString(i).equals(value)) kept.put(old.getString(i));
                    boolean added = kept.length() == old.length();
                    if (added) kept.put(value);
                    interests.put(k[1], kept);
                    api.getJSONObject("response").put("interested", added ? "1" : "0");
                    return new JSONObject().put("api", api.put("operation", added ? "Added" : "Removed").put(k[2], value));
                }
                throw new Fail(422, 422, "sessionID, exhibitorID or interestUserRef is required.");
            }
            case "getUserSurvey":
                return new JSONObject().put("api", api.put("surveys", new JSONObject().put("survey", list(u, "surveys"))));
            case "addMyActivity":
            case "updateMyActivity":
                claim(u, args.optJSONArray("qr_codes"), "qr", "claimed_qr");
                claim(u, args.optJSONArray("surveys"), "survey", "claimed_survey");
                return userJson(u, null);
            default:
                throw new Fail(404, 404, "No cloud function named " + name + ".");
        }
    }

    /** Adds the points of each not yet claimed item ({activity_id, activity_desc}), per the "activity" class, to the user. */
    private void claim(JSONObject u, JSONArray items, String type, String claimedKey) throws JSONException, Fail {
        if (items == null) return;
        activity(u);
        JSONObject kind = u.getJSONObject("activity").getJSONObject(type);
        JSONArray claimed = kind.getJSONArray(claimedKey);
        int points = 0, max = 0;
        for (JSONObject a : objectsOf("activity")) {
            if (type.equals(a.optString("type"))) {
                points = a.optInt("points");
                max = a.optInt("max_point");
            }
        }
        for (int i = 0; i < items.length() && type.equals("qr"); i++) {
            String id = items.getJSONObject(i).getString("activity_id");
            boolean valid = objectsOf("qrcodes").isEmpty();
            for (JSONObject qr : objectsOf("qrcodes")) valid |= id.equals(qr.optString("code")) || id.equals(qr.optString("uid"));
            if (!valid) throw new Fail(422, 422, "This QR code is not valid.");
            for (int j = 0; j < claimed.length(); j++) {
                if (claimed.getString(j).equals(id)) throw new Fail(422, 422, "This QR code has already been scanned.");
            }
        }
        for (int i = 0; i < items.length(); i++) {
            String id = items.getJSONObject(i).getString("activity_id");
            boolean known = false;
            for (int j = 0; j < claimed.length(); j++) known |= claimed.getString(j).equals(id);
            if (known) continue;
            int gain = max > 0 ? Math.max(0, Math.min(points, max - kind.optInt("points"))) : points;
            claimed.put(id);
            kind.put("points", kind.optInt("points") + gain);
            saveObject("my_activity", null, new JSONObject().put("type", type).put("activity_id", id)
                    .put("activity_desc", items.getJSONObject(i).optString("activity_desc"))
                    .put("user_uid", u.getString("uid")).put("client_id", u.optString("external_api_identifier"))
                    .put("points", gain), u);
        }
    }

    // ---- helpers ----

    private static class Fail extends Exception {
        final int status;
        final int code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        JSONObject body() {
            try {
                return new JSONObject().put("error_code", code).put("error_message", getMessage())
                        .put("errors", new JSONObject().put("error", new JSONArray().put(getMessage())));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Object[] ok(int status, Object body) {
        return new Object[]{status, body};
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** The body's fields: the object under {@code key} if the body has one, else the body itself. */
    private static JSONObject unwrap(byte[] raw, String key) throws JSONException {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
        return body.optJSONObject(key) != null ? body.getJSONObject(key) : body;
    }

    private static JSONObject merge(JSONObject into, JSONObject fields) throws JSONException {
        for (Iterator<String> it = fields.keys(); it.hasNext(); ) {
            String k = it.next();
            into.put(k, fields.get(k));
        }
        return into;
    }

    private static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JSONObject> copies(List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list) out.add(copy(o));
        return out;
    }

    private static String newUid() {
        return "blt" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /** Now in the wire format, strictly later than any time handed out before, so deltas never tie. */
    private synchronized String now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return format(lastTime);
    }

    private static String format(long millis) {
        synchronized (ISO) {
            return ISO.format(new Date(millis));
        }
    }

    /** Reads "...Z", "...+00:00", "...+0000" and zone-less (UTC) forms, with or without milliseconds. */
    private static long millis(String time) {
        String t = time.trim().replaceFirst("([+-]\\d\\d)(\\d\\d)$", "$1:$2");
        if (!t.matches(".*(Z|[+-]\\d\\d:\\d\\d)$")) t += "Z";
        return OffsetDateTime.parse(t, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant().toEpochMilli();
    }
}
