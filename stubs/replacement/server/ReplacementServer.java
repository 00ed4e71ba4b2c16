// Replacement server: the one loopback stand-in for the app's servers (wallpapers, AI painting, sign-in, billing, update, config, collectors, files).
package replacement.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * One HTTP server on 127.0.0.1 that keeps its own state and answers the endpoints the app calls.
 * start() sets the "app.server.url" setting that app.host.config.HostConfig reads, so every
 * placeholder host of the code points here; all hosts share this one path space.
 *
 * JSON endpoints answer {code, message, logId, data}; code 1 is success. A request signed with
 * ?tuctucaremac=md5(body) (the app's ApiRequest and ApiClient) is checked and answered raw-deflated,
 * as their mode-1 reader expects; a multipart form with a "signature" field is checked against the
 * md5 of its sorted key=value pairs and the salt. Parameters are read alike from the query, a JSON
 * body (plain, gzip, zlib or raw deflate), a form or multipart fields.
 *
 * Test-side calls (methods of this object, not reachable over HTTP): smsCode, signIn, setVip,
 * markPaid, setUpdate, setConfig, putFile, file, uploads, requests.
 */
public final class ReplacementServer {

    public static final String URL_PROPERTY = "app.server.url";
    public static final String PORT_PROPERTY = "app.server.port";
    public static final String DATA_PROPERTY = "app.server.data";
    public static final String SIGNATURE_SALT = "SIGNATURE_SALT_PLACEHOLDER";
    public static final long DAY = 24L * 3600 * 1000;

    public static ReplacementServer instance;

    /**
     * Starts the server once (port from "app.server.port", else a free one), sets the host setting
     * and returns the base URL, e.g. "http://127.0.0.1:40123/".
     */
    public static synchronized String start() {
        try {
            if (instance == null) {
                instance = new ReplacementServer(Integer.getInteger(PORT_PROPERTY, 0));
            }
            System.setProperty(URL_PROPERTY, instance.baseUrl);
            return instance.baseUrl;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("replacement server did not start", e);
        }
    }

    public static synchronized ReplacementServer get() {
        start();
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
            System.clearProperty(URL_PROPERTY);
        }
    }

    /**
     * Serves until the process is ended.
     */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.sleep(Long.MAX_VALUE);
    }

    /**
     * A body a collector endpoint received: crash reports, events, device data, logs.
     */
    public static final class Upload {
        public final String path;
        public final JSONObject params;
        public final Map<String, byte[]> files;
        public final byte[] body;
        public final long time = System.currentTimeMillis();

        Upload(String path, JSONObject params, Map<String, byte[]> files, byte[] body) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * One request, its parameters gathered from every place a client may put them.
     */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, String> query;
        final JSONObject params = new JSONObject();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        byte[] body;

        Req(String method, String path, Map<String, String> query) {
            this.method = method;
            this.path = path;
            this.query = query;
        }
    }

    public final HttpServer http;
    public final String baseUrl;
    final JSONObject data;
    final Random random = new Random();
    long nextId = 1000;

    // Sign-in
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, Long> smsSentAt = new LinkedHashMap<>();
    final List<String> usedWechatCodes = new ArrayList<>();
    // AI painting
    final Map<String, JSONObject> tasks = new LinkedHashMap<>();
    final Map<String, Integer> usedTimes = new LinkedHashMap<>();
    // Billing
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    // Update, config, files, collectors
    JSONObject update;
    final Map<String, Map<String, String>> config = new TreeMap<>();
    final Map<String, Integer> configVersions = new TreeMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    final List<String> requests = new ArrayList<>();

    ReplacementServer(int port) throws IOException, JSONException {
        File file = new File(System.getProperty(DATA_PROPERTY, "stubs/replacement/server/data.json"));
        data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        JSONObject shipped = data.optJSONObject("files");
        for (Iterator<String> it = shipped == null ? Collections.<String>emptyIterator() : shipped.keys(); it.hasNext(); ) {
            String name = it.next();
            files.put(name, shipped.getString(name).getBytes(StandardCharsets.UTF_8));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---------------------------------------------------------------- HTTP plumbing

    void handle(HttpExchange ex) throws IOException {
        try {
            // "host/" + "/v1/x" gives a request target "//v1/x", which URI reads as authority "v1".
            String raw = ex.getRequestURI().getRawPath();
            if (ex.getRequestURI().getScheme() == null && ex.getRequestURI().getRawAuthority() != null) {
                raw = "/" + ex.getRequestURI().getRawAuthority() + raw;
            }
            String path = URLDecoder.decode(raw.replaceAll("/{2,}", "/"), "UTF-8");
            Req r = new Req(ex.getRequestMethod(), path, form(ex.getRequestURI().getRawQuery()));
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k, v.get(0)));
            r.body = readAll(ex.getRequestBody());
            synchronized (this) {
                requests.add(r.method + " " + path);
            }
            if (path.startsWith("/img/")) {
                byte[] png = image(path);
                send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
            } else if (path.startsWith("/files/")) {
                sendFile(ex, r, path.substring("/files/".length()));
            } else if (path.startsWith("/config/") && r.method.equals("GET")) {
                byte[] text;
                synchronized (this) {
                    text = configText(path.substring("/config/".length()));
                }
                send(ex, text == null ? 404 : 200, "text/plain; charset=utf-8", text == null ? new byte[0] : text);
            } else if (path.equals("/web/order.html")) {
                send(ex, 200, "text/html; charset=utf-8", orderPage().getBytes(StandardCharsets.UTF_8));
            } else {
                api(ex, r);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    void api(HttpExchange ex, Req r) throws IOException, JSONException {
        JSONObject answer = new JSONObject();
        synchronized (this) {
            answer.put("logId", ++nextId);
            try {
                readParams(r);
                Object result = route(r);
                if (result == null) {
                    send(ex, 404, "text/plain", ("no endpoint " + r.path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer.put("code", 1).put("message", "ok").put("data", result);
            } catch (ApiError e) {
                answer.put("code", e.code).put("message", e.getMessage());
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        if (r.query.containsKey("tuctucaremac")) {
            send(ex, 200, "application/octet-stream", deflate(out, true));
        } else {
            send(ex, 200, "application/json; charset=utf-8", out);
        }
    }

    /**
     * Returns null for a path no endpoint serves.
     */
    Object route(Req r) throws ApiError, JSONException {
        String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        JSONObject p = r.params;
        switch (path) {
            // Wallpapers: tags, lists, topics, banners
            case "/v1/wallpaper/classify/list": return tagList();
            case "/v1/wallpaper/list": return wallpaperList(p);
            case "/camera/api/activity/banner/types/list": return banners(p);
            // AI painting
            case "/ai/innovation/ai_paint": return paint(r);
            case "/v2/camera/changeface/record/ai_paint_result": return paintResult(p);
            case "/v1/user/wallpaper/getFreeTimes": return freeTimes(p);
            case "/v1/user/wallpaper/mine": return myWorks(p);
            case "/v1/user/wallpaper/delete": return deleteWork(p);
            // Sign-in
            case "/v2/sms/send": return smsSend(p);
            case "/v2/sms/login": return smsLogin(p);
            case "/v2/wechat/login": return wechatLogin(p);
            case "/v2/guest/register": return guestRegister(p);
            case "/v2/user/info": return userJson(sessionUser(r, 40005));
            case "/v2/user/logout": return logout(r);
            case "/v2/user/cancel": return cancel(r);
            // Billing: stays unpaid until a test calls markPaid
            case "/v1/vip/goods/list": return new JSONObject().put("list", data.getJSONArray("goodsGroups"));
            case "/v1/vip/order/create": return orderCreate(r);
            case "/v1/vip/order/query": return order(r, p.optString("orderId"));
            case "/v1/vip/order/list": return orderList(r);
            case "/v1/vip/order/refund": return refund(r);
            case "/v1/vip/status": return vipStatus(r);
            // Update check
            case "/v1/app/update": return checkUpdate(p);
            // Remote config
            case "/v1/config/sync": return configSync(p);
            // Collectors: crash reports, events, device data, logs, push registration
            case "/xspv.php": case "/v1/log/upload": case "/v1/simple": case "/v1/push/register":
            case "/v4/ds/w": case "/v4/dd/w": case "/v4/u/w":
                return collect(r);
            default:
                return path.startsWith("/phoenix/") ? collect(r) : null;
        }
    }

    void readParams(Req r) throws ApiError, JSONException {
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            r.params.put(e.getKey(), e.getValue());
        }
        String type = r.headers.getOrDefault("Content-Type", "");
        if (type.startsWith("multipart/")) {
            Map<String, String> fields = multipart(r, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            String signature = fields.remove("signature");
            if (signature != null && !signature.equalsIgnoreCase(sign(fields))) {
                throw new ApiError(40001, "signature mismatch");
            }
            for (Map.Entry<String, String> e : fields.entrySet()) {
                r.params.put(e.getKey(), e.getValue().startsWith("{") ? new JSONObject(e.getValue()) : e.getValue());
            }
            return;
        }
        if (!type.startsWith("text/")) {
            r.body = decode(r.body, r.headers.get("Content-Encoding"));
        }
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        String signature = r.query.get("tuctucaremac");
        if (signature != null && !signature.equalsIgnoreCase(md5(r.body))) {
            throw new ApiError(40001, "signature mismatch");
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, String> e : form(text).entrySet()) {
                r.params.put(e.getKey(), e.getValue());
            }
        } else if (text.startsWith("{")) {
            JSONObject body = new JSONObject(text);
            for (Iterator<String> it = body.keys(); it.hasNext(); ) {
                String key = it.next();
                r.params.put(key, body.get(key));
            }
        } else if (text.startsWith("[")) {
            r.params.put("list", new JSONArray(text));
        }
    }

    // ---------------------------------------------------------------- Wallpapers

    JSONObject tagList() throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject c : classifies()) {
            if (!c.has("parentId")) {
                list.put(new JSONObject().put("classifyId", c.getInt("classifyId")).put("classifyName", c.getString("classifyName")));
            }
        }
        return new JSONObject().put("classifyList", list);
    }

    /**
     * A tag's id pages its wallpapers; a topic category's id (the parentId of its topics) pages its
     * topics; no id or -1 pages all tag wallpapers, grouped by tag.
     */
    JSONObject wallpaperList(JSONObject p) throws JSONException {
        int start = (int) p.optLong("startFrom");
        int num = p.optInt("num", 10);
        int id = p.optInt("classifyId", -1);
        List<JSONObject[]> items = new ArrayList<>();
        List<JSONObject> topics = new ArrayList<>();
        for (JSONObject c : classifies()) {
            if (id == c.getInt("classifyId") || (id == -1 && !c.has("parentId"))) {
                JSONArray wallpapers = c.getJSONArray("wallpapers");
                for (int i = 0; i < wallpapers.length(); i++) {
                    items.add(new JSONObject[]{c, wallpapers.getJSONObject(i)});
                }
            } else if (id != -1 && c.optInt("parentId", -2) == id) {
                topics.add(c);
            }
        }
        JSONArray groups = new JSONArray();
        int total = topics.isEmpty() ? items.size() : topics.size();
        int end = Math.min(total, start + Math.max(num, 0));
        if (topics.isEmpty()) {
            JSONObject group = null;
            for (int i = start; i < end; i++) {
                JSONObject c = items.get(i)[0];
                if (group == null || group.getInt("classifyId") != c.getInt("classifyId")) {
                    group = group(c);
                    groups.put(group);
                }
                group.getJSONArray("wallpaperVos").put(wallpaper(items.get(i)[1]));
            }
        } else {
            for (int i = start; i < end; i++) {
                JSONObject group = group(topics.get(i));
                JSONArray wallpapers = topics.get(i).getJSONArray("wallpapers");
                for (int j = 0; j < wallpapers.length(); j++) {
                    group.getJSONArray("wallpaperVos").put(wallpaper(wallpapers.getJSONObject(j)));
                }
                groups.put(group);
            }
        }
        return page(new JSONObject().put("classifyList", groups), total, Math.max(end, start));
    }

    JSONObject group(JSONObject c) throws JSONException {
        return new JSONObject().put("classifyId", c.getInt("classifyId")).put("classifyName", c.getString("classifyName"))
                .put("describe", c.optString("describe")).put("icon", url(c.optString("icon")))
                .put("banner", url(c.optString("banner"))).put("wallpaperVos", new JSONArray());
    }

    JSONObject wallpaper(JSONObject w) throws JSONException {
        int width = w.getInt("width");
        int height = w.getInt("height");
        String image = "img/" + width + "x" + height + "/" + w.getString("color") + ".png";
        return new JSONObject(w.toString()).put("templateUrl", baseUrl + image).put("originUrl", baseUrl + image)
                .put("previewUrl", baseUrl + "img/" + width / 4 + "x" + height / 4 + "/" + w.getString("color") + "_thumb.png");
    }

    JSONArray banners(JSONObject p) throws JSONException {
        JSONArray types = p.optJSONArray("bannerTypeList");
        JSONArray answer = new JSONArray();
        long now = System.currentTimeMillis() / 1000;
        for (int t = 0; types != null && t < types.length(); t++) {
            JSONArray list = new JSONArray();
            JSONArray banners = data.getJSONArray("banners");
            for (int i = 0; i < banners.length(); i++) {
                JSONObject b = new JSONObject(banners.getJSONObject(i).toString());
                if (b.optInt("bannerType", 5) == types.getInt(t)) {
                    list.put(b.put("bannerUrl", url(b.optString("bannerUrl"))).put("icon", url(b.optString("icon")))
                            .put("link", url(b.optString("link")))
                            .put("publishStart", now - 86400).put("publishEnd", now + 30 * 86400));
                }
            }
            answer.put(new JSONObject().put("bannerType", types.getInt(t)).put("list", list));
        }
        return answer;
    }

    List<JSONObject> classifies() throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = data.getJSONArray("classifies");
        for (int i = 0; i < all.length(); i++) {
            list.add(all.getJSONObject(i));
        }
        return list;
    }

    // ---------------------------------------------------------------- AI painting

    /**
     * Keeps the task with its prompt, ratio and the uploaded picture; counts one use.
     */
    JSONObject paint(Req r) throws ApiError, JSONException {
        JSONObject p = r.params;
        if (p.optString("keyWord").isEmpty() && !r.files.containsKey("file")) {
            throw new ApiError(40010, "empty prompt");
        }
        String id = String.valueOf(++nextId); // numeric: the app sends a work id back as an int
        int[] size = ratio(p.optString("ratio"));
        String userId = p.optString("userId");
        JSONObject task = new JSONObject().put("id", id).put("userId", userId).put("keyWord", p.optString("keyWord"))
                .put("ratio", p.optString("ratio")).put("style", p.optString("style")).put("playMode", p.optInt("playMode"))
                .put("extraInfo", p.optString("extraInfo")).put("width", size[0]).put("height", size[1])
                .put("createTime", System.currentTimeMillis()).put("polls", 0);
        if (r.files.containsKey("file")) {
            files.put("origin/" + id + ".jpg", r.files.get("file"));
            task.put("originUrl", baseUrl + "files/origin/" + id + ".jpg");
        }
        tasks.put(id, task);
        usedTimes.merge(userId, 1, Integer::sum);
        return new JSONObject().put("id", id);
    }

    /**
     * The first query of a task answers 411 (still running), later ones the finished picture.
     */
    JSONObject paintResult(JSONObject p) throws ApiError, JSONException {
        JSONObject task = tasks.get(p.optString("id"));
        if (task == null) {
            throw new ApiError(40400, "no such task");
        }
        int polls = task.getInt("polls");
        task.put("polls", polls + 1);
        if (polls == 0) {
            throw new ApiError(411, "task running");
        }
        String id = task.getString("id");
        return new JSONObject().put("id", id).put("changeImages", new JSONArray().put(new JSONObject()
                .put("url", baseUrl + "img/ai/" + id + ".png").put("thumbUrl", baseUrl + "img/ai/" + id + "_thumb.png")));
    }

    JSONObject freeTimes(JSONObject p) throws JSONException {
        int max = data.optInt("freeTimes");
        int used = usedTimes.getOrDefault(p.optString("userId"), 0);
        return new JSONObject().put("maxTimes", max).put("useTimes", used).put("leftTimes", Math.max(0, max - used));
    }

    JSONObject myWorks(JSONObject p) throws JSONException {
        List<JSONObject> mine = new ArrayList<>();
        JSONArray modes = p.optJSONArray("playMode");
        for (JSONObject t : tasks.values()) {
            boolean modeOk = modes == null;
            for (int i = 0; modes != null && i < modes.length(); i++) {
                modeOk |= modes.getInt(i) == t.getInt("playMode");
            }
            if (modeOk && t.getString("userId").equals(p.optString("userId"))) {
                mine.add(0, t);
            }
        }
        int start = (int) p.optLong("startFrom");
        int end = Math.min(mine.size(), start + p.optInt("num", 10));
        JSONArray list = new JSONArray();
        for (int i = start; i < end; i++) {
            JSONObject t = mine.get(i);
            boolean done = t.getInt("polls") > 1;
            String id = t.getString("id");
            list.put(new JSONObject().put("creationId", id).put("recordId", id).put("createTime", t.getLong("createTime"))
                    .put("status", done ? 1 : 0).put("playMode", t.getInt("playMode")).put("failReason", "")
                    .put("originUrl", t.optString("originUrl")).put("extraInfo", t.optString("extraInfo"))
                    .put("resultUrl", done ? baseUrl + "img/ai/" + id + ".png" : "")
                    .put("resultThumbUrl", done ? baseUrl + "img/ai/" + id + "_thumb.png" : "")
                    .put("aiParams", new JSONObject().put("keyWord", t.getString("keyWord"))
                            .put("ratio", t.getString("ratio")).put("style", t.getString("style"))));
        }
        return page(new JSONObject().put("creationList", list), mine.size(), Math.max(end, start));
    }

    JSONObject deleteWork(JSONObject p) throws ApiError {
        String id = p.optString("creationId", p.optString("id"));
        JSONObject task = tasks.get(id);
        if (task == null || !task.optString("userId").equals(p.optString("userId"))) {
            throw new ApiError(40400, "no such work");
        }
        tasks.remove(id);
        return new JSONObject();
    }

    /**
     * The app sends its ratio code (2 square, 4 vertical, 3 landscape) or "w:h".
     */
    static int[] ratio(String ratio) {
        String[] wh = ratio.split("[:*/x]");
        double r = 9.0 / 16;
        if (ratio.equals("2")) {
            r = 1;
        } else if (ratio.equals("3")) {
            r = 16.0 / 9;
        } else if (wh.length == 2) {
            try {
                r = Double.parseDouble(wh[0]) / Double.parseDouble(wh[1]);
            } catch (NumberFormatException ignored) {
            }
        }
        return r >= 1 ? new int[]{320, (int) Math.round(320 / r)} : new int[]{(int) Math.round(320 * r), 320};
    }

    // ---------------------------------------------------------------- Sign-in

    JSONObject smsSend(JSONObject p) throws ApiError, JSONException {
        String phone = phone(p);
        if (phone.length() < 6) {
            throw new ApiError(40023, "phone number illegal");
        }
        if (System.currentTimeMillis() - smsSentAt.getOrDefault(phone, 0L) < 60_000) {
            throw new ApiError(40022, "code sent too frequently");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        smsSentAt.put(phone, System.currentTimeMillis());
        return new JSONObject().put("expire", 300);
    }

    JSONObject smsLogin(JSONObject p) throws ApiError, JSONException {
        String phone = phone(p);
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(p.optString("code"))) {
            throw new ApiError(40024, "wrong code");
        }
        smsCodes.remove(phone);
        JSONObject user = findUser("phone", phone);
        return session(user != null ? user : newUser("phone", phone, "User " + phone.substring(phone.length() - 4)));
    }

    /**
     * Stands in for WeChat's code-for-session exchange: each code is good once.
     */
    JSONObject wechatLogin(JSONObject p) throws ApiError, JSONException {
        String code = p.optString("code");
        if (code.isEmpty() || usedWechatCodes.contains(code)) {
            throw new ApiError(40029, "invalid code");
        }
        usedWechatCodes.add(code);
        String openId = "wx" + md5(code.getBytes(StandardCharsets.UTF_8)).substring(0, 16);
        return session(newUser("openId", openId, "WeChat user " + users.size()));
    }

    JSONObject guestRegister(JSONObject p) throws JSONException {
        String device = p.optString("deviceId", p.optString("clientId"));
        JSONObject user = findUser("deviceId", device);
        return session(user != null ? user : newUser("deviceId", device, "Guest"));
    }

    JSONObject logout(Req r) throws ApiError {
        sessionUser(r, 40005);
        sessions.remove(token(r));
        return new JSONObject();
    }

    JSONObject cancel(Req r) throws ApiError {
        String userId = sessionUser(r, 40005).optString("userId");
        users.remove(userId);
        sessions.values().removeIf(userId::equals);
        return new JSONObject();
    }

    JSONObject newUser(String key, String value, String nickname) throws JSONException {
        String userId = "U" + ++nextId;
        JSONObject user = new JSONObject().put("userId", userId).put(key, value).put("nickname", nickname)
                .put("avatar", baseUrl + "img/96x96/" + String.format("%06x", userId.hashCode() & 0xffffff) + ".png")
                .put("vipUntil", 0L);
        users.put(userId, user);
        return user;
    }

    JSONObject findUser(String key, String value) {
        for (JSONObject u : users.values()) {
            if (value.equals(u.optString(key, null))) {
                return u;
            }
        }
        return null;
    }

    JSONObject session(JSONObject user) throws JSONException {
        String token = md5((user.getString("userId") + ++nextId + random.nextLong()).getBytes(StandardCharsets.UTF_8));
        sessions.put(token, user.getString("userId"));
        return userJson(user).put("token", token);
    }

    JSONObject userJson(JSONObject user) throws JSONException {
        long until = user.optLong("vipUntil");
        return new JSONObject().put("userId", user.getString("userId")).put("nickname", user.optString("nickname"))
                .put("avatar", user.optString("avatar")).put("phone", user.optString("phone"))
                .put("vip", until > System.currentTimeMillis() ? 1 : 0).put("vipExpireTime", until);
    }

    /**
     * The token comes as a parameter, inside base_info, as a "token" header or cookie.
     */
    static String token(Req r) {
        JSONObject base = r.params.optJSONObject("base_info");
        String token = r.params.optString("token", base == null ? "" : base.optString("token"));
        if (token.isEmpty()) {
            token = r.headers.getOrDefault("token", "");
        }
        for (String cookie : r.headers.getOrDefault("Cookie", "").split(";\\s*")) {
            if (token.isEmpty() && cookie.startsWith("token=")) {
                token = cookie.substring(6);
            }
        }
        return token;
    }

    JSONObject sessionUser(Req r, int errorCode) throws ApiError {
        JSONObject user = users.get(sessions.get(token(r)));
        if (user == null) {
            throw new ApiError(errorCode, "not logged in");
        }
        return user;
    }

    static String phone(JSONObject p) {
        return p.optString("phone", p.optString("mobile")).replaceAll("[^0-9]", "");
    }

    // ---------------------------------------------------------------- Billing

    JSONObject orderCreate(Req r) throws ApiError, JSONException {
        JSONObject user = sessionUser(r, 44007);
        JSONObject goods = goods(r.params.optString("goodsId"));
        if (goods == null) {
            throw new ApiError(40400, "no such goods");
        }
        String orderId = "O" + ++nextId;
        JSONObject order = new JSONObject().put("orderId", orderId).put("userId", user.getString("userId"))
                .put("goodsId", goods.getString("goodsId")).put("goodsName", goods.getString("goodsName"))
                .put("price", goods.getString("price")).put("days", goods.getInt("days"))
                .put("channelId", String.valueOf(r.params.optInt("payType"))).put("orderStatus", 0)
                .put("createTime", System.currentTimeMillis()).put("payTime", 0L).put("startTime", 0L).put("endTime", 0L);
        orders.put(orderId, order);
        return new JSONObject(order.toString()).put("orderNo", orderId).put("prepayId", orderId)
                .put("payInfo", "orderId=" + orderId + "&goodsId=" + goods.getString("goodsId") + "&price=" + goods.getString("price"));
    }

    JSONObject order(Req r, String orderId) throws ApiError {
        JSONObject user = sessionUser(r, 44007);
        JSONObject order = orders.get(orderId);
        if (order == null || !order.optString("userId").equals(user.optString("userId"))) {
            throw new ApiError(40400, "no such order");
        }
        return order;
    }

    /**
     * Pages by "page" (from 1) and "size", or by "startFrom" and "num"; newest first.
     */
    JSONObject orderList(Req r) throws ApiError, JSONException {
        String userId = sessionUser(r, 44007).getString("userId");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : orders.values()) {
            if (o.getString("userId").equals(userId)) {
                mine.add(0, o);
            }
        }
        JSONObject p = r.params;
        int num = p.optInt("size", p.optInt("num", 10));
        int start = p.has("page") ? (p.optInt("page", 1) - 1) * num : (int) p.optLong("startFrom");
        int end = Math.min(mine.size(), start + num);
        return page(new JSONObject().put("list", new JSONArray(start < end ? mine.subList(start, end) : Collections.emptyList())),
                mine.size(), Math.max(end, start));
    }

    /**
     * Only a paid order is refunded; its days come off the user's VIP time.
     */
    JSONObject refund(Req r) throws ApiError, JSONException {
        JSONObject order = order(r, r.params.optString("orderId"));
        if (order.getInt("orderStatus") != 1) {
            throw new ApiError(40030, "order not paid");
        }
        JSONObject user = users.get(order.getString("userId"));
        order.put("orderStatus", 3);
        if (user != null) {
            user.put("vipUntil", user.getLong("vipUntil") - (order.getLong("endTime") - order.getLong("startTime")));
        }
        return order;
    }

    JSONObject vipStatus(Req r) throws ApiError, JSONException {
        return userJson(sessionUser(r, 44007));
    }

    JSONObject goods(String goodsId) throws JSONException {
        JSONArray groups = data.getJSONArray("goodsGroups");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray goods = groups.getJSONObject(i).getJSONArray("goods");
            for (int j = 0; j < goods.length(); j++) {
                if (goods.getJSONObject(j).getString("goodsId").equals(goodsId)) {
                    return goods.getJSONObject(j);
                }
            }
        }
        return null;
    }

    String orderPage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Orders</title></head>"
                + "<body><h1>Orders</h1><ul id=\"orders\"></ul></body></html>";
    }

    // ---------------------------------------------------------------- Update, config, files

    JSONObject checkUpdate(JSONObject p) throws JSONException {
        int current = p.optInt("versionCode", p.optInt("version_code"));
        if (update == null || update.getInt("versionCode") <= current) {
            return new JSONObject().put("hasUpdate", 0).put("versionCode", current);
        }
        return new JSONObject(update.toString()).put("hasUpdate", 1);
    }

    /**
     * Answers each config file with its version, checksum, values and download URL.
     */
    JSONObject configSync(JSONObject p) throws JSONException {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Map<String, String>> e : config.entrySet()) {
            list.put(new JSONObject().put("name", e.getKey()).put("version", configVersions.get(e.getKey()))
                    .put("checksum", md5(configText(e.getKey()))).put("url", baseUrl + "config/" + e.getKey())
                    .put("props", new JSONObject(e.getValue())));
        }
        return new JSONObject().put("files", list).put("serverTime", System.currentTimeMillis());
    }

    byte[] configText(String name) {
        Map<String, String> props = config.get(name);
        if (props == null) {
            return null;
        }
        return new JSONObject(props).toString().getBytes(StandardCharsets.UTF_8);
    }

    void sendFile(HttpExchange ex, Req r, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(name);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String range = r.headers.get("Range");
        int from = range != null && range.startsWith("bytes=") ? Integer.parseInt(range.substring(6, range.indexOf('-'))) : 0;
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > 0 && from < bytes.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        byte[] part = java.util.Arrays.copyOfRange(bytes, Math.min(from, bytes.length), bytes.length);
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".lrc") || name.endsWith(".txt") ? "text/plain; charset=utf-8" : "application/octet-stream";
        if (r.method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(part.length));
        }
        send(ex, from > 0 ? 206 : 200, type, r.method.equals("HEAD") ? null : part);
    }

    // ---------------------------------------------------------------- Collectors

    JSONObject collect(Req r) throws JSONException {
        uploads.add(new Upload(r.path, r.params, new LinkedHashMap<>(r.files), r.body));
        return new JSONObject().put("received", r.body.length);
    }

    // ---------------------------------------------------------------- Test-side calls

    /**
     * The SMS code last sent to a number, as the phone would receive it; null when none.
     */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone.replaceAll("[^0-9]", ""));
    }

    /**
     * Signs a phone user in directly; the answer holds userId and token.
     */
    public synchronized JSONObject signIn(String phone) throws JSONException {
        JSONObject user = findUser("phone", phone);
        return session(user != null ? user : newUser("phone", phone, "User " + phone));
    }

    public synchronized void setVip(String userId, boolean vip) throws JSONException {
        users.get(userId).put("vipUntil", vip ? System.currentTimeMillis() + 365 * DAY : 0L);
    }

    /**
     * The only way an order becomes paid: the user's VIP time grows by the goods' days.
     */
    public synchronized void markPaid(String orderId) throws JSONException {
        JSONObject order = orders.get(orderId);
        JSONObject user = users.get(order.getString("userId"));
        long start = Math.max(System.currentTimeMillis(), user == null ? 0 : user.getLong("vipUntil"));
        long end = start + order.getInt("days") * DAY;
        order.put("orderStatus", 1).put("payTime", System.currentTimeMillis()).put("startTime", start).put("endTime", end);
        if (user != null) {
            user.put("vipUntil", end);
        }
    }

    public synchronized JSONObject order(String orderId) {
        return orders.get(orderId);
    }

    /**
     * Publishes a version; its APK is served at the answer's url.
     */
    public synchronized void setUpdate(int versionCode, String versionName, String description, boolean force, byte[] apk)
            throws JSONException {
        String name = "apk/app-" + versionCode + ".apk";
        files.put(name, apk);
        update = new JSONObject().put("versionCode", versionCode).put("versionName", versionName)
                .put("title", "Version " + versionName).put("description", description).put("force", force ? 1 : 0)
                .put("url", baseUrl + "files/" + name).put("md5", md5(apk)).put("size", apk.length);
    }

    public synchronized void setConfig(String file, String key, String value) {
        config.computeIfAbsent(file, k -> new TreeMap<>()).put(key, value);
        configVersions.merge(file, 1, Integer::sum);
    }

    public synchronized void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    /**
     * A file the server keeps (uploaded or put), e.g. "origin/<task id>.jpg"; null when none.
     */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /**
     * What the collectors received at paths starting with prefix, oldest first.
     */
    public synchronized List<Upload> uploads(String prefix) {
        List<Upload> list = new ArrayList<>();
        for (Upload u : uploads) {
            if (u.path.startsWith(prefix)) {
                list.add(u);
            }
        }
        return list;
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---------------------------------------------------------------- Helpers

    JSONObject page(JSONObject answer, int total, int next) throws JSONException {
        return answer.put("total", total).put("isEnd", next >= total ? 1 : 0).put("nextFrom", next);
    }

    /**
     * Paths in the data file ("/img/...") become full URLs of this server.
     */
    String url(String path) {
        return path.startsWith("/") ? baseUrl + path.substring(1) : path;
    }

    /**
     * /img/WxH/rrggbb.png (or rrggbb_thumb.png, a preview's name) is a plain picture of that size
     * and colour; /img/ai/ID.png a task's result in its ratio (ID_thumb.png at half size).
     */
    byte[] image(String path) throws IOException, JSONException {
        String[] parts = path.substring(5).replace(".png", "").split("/");
        if (parts.length == 2 && parts[0].equals("ai")) {
            boolean thumb = parts[1].endsWith("_thumb");
            JSONObject task;
            synchronized (this) {
                task = tasks.get(parts[1].replace("_thumb", ""));
            }
            if (task == null) {
                return null;
            }
            int color = (task.getString("keyWord") + task.getString("style")).hashCode() & 0xffffff;
            int scale = thumb ? 2 : 1;
            return png(task.getInt("width") / scale, task.getInt("height") / scale, color);
        }
        String[] size = parts.length == 2 ? parts[0].split("x") : new String[0];
        if (size.length != 2 || !parts[1].matches("[0-9a-fA-F]{6}(_thumb)?")) {
            return null;
        }
        int w = Integer.parseInt(size[0]);
        int h = Integer.parseInt(size[1]);
        return w > 0 && h > 0 && w <= 4096 && h <= 4096 ? png(w, h, Integer.parseInt(parts[1].substring(0, 6), 16)) : null;
    }

    static byte[] png(int w, int h, int rgb) throws IOException {
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(header);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        d.writeInt(body.length);
        d.write(name);
        d.write(body);
        d.writeInt((int) crc.getValue());
    }

    /**
     * The multipart signature: md5 of the fields as key=value in key order, then the salt.
     */
    static String sign(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        new TreeMap<>(fields).forEach((k, v) -> sb.append(k).append('=').append(v));
        return md5(sb.append(SIGNATURE_SALT).toString().getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Plain JSON stays; otherwise gzip, zlib and raw deflate are tried in turn.
     */
    static byte[] decode(byte[] body, String encoding) {
        if (body.length == 0 || body[0] == '{' || body[0] == '[') {
            return body;
        }
        if ("gzip".equalsIgnoreCase(encoding) || ((body[0] & 0xff) == 0x1f && body.length > 1 && (body[1] & 0xff) == 0x8b)) {
            try {
                return readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
            } catch (IOException ignored) {
            }
        }
        for (boolean raw : new boolean[]{false, true}) {
            try {
                byte[] out = readAll(new InflaterInputStream(new ByteArrayInputStream(body), new Inflater(raw)));
                if (out.length > 0) {
                    return out;
                }
            } catch (IOException ignored) {
            }
        }
        return body;
    }

    static byte[] deflate(byte[] bytes, boolean raw) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(out, new Deflater(Deflater.DEFAULT_COMPRESSION, raw))) {
            z.write(bytes);
        }
        return out.toByteArray();
    }

    /**
     * Reads each part's fields into a map and its files into r.files (by field name).
     */
    static Map<String, String> multipart(Req r, String boundary) {
        Map<String, String> fields = new LinkedHashMap<>();
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                r.files.put(name.group(1), bytes);
            } else {
                fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        r.body = r.files.isEmpty() ? new byte[0] : r.files.values().iterator().next();
        return fields;
    }

    static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
