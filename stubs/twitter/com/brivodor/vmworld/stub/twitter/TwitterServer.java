/*
 * Serves a local imitation of Twitter's REST v1.1 and OAuth endpoints to twitter4j over the JDK
 * HTTP server. start parses the JSON data into user and tweet lists. handle then routes each
 * request, under one lock on the server, to the OAuth steps, the bearer-token step, stored media
 * or rest, and status and userJson turn the stored records into Twitter-shaped JSON. Tweets,
 * retweets and uploaded media take their ids from the shared lastId counter, so new ids always lie
 * above every id loaded from the file. setSystemProperties has to run before twitter4j first reads
 * its configuration.
 */
package com.brivodor.vmworld.stub.twitter;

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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Twitter REST API v1.1 and its OAuth 1.0a endpoints, as twitter4j-core 3.0.5 calls them for the app's
 * social screens: search/tweets, statuses/home_timeline, user_timeline, mentions_timeline, show/{id}, update,
 * update_with_media, retweet/{id}, favorites/create and destroy, users/show, account/verify_credentials; and
 * oauth/request_token, oauth/authorize (redirects to the oauth_callback with a verifier), oauth/access_token, and the
 * app-only oauth2/token (a bearer token for the consumer pair; calls made with it act for no user).
 * Plain JDK HTTP server on a free 127.0.0.1 port; tweets and users from a JSON data file, tweets added by posts.
 * The signed-in user of a REST call is the one its OAuth access token (Authorization header) names.
 *
 * twitter4j is pointed at it by these system properties (read by every new ConfigurationBuilder; the no-argument
 * TwitterFactory reads them once, so set them before twitter4j is first used), set by {@link #setSystemProperties()}:
 * twitter4j.restBaseURL = http://127.0.0.1:PORT/1.1/, twitter4j.oauth.requestTokenURL = .../oauth/request_token,
 * twitter4j.oauth.authorizationURL = .../oauth/authorize, twitter4j.oauth.accessTokenURL = .../oauth/access_token,
 * twitter4j.oauth.authenticationURL = .../oauth/authenticate, twitter4j.oauth2.tokenURL = .../oauth2/token.
 *
 * Data file (the object itself, or its "twitter" member, so one run file can feed the backend too):
 * <pre>
 * {"account": "screen_name signed in at the authorize step (default: the first user)",
 *  "users": [{"id": 1, "screen_name", "name", "profile_image_url"? (default: a grey picture), "description"?, "location"?,
 *             "access_token"?, "access_token_secret"? (a token already granted)}],
 *  "tweets": [{"id"?, "user": "screen_name", "text", "created_at"? (ISO-8601 or Twitter's form, default now),
 *              "in_reply_to_status_id"?, "media"?: ["image url" or file path...], "retweet_count"?, "favorite_count"?}]}
 * </pre>
 */
public class TwitterServer {

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "twitter-stub");
        t.setDaemon(true);
        return t;
    });
    private final List<JSONObject> users = new ArrayList<>();
    private final List<JSONObject> tweets = new ArrayList<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, String[]> requestTokens = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final String account;
    private long lastId;

    public static TwitterServer start(File dataFile) throws IOException {
        TwitterServer server = start(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        server.loadMedia(dataFile.getAbsoluteFile().getParentFile());
        return server;
    }

    /** Media a tweet names by a file path (relative to the data file's folder) are served at /media/{file name}. */
    private synchronized void loadMedia(File dir) throws IOException {
        try {
            for (JSONObject t : tweets) {
                JSONArray images = t.optJSONArray("media");
                for (int i = 0; images != null && i < images.length(); i++) {
                    if (images.getString(i).startsWith("http")) continue;
                    File file = dir.toPath().resolve(images.getString(i)).toFile();
                    media.put(file.getName(), Files.readAllBytes(file.toPath()));
                    images.put(i, baseUrl() + "/media/" + file.getName());
                }
            }
        } catch (JSONException e) {
            throw new IOException("bad data file: " + e.getMessage(), e);
        }
    }

    public static TwitterServer start(String dataJson) throws IOException {
        try {
            JSONObject data = new JSONObject(dataJson);
            return new TwitterServer(data.optJSONObject("twitter") != null ? data.getJSONObject("twitter") : data);
        } catch (JSONException e) {
            throw new IOException("bad data file: " + e.getMessage(), e);
        }
    }

    private TwitterServer(JSONObject data) throws JSONException, IOException {
        JSONArray us = data.optJSONArray("users");
        for (int i = 0; us != null && i < us.length(); i++) {
            JSONObject u = new JSONObject(us.getJSONObject(i).toString());
            if (!u.has("name")) u.put("name", u.getString("screen_name"));
            if (!u.optString("access_token").isEmpty()) tokens.put(u.getString("access_token"), u);
            users.add(u);
            lastId = Math.max(lastId, u.getLong("id"));
        }
        account = data.optString("account", users.isEmpty() ? "" : users.get(0).getString("screen_name"));
        JSONArray ts = data.optJSONArray("tweets");
        for (int i = 0; ts != null && i < ts.length(); i++) lastId = Math.max(lastId, ts.getJSONObject(i).optLong("id"));
        for (int i = 0; ts != null && i < ts.length(); i++) {
            JSONObject t = new JSONObject(ts.getJSONObject(i).toString());
            if (!t.has("id")) t.put("id", ++lastId);
            t.put("created_at", t.has("created_at") ? parseTime(t.getString("created_at")) : System.currentTimeMillis());
            JSONObject u = userByName(t.optString("user"));
            if (u == null) throw new JSONException("tweet " + t.get("id") + ": unknown user " + t.optString("user"));
            t.put("user", u.getLong("id"));
            tweets.add(t);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
        media.put("default_profile.png", defaultProfileImage());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Points every twitter4j ConfigurationBuilder made from now on at this server. */
    public void setSystemProperties() {
        System.setProperty("twitter4j.restBaseURL", baseUrl() + "/1.1/");
        System.setProperty("twitter4j.oauth.requestTokenURL", baseUrl() + "/oauth/request_token");
        System.setProperty("twitter4j.oauth.authorizationURL", baseUrl() + "/oauth/authorize");
        System.setProperty("twitter4j.oauth.accessTokenURL", baseUrl() + "/oauth/access_token");
        System.setProperty("twitter4j.oauth.authenticationURL", baseUrl() + "/oauth/authenticate");
        System.setProperty("twitter4j.oauth2.tokenURL", baseUrl() + "/oauth2/token");
        // twitter4j also reads the properties once into a shared configuration (request tokens take their authorization
        // URL from it): a server started later points that one at itself too.
        try {
            Object shared = Class.forName("twitter4j.conf.ConfigurationContext").getMethod("getInstance").invoke(null);
            for (String[] url : new String[][]{{"OAuthAuthorizationURL", "/oauth/authorize"}, {"OAuthAuthenticationURL", "/oauth/authenticate"}}) {
                java.lang.reflect.Method set = Class.forName("twitter4j.conf.ConfigurationBase").getDeclaredMethod("set" + url[0], String.class);
                set.setAccessible(true);
                set.invoke(shared, baseUrl() + url[1]);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** All stored tweets, newest first, in the JSON twitter4j reads. */
    public synchronized List<JSONObject> tweets() {
        List<JSONObject> out = new ArrayList<>();
        try {
            for (JSONObject t : newestFirst(tweets)) out.add(status(t, null));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            byte[] raw = readAll(ex.getRequestBody());
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> parts = new HashMap<>();
            if (ctype != null && ctype.startsWith("multipart/")) multipart(raw, ctype, p, parts);
            else p.putAll(params(new String(raw, StandardCharsets.UTF_8)));
            // Only the oauth_token value is taken from the Authorization header. The signature,
            // nonce and timestamp are never checked, whereas Twitter rejects any request whose
            // OAuth 1.0a signature does not verify.
            Map<String, String> oauth = oauthHeader(ex.getRequestHeaders().getFirst("Authorization"));
            String path = ex.getRequestURI().getPath();
            Object body;
            synchronized (this) {
                if (path.equals("/oauth2/token")) {
                    body = bearerToken(p, ex.getRequestHeaders().getFirst("Authorization"));
                } else if (path.startsWith("/oauth/")) {
                    body = oauth(path.substring(7), p, oauth, ex);
                    if (body == null) return;
                    type = "text/plain; charset=utf-8";
                } else if (path.startsWith("/media/")) {
                    body = null;
                    byte[] data = media.get(path.substring(7));
                    if (data == null) throw new Fail(404, 34, "Sorry, that page does not exist.");
                    send(ex, 200, "application/octet-stream", data);
                    return;
                } else {
                    body = rest(path.replaceFirst("^/1\\.1/", "").replaceFirst("\\.json$", ""), p, parts,
                            tokens.get(oauth.get("oauth_token")));
                }
            }
            out = body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            status = f.status;
            out = f.body().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            out = new Fail(400, 44, String.valueOf(e.getMessage())).body().getBytes(StandardCharsets.UTF_8);
        }
        send(ex, status, type, out);
    }

    private Object oauth(String step, Map<String, String> p, Map<String, String> oauth, HttpExchange ex) throws Exception {
        if (step.equals("request_token")) {
            String token = "req" + random(), secret = random();
            String callback = oauth.getOrDefault("oauth_callback", p.getOrDefault("oauth_callback", "oob"));
            requestTokens.put(token, new String[]{secret, callback, null, null});
            return "oauth_token=" + token + "&oauth_token_secret=" + secret + "&oauth_callback_confirmed=true";
        }
        // Twitter shows a sign-in and authorize page at this step. Here the user is chosen at
        // once, from the screen_name parameter or the data file's account, and the reply redirects
        // straight to the callback.
        if (step.equals("authorize") || step.equals("authenticate")) {
            String token = p.get("oauth_token");
            String[] req = token == null ? null : requestTokens.get(token);
            if (req == null) throw new Fail(401, 89, "Invalid or expired token.");
            req[3] = p.getOrDefault("screen_name", account);
            if (userByName(req[3]) == null) throw new Fail(404, 50, "User not found.");
            req[2] = "ver" + random();
            String location = req[1] + (req[1].contains("?") ? "&" : "?") + "oauth_token=" + token + "&oauth_verifier=" + req[2];
            ex.getResponseHeaders().set("Location", location);
            send(ex, 302, "text/plain", new byte[0]);
            return null;
        }
        if (step.equals("access_token")) {
            String[] req = requestTokens.get(oauth.get("oauth_token"));
            String verifier = oauth.getOrDefault("oauth_verifier", p.get("oauth_verifier"));
            if (req == null || req[2] == null || !req[2].equals(verifier)) throw new Fail(401, 89, "Invalid or expired token.");
            requestTokens.remove(oauth.get("oauth_token"));
            JSONObject u = userByName(req[3]);
            // The secret handed back is never stored, so later calls are not checked against it,
            // unlike Twitter, which binds each access token to its secret.
            String token = u.getLong("id") + "-" + random(), secret = random();
            tokens.put(token, u);
            return "oauth_token=" + token + "&oauth_token_secret=" + secret + "&user_id=" + u.getLong("id")
                    + "&screen_name=" + URLEncoder.encode(u.getString("screen_name"), "UTF-8");
        }
        throw new Fail(404, 34, "Sorry, that page does not exist.");
    }

    /** App-only sign-in: the consumer pair (Basic) and grant_type=client_credentials give a bearer token. */
    private Object bearerToken(Map<String, String> p, String basic) throws Exception {
        // Any Basic header passes, because the consumer key and secret inside it are never decoded
        // or compared, unlike Twitter, which refuses unknown consumer credentials. The bearer
        // token issued is not stored either, so REST calls that carry it find no signed-in user.
        if (basic == null || !basic.startsWith("Basic ") || !"client_credentials".equals(p.get("grant_type"))) {
            throw new Fail(403, 99, "Unable to verify your credentials");
        }
        return new JSONObject().put("token_type", "bearer").put("access_token", "app" + random());
    }

    private Object rest(String path, Map<String, String> p, Map<String, byte[]> parts, JSONObject me) throws Exception {
        switch (path) {
            case "search/tweets": {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject t : tweets) if (matches(t, p.getOrDefault("q", ""))) found.add(t);
                JSONArray page = page(found, p, me);
                JSONObject meta = new JSONObject().put("completed_in", 0.001).put("count", page.length())
                        .put("query", URLEncoder.encode(p.getOrDefault("q", ""), "UTF-8"))
                        .put("max_id", page.length() == 0 ? 0 : page.getJSONObject(0).getLong("id")).put("since_id", 0)
                        .put("refresh_url", "?q=" + URLEncoder.encode(p.getOrDefault("q", ""), "UTF-8"));
                if (page.length() > 0) {
                    long next = page.getJSONObject(page.length() - 1).getLong("id") - 1;
                    meta.put("next_results", "?max_id=" + next + "&q=" + URLEncoder.encode(p.getOrDefault("q", ""), "UTF-8"));
                }
                return new JSONObject().put("statuses", page).put("search_metadata", meta);
            }
            case "statuses/home_timeline":
                return page(tweets, p, signedIn(me));
            case "statuses/user_timeline": {
                JSONObject u = p.containsKey("user_id") || p.containsKey("screen_name") ? user(p) : signedIn(me);
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject t : tweets) if (t.getLong("user") == u.getLong("id")) found.add(t);
                return page(found, p, me);
            }
            case "statuses/mentions_timeline": {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject t : tweets) {
                    if (t.getString("text").toLowerCase().contains("@" + signedIn(me).getString("screen_name").toLowerCase())) found.add(t);
                }
                return page(found, p, me);
            }
            case "statuses/update":
            case "statuses/update_with_media": {
                signedIn(me);
                String text = p.get("status");
                if (text == null || text.trim().isEmpty()) throw new Fail(403, 170, "Missing required parameter: status.");
                if (text.length() > 140) throw new Fail(403, 186, "Status is over 140 characters.");
                JSONObject t = new JSONObject().put("id", ++lastId).put("user", me.getLong("id")).put("text", text)
                        .put("created_at", System.currentTimeMillis());
                if (p.containsKey("in_reply_to_status_id")) t.put("in_reply_to_status_id", Long.parseLong(p.get("in_reply_to_status_id")));
                for (byte[] data : parts.values()) {
                    String id = String.valueOf(++lastId);
                    media.put(id, data);
                    t.put("media", new JSONArray().put(baseUrl() + "/media/" + id));
                }
                tweets.add(t);
                return status(t, me);
            }
            case "favorites/create":
            case "favorites/destroy": {
                JSONObject t = tweet(p.get("id"));
                JSONArray by = list(t, "favorited_by"), kept = new JSONArray();
                for (int i = 0; i < by.length(); i++) if (by.getLong(i) != signedIn(me).getLong("id")) kept.put(by.getLong(i));
                boolean create = path.endsWith("create");
                if (create == has(by, signedIn(me).getLong("id"))) {
                    throw create ? new Fail(403, 139, "You have already favorited this status.")
                            : new Fail(404, 144, "No status found with that ID.");
                }
                if (create) kept.put(me.getLong("id"));
                t.put("favorited_by", kept);
                return status(t, me);
            }
            case "users/show":
                return userJson(user(p));
            case "account/verify_credentials":
                return userJson(signedIn(me));
            default:
                if (path.startsWith("statuses/show/") || path.equals("statuses/show")) {
                    return status(tweet(p.getOrDefault("id", path.substring(path.lastIndexOf('/') + 1))), me);
                }
                if (path.startsWith("statuses/retweet/")) {
                    JSONObject t = tweet(path.substring(17));
                    if (t.has("retweeted_status")) t = tweet(String.valueOf(t.getLong("retweeted_status")));
                    JSONArray by = list(t, "retweeted_by");
                    if (has(by, signedIn(me).getLong("id"))) throw new Fail(403, 327, "You have already retweeted this tweet.");
                    if (t.getLong("user") == signedIn(me).getLong("id")) throw new Fail(403, 328, "You cannot retweet your own tweet.");
                    by.put(me.getLong("id"));
                    JSONObject rt = new JSONObject().put("id", ++lastId).put("user", me.getLong("id"))
                            .put("text", "RT @" + userById(t.getLong("user")).getString("screen_name") + ": " + t.getString("text"))
                            .put("created_at", System.currentTimeMillis()).put("retweeted_status", t.getLong("id"));
                    tweets.add(rt);
                    return status(rt, me);
                }
                throw new Fail(404, 34, "Sorry, that page does not exist.");
        }
    }

    // ---- tweets and users ----

    /** Newest first; count (default 20), max_id, since_id and page as Twitter applies them. */
    private JSONArray page(List<JSONObject> found, Map<String, String> p, JSONObject me) throws JSONException {
        int count = Integer.parseInt(p.getOrDefault("count", p.getOrDefault("rpp", "20")));
        int skip = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * count;
        long max = Long.parseLong(p.getOrDefault("max_id", String.valueOf(Long.MAX_VALUE)));
        long since = Long.parseLong(p.getOrDefault("since_id", "0"));
        JSONArray out = new JSONArray();
        for (JSONObject t : newestFirst(found)) {
            if (t.getLong("id") > max || t.getLong("id") <= since || skip-- > 0) continue;
            if (out.length() < count) out.put(status(t, me));
        }
        return out;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>(list);
        out.sort((a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
        return out;
    }

    /** Search words: all must occur (case-insensitive), "-word" must not, "from:name" names the author; "OR" between groups. */
    private boolean matches(JSONObject t, String q) throws JSONException {
        // Words match as plain substrings of the lower-cased text, so "cat" also finds "category",
        // whereas Twitter's search matches whole words.
        String text = t.getString("text").toLowerCase();
        for (String group : q.split("\\s+OR\\s+")) {
            boolean all = true;
            for (String w : group.toLowerCase().trim().split("\\s+")) {
                if (w.isEmpty()) continue;
                if (w.startsWith("from:")) all &= userById(t.getLong("user")).getString("screen_name").equalsIgnoreCase(w.substring(5));
                else if (w.startsWith("-")) all &= !text.contains(w.substring(1));
                else all &= text.contains(w);
            }
            if (all) return true;
        }
        return false;
    }

    private JSONObject tweet(String id) throws Fail, JSONException {
        JSONObject t = id == null || !id.matches("\\d+") ? null : byId(Long.parseLong(id));
        if (t == null) throw new Fail(404, 144, "No status found with that ID.");
        return t;
    }

    private JSONObject byId(long id) throws JSONException {
        for (JSONObject t : tweets) if (t.getLong("id") == id) return t;
        return null;
    }

    private JSONObject status(JSONObject t, JSONObject me) throws JSONException {
        JSONObject author = userById(t.getLong("user"));
        String text = t.getString("text");
        JSONObject s = new JSONObject().put("created_at", twitterTime(t.getLong("created_at")))
                .put("id", t.getLong("id")).put("id_str", String.valueOf(t.getLong("id"))).put("text", text)
                .put("source", "web").put("truncated", false).put("user", userJson(author));
        if (t.has("in_reply_to_status_id")) {
            long reply = t.getLong("in_reply_to_status_id");
            s.put("in_reply_to_status_id", reply).put("in_reply_to_status_id_str", String.valueOf(reply));
            JSONObject to = byId(reply) == null ? null : userById(byId(reply).getLong("user"));
            if (to != null) s.put("in_reply_to_user_id", to.getLong("id")).put("in_reply_to_screen_name", to.getString("screen_name"));
        }
        JSONObject counted = t.has("retweeted_status") ? byId(t.getLong("retweeted_status")) : t;
        s.put("retweet_count", counted.optInt("retweet_count") + list(counted, "retweeted_by").length());
        s.put("favorite_count", t.optInt("favorite_count") + list(t, "favorited_by").length());
        s.put("favorited", me != null && has(list(t, "favorited_by"), me.getLong("id")));
        s.put("retweeted", me != null && has(list(counted, "retweeted_by"), me.getLong("id")));
        // Every tweet is reported as English and as sent from the web, whatever its text or
        // client, whereas Twitter detects the language and names the real client.
        s.put("lang", "en");
        JSONObject entities = new JSONObject().put("hashtags", new JSONArray()).put("symbols", new JSONArray())
                .put("urls", new JSONArray()).put("user_mentions", new JSONArray());
        Matcher m = Pattern.compile("#(\\w+)|@(\\w+)|(https?://\\S+)").matcher(text);
        while (m.find()) {
            JSONArray indices = new JSONArray().put(m.start()).put(m.end());
            if (m.group(1) != null) entities.getJSONArray("hashtags").put(new JSONObject().put("text", m.group(1)).put("indices", indices));
            JSONObject mentioned = m.group(2) == null ? null : userByName(m.group(2));
            if (mentioned != null) {
                entities.getJSONArray("user_mentions").put(new JSONObject().put("screen_name", mentioned.getString("screen_name"))
                        .put("name", mentioned.getString("name")).put("id", mentioned.getLong("id"))
                        .put("id_str", String.valueOf(mentioned.getLong("id"))).put("indices", indices));
            }
            if (m.group(3) != null) {
                // A URL is returned as typed, with url equal to expanded_url, whereas Twitter
                // wraps each link in a t.co address and reports that address in url.
                entities.getJSONArray("urls").put(new JSONObject().put("url", m.group(3)).put("expanded_url", m.group(3))
                        .put("display_url", m.group(3).replaceFirst("^https?://", "")).put("indices", indices));
            }
        }
        JSONArray images = t.optJSONArray("media");
        if (images != null && images.length() > 0) {
            JSONArray ms = new JSONArray();
            for (int i = 0; i < images.length(); i++) {
                // Each photo reports a fixed 600 by 600 medium size whatever the real picture
                // measures, while Twitter reports the true dimensions of each size.
                ms.put(new JSONObject().put("id", t.getLong("id") * 10 + i).put("id_str", String.valueOf(t.getLong("id") * 10 + i))
                        .put("media_url", images.getString(i)).put("media_url_https", images.getString(i))
                        .put("url", images.getString(i)).put("display_url", images.getString(i)).put("expanded_url", images.getString(i))
                        .put("type", "photo").put("indices", new JSONArray().put(text.length()).put(text.length()))
                        .put("sizes", new JSONObject().put("medium", new JSONObject().put("w", 600).put("h", 600).put("resize", "fit"))));
            }
            entities.put("media", ms);
        }
        s.put("entities", entities);
        if (t.has("retweeted_status")) s.put("retweeted_status", status(counted, me));
        return s;
    }

    private JSONObject userJson(JSONObject u) throws JSONException {
        int count = 0;
        for (JSONObject t : tweets) if (t.getLong("user") == u.getLong("id")) count++;
        // As on Twitter, a user without a picture has the default one.
        Object image = u.has("profile_image_url") ? u.getString("profile_image_url") : baseUrl() + "/media/default_profile.png";
        // Every user's created_at is the epoch and the listed and favourites counts are zero,
        // whereas Twitter reports the account's real creation date and counts.
        return new JSONObject().put("id", u.getLong("id")).put("id_str", String.valueOf(u.getLong("id")))
                .put("name", u.getString("name")).put("screen_name", u.getString("screen_name"))
                .put("location", u.optString("location")).put("description", u.optString("description"))
                .put("url", JSONObject.NULL).put("protected", false).put("followers_count", u.optInt("followers_count"))
                .put("friends_count", u.optInt("friends_count")).put("listed_count", 0).put("favourites_count", 0)
                .put("statuses_count", count).put("created_at", twitterTime(0)).put("utc_offset", JSONObject.NULL)
                .put("time_zone", JSONObject.NULL).put("geo_enabled", false).put("verified", false).put("lang", "en")
                .put("profile_image_url", image).put("profile_image_url_https", image);
    }

    private JSONObject user(Map<String, String> p) throws Fail, JSONException {
        JSONObject u = p.containsKey("user_id") ? userById(Long.parseLong(p.get("user_id"))) : userByName(p.get("screen_name"));
        if (u == null) throw new Fail(404, 50, "User not found.");
        return u;
    }

    private JSONObject userById(long id) throws JSONException {
        for (JSONObject u : users) if (u.getLong("id") == id) return u;
        return null;
    }

    private JSONObject userByName(String name) throws JSONException {
        for (JSONObject u : users) if (u.getString("screen_name").equalsIgnoreCase(name)) return u;
        return null;
    }

    private static JSONObject signedIn(JSONObject me) throws Fail {
        if (me == null) throw new Fail(401, 89, "Invalid or expired token.");
        return me;
    }

    private static boolean has(JSONArray ids, long id) throws JSONException {
        for (int i = 0; i < ids.length(); i++) if (ids.getLong(i) == id) return true;
        return false;
    }

    private static JSONArray list(JSONObject o, String key) throws JSONException {
        if (o.optJSONArray(key) == null) o.put(key, new JSONArray());
        return o.getJSONArray(key);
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

        String body() {
            try {
                return new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("message", getMessage())
                        .put("code", code))).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A grey head-and-shoulders picture, 48 pixels square. */
    private static byte[] defaultProfileImage() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                boolean figure = (x - 24) * (x - 24) + (y - 18) * (y - 18) < 100 || (x - 24) * (x - 24) + (y - 54) * (y - 54) < 480;
                image.setRGB(x, y, figure ? 0xE1E8ED : 0x8899A6);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> oauthHeader(String header) {
        Map<String, String> out = new HashMap<>();
        if (header == null || !header.startsWith("OAuth ")) return out;
        Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
        while (m.find()) out.put(m.group(1), URLDecoder.decode(m.group(2), StandardCharsets.UTF_8));
        return out;
    }

    /** Text fields go into {@code p}, file parts into {@code files}. */
    private static void multipart(byte[] raw, String type, Map<String, String> p, Map<String, byte[]> files) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (part.substring(0, head).contains("filename=")) files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            else p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        // No x-rate-limit headers are sent, unlike Twitter, so twitter4j finds no rate-limit
        // status on these responses.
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

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String twitterTime(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** ISO-8601 with offset ("2016-08-28T10:00:00Z") or Twitter's own form. */
    private static long parseTime(String time) throws JSONException {
        try {
            return OffsetDateTime.parse(time).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            try {
                return new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).parse(time).getTime();
            } catch (java.text.ParseException p) {
                throw new JSONException("bad time " + time);
            }
        }
    }
}
