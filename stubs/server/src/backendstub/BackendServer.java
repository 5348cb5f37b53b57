// Stands in for the app's missing backend server: an in-memory HTTP/JSON service seeded from seed.json, for local runs and tests.
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class BackendServer {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, String> LAST_SMS = new ConcurrentHashMap<>();
    static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final byte[] VIDEO = video();

    interface H { JsonObject h(Req r) throws Exception; }

    record Route(String method, String[] seg, H h) {}

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Req {
        String method, path, token;
        JsonObject body;
        final Map<String, String> pv = new HashMap<>(), q = new HashMap<>(), files = new LinkedHashMap<>();
        String s(String k) { String v = pv.containsKey(k) ? pv.get(k) : q.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }
    }

    private final HttpServer http;
    private final String base;
    private final Path dir;
    private final Map<String, List<JsonObject>> t = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>();
    private final Set<String> down = ConcurrentHashMap.newKeySet();
    private final Random rnd = new Random();
    private JsonObject cfg, dict;

    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] a) throws Exception {
        BackendServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        System.out.println("[backendstub] backend stand-in listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** The SMS code last sent to this mobile by app/common/send/sms (any server instance). */
    public static String lastSmsCode(String mobile) { return LAST_SMS.get(mobile); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return base; }

    public void stop() {
        http.stop(0);
        try (var st = Files.list(dir)) { st.forEach(f -> f.toFile().delete()); } catch (IOException ignored) { }
        dir.toFile().delete();
    }

    /** Puts the state back to the seed, as at start. */
    public synchronized void reset() {
        t.clear(); tokens.clear(); sms.clear(); down.clear();
        try { load(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Answers HTTP 500 to every API path that starts with one of these (a server fault or lost network, for the app). */
    public void down(String... pathPrefixes) { down.addAll(Arrays.asList(pathPrefixes)); }

    /** Answers those paths normally again. */
    public void up(String... pathPrefixes) { down.removeAll(Arrays.asList(pathPrefixes)); }

    /** Issues a session token for a user, as a login would. */
    public synchronized String tokenFor(int userId) { return s(session(get("users", "userId", userId, "用户不存在")), "token"); }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://localhost:" + http.getAddress().getPort() + "/";
        dir = Files.createTempDirectory("backendstub");
        load();
        routes();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(rn -> { Thread th = new Thread(rn, "backendstub"); th.setDaemon(true); return th; }));
        http.start();
    }

    // ---------------------------------------------------------------- seed and state helpers

    private void load() throws IOException {
        JsonObject seed = new JsonParser().parse(seedText().replace("{base}", base)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            if (e.getValue().isJsonArray()) for (JsonElement x : e.getValue().getAsJsonArray()) tab(e.getKey()).add(x.getAsJsonObject());
        cfg = seed.getAsJsonObject("config");
        dict = seed.getAsJsonObject("dict");
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (JsonObject c : tab("channels")) c.addProperty("stopTime", TF.format(now.plusMinutes(n(c, "stopInMinutes"))));
        for (JsonObject a : tab("activities")) {
            a.addProperty("beginTime", TF.format(now.plusDays(n(a, "beginDays")).withHour(9).withMinute(0).withSecond(0)));
            a.addProperty("endTime", TF.format(now.plusDays(n(a, "endDays")).withHour(17).withMinute(0).withSecond(0)));
        }
        for (JsonObject p : tab("livePlans")) {
            LocalDateTime st = now.plusHours(n(p, "startHours")).withMinute(0).withSecond(0);
            p.addProperty("startTime", TF.format(st));
            p.addProperty("endTime", TF.format(now.plusHours(n(p, "endHours")).withMinute(0).withSecond(0)));
            p.addProperty("time", DateTimeFormatter.ofPattern("MM-dd HH:mm").format(st));
            if (bool(p, "liveStatus")) scene(p);
        }
        for (JsonObject h : tab("liveHomes")) if (bool(h, "isLive")) scene(h);
    }

    static String seedText() throws IOException {
        List<Path> c = new ArrayList<>();
        String p = System.getProperty("backendstub.seed");
        if (p != null) return Files.readString(Paths.get(p));
        try (InputStream in = BackendServer.class.getResourceAsStream("/backendstub/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        c.add(Paths.get("seed.json"));
        c.add(Paths.get("stubs/server/seed.json"));
        try {
            for (Path d = Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()); d != null; d = d.getParent()) {
                c.add(d.resolve("seed.json"));
                c.add(d.resolve("stubs/server/seed.json"));
            }
        } catch (Exception ignored) { }
        for (Path x : c) if (Files.isRegularFile(x)) return Files.readString(x);
        throw new FileNotFoundException("seed.json not found (set -Dbackendstub.seed=<path>)");
    }

    List<JsonObject> tab(String k) { return t.computeIfAbsent(k, x -> new ArrayList<>()); }

    JsonObject find(String tb, String k, Object v) { for (JsonObject o : tab(tb)) if (eq(o, k, v)) return o; return null; }

    JsonObject get(String tb, String k, Object v, String msg) { JsonObject o = find(tb, k, v); if (o == null) throw err(msg); return o; }

    List<JsonObject> all(String tb, Predicate<JsonObject> p) { return tab(tb).stream().filter(p).collect(Collectors.toList()); }

    boolean any(String tb, Predicate<JsonObject> p) { return tab(tb).stream().anyMatch(p); }

    int count(String tb, String k, Object v) { return all(tb, o -> eq(o, k, v)).size(); }

    static List<JsonObject> map(List<JsonObject> l, Function<JsonObject, JsonObject> f) { return l.stream().map(f).collect(Collectors.toList()); }

    static List<JsonObject> rev(List<JsonObject> l) { List<JsonObject> r = new ArrayList<>(l); Collections.reverse(r); return r; }

    int next() { return ids.incrementAndGet(); }

    static String now() { return TF.format(LocalDateTime.now()); }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    static RuntimeException err(String m) { return new Fail(1, m); }

    static String need(String v, String msg) { if (v == null || v.isBlank()) throw err(msg); return v.trim(); }

    /** Adds a relation row when absent (returns true), removes it when present (returns false). */
    boolean toggle(String tb, JsonObject key) {
        for (Iterator<JsonObject> it = tab(tb).iterator(); it.hasNext(); ) {
            JsonObject x = it.next();
            if (key.entrySet().stream().allMatch(e -> eq(x, e.getKey(), e.getValue().getAsString()))) { it.remove(); return false; }
        }
        key.addProperty("id", next());
        key.addProperty("createTime", now());
        tab(tb).add(key);
        return true;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) { return (int) d(o, k); }

    static double d(JsonObject o, String k) {
        try { String v = s(o, k); return v == null ? 0 : Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static boolean bool(JsonObject o, String k) { return "true".equals(s(o, k)); }

    static boolean eq(JsonObject o, String k, Object v) { String a = s(o, k); return a != null && v != null && a.equals(String.valueOf(v)); }

    static void inc(JsonObject o, String k, int d) { o.addProperty(k, Math.max(0, n(o, k) + d)); }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Number x) return new JsonPrimitive(x);
        if (v instanceof String x) return new JsonPrimitive(x);
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); for (Object x : c) a.add(j(x)); return a; }
        return G.toJsonTree(v);
    }

    static JsonObject o(Object... kv) { return with(new JsonObject(), kv); }

    static JsonObject with(JsonObject src, Object... kv) {
        JsonObject r = src.deepCopy();
        for (int i = 0; i + 1 < kv.length; i += 2) r.add((String) kv[i], j(kv[i + 1]));
        return r;
    }

    static JsonObject env(int code, String msg, JsonElement res) {
        return o("code", code, "msg", msg, "message", msg, "success", code == 0, "result", res, "data", res);
    }

    static JsonObject ok(Object result) { return env(0, "success", j(result)); }

    static JsonObject okm(String msg, Object result) { return env(0, msg, j(result)); }

    /** Reply for beans read at top level: the given keys at top level too; result/data = the explicit "result" or all the keys. */
    static JsonObject okc(Object... kv) { return okc(o(kv)); }

    static JsonObject okc(JsonObject x) {
        JsonObject e = ok(x.has("result") ? x.get("result") : x);
        for (Map.Entry<String, JsonElement> m : x.entrySet()) e.add(m.getKey(), m.getValue());
        return e;
    }

    static JsonObject page(List<JsonObject> l, Req r) {
        int p = Math.max(1, r.i("page", 1)), lim = Math.max(1, r.i("limit", 10)), n = l.size();
        int from = (int) Math.min(n, (long) (p - 1) * lim), to = Math.min(n, from + lim);
        return o("totalCount", n, "pageSize", lim, "totalPage", (n + lim - 1) / lim, "currPage", p, "list", l.subList(from, to));
    }

    // ---------------------------------------------------------------- domain helpers

    JsonObject meOpt(Req r) { Integer id = r.token == null ? null : tokens.get(r.token); return id == null ? null : find("users", "userId", id); }

    JsonObject me(Req r) { JsonObject u = meOpt(r); if (u == null) throw new Fail(401, "token失效，请重新登录"); return u; }

    JsonObject user(Object id) { return find("users", "userId", id); }

    static int uid(JsonObject u) { return n(u, "userId"); }

    static JsonObject uv(JsonObject u) { if (u == null) return null; JsonObject c = u.deepCopy(); c.remove("password"); c.remove("salesman"); return c; }

    JsonObject body(Req r) { return r.body != null ? r.body : new JsonObject(); }

    /**
     * The userSig is a fixed text built from the user id, not a ticket signed with the IM
     * service's key, so the real IM SDK would refuse it; the token is held only in this process's
     * memory until reset or restart.
     */
    JsonObject session(JsonObject u) {
        String tk = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tk, uid(u));
        return o("token", tk, "appid", s(cfg, "appid"), "identifier", String.valueOf(uid(u)), "userSig", "usersig-" + uid(u),
                "expire", 604800, "userId", String.valueOf(uid(u)), "user", uv(u));
    }

    JsonObject newUser(String mobile, String nick, String head, int sex) {
        String sc;
        do sc = String.valueOf(100000 + rnd.nextInt(900000)); while (find("users", "shortCode", sc) != null);
        JsonObject u = o("userId", next(), "username", mobile, "nickname", nick, "mobile", mobile, "shortCode", sc, "headPortrait", head,
                "sex", sex, "age", 60, "birthday", "", "birthplace", "", "hobby", "", "nature", "", "level", 1, "integral", 0,
                "cumulativeIntegral", 0, "goldCoin", 0, "matchUserCount", 3, "isOpenMatch", 1, "type", 1, "status", "1",
                "anchorStatus", 0, "createTime", now());
        tab("users").add(u);
        return u;
    }

    /** The user whose mobile this is, or a new user registered with it. */
    JsonObject mobileUser(String mobile, String nick, String head, int sex) {
        JsonObject u = find("users", "mobile", mobile);
        return u != null ? u : newUser(mobile, nick, head, sex);
    }

    JsonObject bindBean(JsonObject w) {
        JsonObject u = user(s(w, "userId")), b = w.deepCopy();
        b.addProperty("isBindMobile", u != null);
        if (u != null) for (Map.Entry<String, JsonElement> e : session(u).entrySet()) b.add(e.getKey(), e.getValue());
        return b;
    }

    void msg(int userId, String text) { tab("messages").add(o("id", next(), "userId", userId, "type", 1, "content", text, "createTime", now())); }

    void points(JsonObject u, int delta, String remark) {
        int old = n(u, "integral");
        u.addProperty("integral", old + delta);
        if (delta > 0) inc(u, "cumulativeIntegral", delta);
        tab("integralRecords").add(o("id", next(), "userId", uid(u), "type", delta > 0 ? 1 : 2, "oldIntegral", old,
                "newIntegral", old + delta, "remark", remark, "createTime", now()));
    }

    boolean follows(int a, Object b) { return any("follows", f -> eq(f, "userId", a) && eq(f, "targetUserId", b)); }

    JsonObject vv(JsonObject v, Integer u) {
        return with(v, "isZan", u != null && any("videoZans", z -> eq(z, "userId", u) && eq(z, "videoId", s(v, "videoId"))) ? 1 : 0,
                "isCollection", u != null && any("videoCollections", z -> eq(z, "userId", u) && eq(z, "videoId", s(v, "videoId"))) ? 1 : 0);
    }

    JsonObject tv(JsonObject tp) { JsonObject c = tp.deepCopy(); c.remove("content"); return c; }

    JsonObject av(JsonObject a, JsonObject u) {
        return with(a, "isParticipate", u != null && any("participations", p -> eq(p, "userId", uid(u)) && eq(p, "activityId", s(a, "activityId"))));
    }

    JsonObject product(String id) {
        JsonObject p = find("products", "productSkuId", id);
        if (p == null) p = find("products", "productId", id);
        if (p == null) throw err("商品不存在");
        return p;
    }

    JsonObject gv(JsonObject p, JsonObject room) {
        JsonObject g = p.deepCopy();
        g.remove("content");
        g.remove("banners");
        g.addProperty("explainStatus", room != null && eq(room, "explainSkuId", s(p, "productSkuId")) ? "1" : "0");
        g.addProperty("productTypeName", s(find("productTypes", "productTypeId", s(p, "productTypeId")), "name"));
        return g;
    }

    JsonObject order(JsonObject u, String code) {
        JsonObject x = find("orders", "orderCode", code);
        if (x == null || !eq(x, "userId", uid(u))) throw err("订单不存在");
        return x;
    }

    void status(JsonObject ord, String st, String remark) {
        ord.addProperty("strStatus", st);
        ord.addProperty("updateTime", now());
        ord.getAsJsonArray("orderStatusList").add(o("orderStatusId", next(), "orderId", n(ord, "orderId"), "strStatic", st,
                "remark", remark, "createTime", now(), "createBy", n(ord, "userId")));
    }

    void paid(JsonObject ord, String way, String wayType) {
        ord.addProperty("payWay", way);
        ord.addProperty("payWayType", wayType);
        ord.addProperty("payTime", now());
        ord.addProperty("isPayedCallBack", 1);
        ord.addProperty("isCallbackCompleted", 1);
        status(ord, "payed", "已支付");
    }

    /**
     * Partner id and sign are fixed and the prepay id is just the order or recharge code, so the
     * WeChat payment SDK cannot complete a payment with them; orders and recharges become paid
     * here only through dev/paid.
     */
    JsonObject wxPay(String code) {
        return o("appid", s(cfg, "wxAppId"), "partnerid", "1900000000", "prepayid", code, "package", "Sign=WXPay",
                "noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "DUMMYSIGN");
    }

    JsonObject room(String id) { JsonObject x = find("livePlans", "livePlanId", id); return x != null ? x : find("liveHomes", "liveHomeId", id); }

    static boolean isPlan(JsonObject rm) { return rm.has("livePlanId"); }

    static String rid(JsonObject rm) { return s(rm, isPlan(rm) ? "livePlanId" : "liveHomeId"); }

    static int owner(JsonObject rm) { return n(rm, isPlan(rm) ? "teacherUserId" : "anchorUserId"); }

    JsonObject ownRoom(JsonObject u, String id) {
        JsonObject rm = room(id);
        if (rm == null) throw err("直播间不存在");
        if (owner(rm) != uid(u)) throw err("无权操作该直播间");
        return rm;
    }

    boolean listed(JsonObject rm, int type, int userId) {
        return any("blacklists", b -> eq(b, "scopeId", rid(rm)) && eq(b, "intType", type) && eq(b, "userId", userId));
    }

    void scene(JsonObject rm) {
        int id = next();
        tab("liveScenes").add(o("liveSceneId", id, "roomId", rid(rm), "startTime", now(), "endTime", null, "visitorNum", 0, "inPeopleNum", 0, "pushDuration", 0));
        rm.addProperty("liveSceneId", String.valueOf(id));
        rm.addProperty("startTime", now());
    }

    void endScene(JsonObject rm, Req r) {
        JsonObject sc = find("liveScenes", "liveSceneId", s(rm, "liveSceneId"));
        if (sc != null) {
            sc.addProperty("endTime", now());
            for (String k : List.of("pushDuration", "visitorNum", "inPeopleNum")) if (!r.s(k).isEmpty()) sc.addProperty(k, r.i(k, 0));
        }
        rm.addProperty("endTime", now());
    }

    void visit(JsonObject rm) { JsonObject sc = find("liveScenes", "liveSceneId", s(rm, "liveSceneId")); if (sc != null) { inc(sc, "visitorNum", 1); inc(sc, "inPeopleNum", 1); } }

    JsonObject pv(JsonObject p, JsonObject u) {
        JsonObject tch = user(s(p, "teacherUserId"));
        return o("livePlanId", n(p, "livePlanId"), "liveHomeId", 0, "liveTypeId", n(p, "liveTypeId"), "title", s(p, "title"),
                "cover", s(p, "cover"), "time", s(p, "time"), "startTime", s(p, "startTime"), "endTime", s(p, "endTime"),
                "liveStatus", bool(p, "liveStatus"), "followStatus", u != null && subscribed(u, p),
                "userId", n(p, "teacherUserId"), "nickname", s(tch, "nickname"), "headPortrait", s(tch, "headPortrait"));
    }

    JsonObject hv(JsonObject h) {
        JsonObject a = user(s(h, "anchorUserId"));
        return o("liveHomeId", n(h, "liveHomeId"), "livePlanId", 0, "title", s(h, "title"), "cover", s(h, "cover"),
                "time", s(h, "startTime"), "startTime", s(h, "startTime"), "endTime", s(h, "endTime"), "liveStatus", bool(h, "isLive"),
                "followStatus", false, "userId", n(h, "anchorUserId"), "nickname", s(a, "nickname"), "headPortrait", s(a, "headPortrait"));
    }

    boolean subscribed(JsonObject u, JsonObject p) { return any("subscriptions", x -> eq(x, "userId", uid(u)) && eq(x, "livePlanId", s(p, "livePlanId"))); }

    JsonObject remind(JsonObject b, JsonObject x) {
        String cyc = need(s(b, "remindCycle"), "请选择提醒周期"), dt = s(b, "remindDate");
        x.addProperty("name", need(s(b, "name"), "请输入提醒名称"));
        x.addProperty("remindCycle", cyc);
        x.addProperty("remindTime", need(s(b, "remindTime"), "请选择提醒时间"));
        x.add("remindDate", "自定义".equals(cyc) ? new JsonPrimitive(need(dt, "请选择提醒日期")) : JsonNull.INSTANCE);
        return x;
    }

    static boolean inAge(JsonObject x, String range) {
        if (range == null || range.isBlank()) return true;
        String[] a = range.split("-");
        try { int age = n(x, "age"); return age >= Integer.parseInt(a[0].trim()) && (a.length < 2 || age <= Integer.parseInt(a[1].trim())); }
        catch (NumberFormatException e) { return true; }
    }

    static boolean overlap(String have, String want) {
        if (want == null || want.isBlank()) return true;
        if (have == null) return false;
        for (String w : want.split("[-\\s,]+")) if (!w.isEmpty() && have.contains(w)) return true;
        return false;
    }

    // ---------------------------------------------------------------- routes (ApiServer paths)

    void on(String spec, H h) { String[] p = spec.split(" ", 2); routes.add(new Route(p[0], p[1].split("/", -1), h)); }

    private void routes() {
        // account and profile
        on("POST app/login", r -> {
            String t = need(r.s("token"), "登录凭证不能为空"), m = t.substring(t.indexOf('-') + 1);
            if (!t.matches("cmcc-1\\d{10}")) throw err("登录凭证无效");
            return okc(session(mobileUser(m, "用户" + m.substring(7), base + "img/m" + m + ".png", 0)));
        });
        on("GET user/1", r -> ok(null));
        on("POST app/short/login", r -> {
            JsonObject u = find("users", "shortCode", need(r.s("shortCode"), "请输入短码"));
            if (u == null) throw err("短码不存在");
            return okm("登录成功", session(u));
        });
        on("GET app/wx/authorize", r -> {
            String openId = "wx_" + need(r.s("code"), "授权码不能为空");
            JsonObject w = find("wxAccounts", "openId", openId);
            if (w == null) {
                int id = next();
                w = o("id", String.valueOf(id), "openId", openId, "nickname", "微信用户" + id, "sex", 1, "city", "杭州", "province", "浙江",
                        "country", "中国", "headImgUrl", base + "img/wx" + id + ".png", "createTime", now(), "userId", null);
                tab("wxAccounts").add(w);
            }
            return ok(bindBean(w));
        });
        // No text message is sent: the code is only kept for app/bind/mobile, copied to LAST_SMS
        // for tests and printed to standard output.
        on("POST app/common/send/sms", r -> {
            String m = r.s("mobile");
            if (!m.matches("1\\d{10}")) throw err("手机号格式不正确");
            String c = String.format("%06d", rnd.nextInt(1000000));
            sms.put(m, c);
            LAST_SMS.put(m, c);
            System.out.println("[backendstub] SMS code for " + m + ": " + c);
            return okm("验证码已发送", null);
        });
        on("POST app/bind/mobile", r -> {
            String m = r.s("mobile"), c = r.s("code");
            JsonObject w = get("wxAccounts", "id", r.s("wxUserId"), "微信账号不存在");
            if (c.isEmpty() || !c.equals(sms.get(m))) throw err("验证码错误");
            sms.remove(m);
            JsonObject u = mobileUser(m, s(w, "nickname"), s(w, "headImgUrl"), n(w, "sex") == 2 ? 1 : 0);
            u.addProperty("wxUserId", n(w, "id"));
            w.addProperty("userId", uid(u));
            return okm("绑定成功", bindBean(w));
        });
        on("GET app/mine/userInfo", r -> okc("user", uv(me(r))));
        on("POST app/mine/user/update", r -> {
            JsonObject u = me(r), b = body(r);
            if (b.has("nickname")) need(s(b, "nickname"), "昵称不能为空");
            for (String k : List.of("birthday", "birthplace", "headPortrait", "hobby", "mobile", "nature", "nickname", "sex"))
                if (b.has(k) && !b.get(k).isJsonNull()) u.add(k, b.get(k));
            return okm("修改成功", uv(u));
        });
        on("POST app/common/file/upload", r -> {
            me(r);
            if (r.files.isEmpty()) throw err("请选择文件");
            return ok(r.files.getOrDefault("file", r.files.values().iterator().next()));
        });
        on("POST app/mine/suggest", r -> {
            JsonObject u = me(r);
            tab("suggestions").add(o("id", next(), "userId", uid(u), "content", need(r.s("content"), "请输入内容"), "createTime", now()));
            return okm("提交成功", null);
        });
        on("GET app/user/inviteFriend.png", r -> ok(Base64.getEncoder().encodeToString(qr(s(me(r), "shortCode")))));
        on("GET app/anchor/live/auth", r -> ok(String.valueOf(n(me(r), "anchorStatus"))));
        on("POST app/anchor/live/apply", r -> {
            JsonObject u = me(r);
            tab("anchorApplications").add(o("id", next(), "userId", uid(u), "name", need(r.s("name"), "请填写真实姓名"),
                    "mobile", need(r.s("mobile"), "请填写手机号"), "cardFront", need(r.s("cardFront"), "请上传身份证正面"),
                    "cardBack", need(r.s("cardBack"), "请上传身份证反面"), "photos", r.s("photos"), "reason", r.s("reason"),
                    "status", 2, "createTime", now()));
            if (n(u, "anchorStatus") != 1) u.addProperty("anchorStatus", 2);
            return okm("认证提交成功", null);
        });
        on("GET app/mine/imInfo", r -> { JsonObject u = me(r); return okc("appid", s(cfg, "appid"), "identifier", String.valueOf(uid(u)), "userSig", "usersig-" + uid(u)); });

        // dictionaries, banners, channels
        on("GET app/common/dict/{type}", r -> ok(dict));
        on("GET app/banner/list/{type}", r -> okc("list", all("banners", b -> eq(b, "type", r.s("type")))));
        on("GET app/channel/list", r -> ok(tab("channels")));

        // videos
        on("GET app/videotype/{parentId}/list", r -> okc("list", all("videoTypes", v -> eq(v, "parentId", r.s("parentId")))));
        on("GET app/video/list/{page}/{limit}", r -> {
            String ty = r.s("typeId"), title = r.s("title");
            boolean rec = "1".equals(r.s("recommend"));
            JsonObject u = meOpt(r);
            Integer id = !r.s("userId").isEmpty() ? Integer.valueOf(r.i("userId", 0)) : u == null ? null : uid(u);
            List<JsonObject> l = all("videos", v -> (ty.isEmpty() || ty.equals("-1") || eq(v, "typeId", ty)
                    || eq(find("videoTypes", "videoTypeId", s(v, "typeId")), "parentId", ty))
                    && (!rec || eq(v, "isRecommend", "1")) && s(v, "title").contains(title));
            return okc("page", page(map(l, v -> vv(v, id)), r));
        });
        on("GET app/video/comment/list/{page}/{limit}", r -> ok(page(map(rev(all("videoComments", c -> eq(c, "videoId", r.s("videoId")))),
                c -> with(c, "userName", s(user(s(c, "userId")), "nickname"), "headPortrait", s(user(s(c, "userId")), "headPortrait"))), r)));
        on("POST app/video/comment", r -> {
            JsonObject u = me(r), v = get("videos", "videoId", r.s("videoId"), "视频不存在");
            tab("videoComments").add(o("id", next(), "videoId", n(v, "videoId"), "videoTitle", s(v, "title"), "userId", uid(u),
                    "content", need(r.s("content"), "评论内容不能为空"), "commentLevel", 1, "praiseNum", 0, "status", 1, "topStatus", 0, "createTime", now()));
            inc(v, "commentCount", 1);
            return okm("评论成功", null);
        });
        on("POST app/video/collection", r -> videoToggle(r, "videoCollections", "collectionCount", "收藏成功", "取消收藏成功"));
        on("POST app/video/zan", r -> videoToggle(r, "videoZans", "zanCount", "点赞成功", "已取消点赞"));
        on("GET app/video/collection/list/{page}/{limit}", r -> {
            int id = uid(me(r));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : rev(all("videoCollections", c -> eq(c, "userId", id)))) {
                JsonObject v = find("videos", "videoId", s(c, "videoId"));
                if (v != null && s(v, "title").contains(r.s("title"))) l.add(with(c, "video", vv(v, id)));
            }
            return ok(page(l, r));
        });
        on("GET app/report/userInfo", r -> {
            JsonObject u = me(r);
            tab("reports").add(o("id", next(), "userId", uid(u), "targetId", need(r.s("targetId"), "举报对象不能为空"),
                    "content", need(r.s("content"), "请填写举报内容"), "createTime", now()));
            return okm("举报成功", "举报成功");
        });

        // articles
        on("GET app/articletype/list", r -> okc("list", tab("articleTypes")));
        on("GET app/article/list/{page}/{limit}", r -> {
            String ty = r.s("typeId"), rc = r.s("recommend");
            return okc("page", page(all("articles", a -> (ty.isEmpty() || ty.equals("-1") || eq(a, "typeId", ty))
                    && (rc.isEmpty() || (rc.equals("1") ? eq(a, "isRecommend", "1") : s(a, "title").contains(rc)))), r));
        });

        // topics
        on("GET app/topic/list/{page}/{limit}", r -> ok(page(map(rev(tab("topics")), this::tv), r)));
        on("GET app/topic/info/{topicId}", r -> {
            JsonObject tp = get("topics", "topicId", r.s("topicId"), "话题不存在"), u = meOpt(r);
            inc(tp, "readAmount", 1);
            List<JsonObject> cs = map(rev(all("topicComments", c -> eq(c, "topicId", s(tp, "topicId")))),
                    c -> with(c, "nickname", s(user(s(c, "userId")), "nickname"), "headPortrait", s(user(s(c, "userId")), "headPortrait")));
            return ok(with(tp, "isCollection", u != null && any("topicCollections", c -> eq(c, "userId", uid(u)) && eq(c, "topicId", s(tp, "topicId"))),
                    "topicComments", cs, "url", base + "h5/topic.html?id=" + s(tp, "topicId")));
        });
        on("POST app/topic/comment/{topicId}", r -> {
            JsonObject u = me(r), tp = get("topics", "topicId", r.s("topicId"), "话题不存在");
            tab("topicComments").add(o("id", next(), "topicId", n(tp, "topicId"), "userId", uid(u), "comment", need(r.s("comment"), "评论内容不能为空"), "createTime", now()));
            inc(tp, "commentCount", 1);
            return okm("评论成功", null);
        });
        on("POST app/topic/collection/{topicId}", r -> {
            JsonObject u = me(r), tp = get("topics", "topicId", r.s("topicId"), "话题不存在");
            boolean a = toggle("topicCollections", o("userId", uid(u), "topicId", n(tp, "topicId")));
            return okm(a ? "收藏成功" : "取消收藏成功", a ? 1 : 0);
        });
        on("GET app/mine/topic/list/{page}/{limit}", r -> {
            int id = uid(me(r));
            return ok(page(map(rev(all("topics", tp -> any("topicComments", c -> eq(c, "userId", id) && eq(c, "topicId", s(tp, "topicId"))))), this::tv), r));
        });
        on("GET app/mine/topic/collection/list/{page}/{limit}", r -> {
            int id = uid(me(r));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : rev(all("topicCollections", c -> eq(c, "userId", id)))) {
                JsonObject tp = find("topics", "topicId", s(c, "topicId"));
                if (tp != null) l.add(with(c, "topic", tv(tp)));
            }
            return ok(page(l, r));
        });

        // follows, fans, friends, talents, matching
        on("GET app/mine/follow/list/{page}/{limit}", r -> {
            int id = uid(me(r));
            return ok(page(map(rev(all("follows", f -> eq(f, "userId", id) && user(s(f, "targetUserId")) != null)), f -> uv(user(s(f, "targetUserId")))), r));
        });
        on("GET app/mine/fans/list/{page}/{limit}", r -> {
            int id = uid(me(r));
            return ok(page(map(rev(all("follows", f -> eq(f, "targetUserId", id) && user(s(f, "userId")) != null)), f -> uv(user(s(f, "userId")))), r));
        });
        on("GET app/mine/follow/count", r -> ok(count("follows", "userId", uid(me(r)))));
        on("GET app/mine/fans/count", r -> ok(count("follows", "targetUserId", uid(me(r)))));
        on("GET app/mine/collection/count", r -> { int id = uid(me(r)); return ok(count("topicCollections", "userId", id) + count("videoCollections", "userId", id)); });
        on("GET app/user/followed/{type}/{targetId}", r -> ok(follows(uid(me(r)), r.s("targetId"))));
        on("POST app/user/follow/{type}/{targetId}", r -> {
            JsonObject u = me(r), tg = get("users", "userId", r.s("targetId"), "用户不存在");
            if (uid(u) == uid(tg)) throw err("不能关注自己");
            boolean a = toggle("follows", o("userId", uid(u), "targetUserId", uid(tg), "type", r.i("type", 1)));
            return okm(a ? "关注成功" : "已取消关注", a);
        });
        on("GET app/user/user/info/{type}/{uId}", r -> {
            JsonObject u = me(r), tg = get("users", "userId", r.s("uId"), "用户不存在");
            return ok(o("flag", follows(uid(u), uid(tg)), "user", uv(tg)));
        });
        on("GET app/talent/list/{page}/{limit}", r -> {
            String id = r.s("uId").isEmpty() ? String.valueOf(uid(me(r))) : r.s("uId");
            return ok(page(rev(all("talents", x -> eq(x, "userId", id))), r));
        });
        on("GET app/mine/talent/list/{page}/{limit}", r -> { int id = uid(me(r)); return ok(page(rev(all("talents", x -> eq(x, "userId", id))), r)); });
        on("POST app/talent/upload", r -> {
            JsonObject u = me(r);
            if (r.files.isEmpty()) throw err("请选择文件");
            int id = next();
            tab("talents").add(o("id", id, "userId", uid(u), "title", r.s("title").isEmpty() ? "我的才艺" : r.s("title"), "cover", base + "img/tl" + id + ".png",
                    "url", r.files.values().iterator().next(), "fabulousCount", 0, "createTime", now()));
            return okm("发布成功", null);
        });
        on("POST app/talent/delete", r -> {
            int id = uid(me(r));
            Set<String> del = Arrays.stream(r.s("ids").split(",")).map(String::trim).collect(Collectors.toSet());
            if (!tab("talents").removeIf(x -> eq(x, "userId", id) && del.contains(s(x, "id")))) throw err("作品不存在");
            return okm("删除成功", null);
        });
        on("GET app/mine/friend/list/{page}/{limit}", r -> {
            int id = uid(me(r));
            return ok(page(map(all("users", x -> follows(id, uid(x)) && follows(uid(x), id)), BackendServer::uv), r));
        });
        on("POST app/user/match", r -> {
            JsonObject u = me(r), b = body(r);
            if (n(u, "matchUserCount") <= 0) throw err("今日匹配次数已用完");
            inc(u, "matchUserCount", -1);
            String bp = s(b, "birthplace");
            List<JsonObject> c = all("users", x -> uid(x) != uid(u) && (s(b, "sex") == null || eq(x, "sex", s(b, "sex"))) && inAge(x, s(b, "age"))
                    && (bp == null || bp.isBlank() || (s(x, "birthplace") != null && !s(x, "birthplace").isEmpty()
                        && (bp.contains(s(x, "birthplace")) || s(x, "birthplace").contains(bp))))
                    && overlap(s(x, "hobby"), s(b, "hobby")) && overlap(s(x, "nature"), s(b, "nature")));
            return ok(c.isEmpty() ? null : uv(c.get(rnd.nextInt(c.size()))));
        });

        // activities, messages, reminders
        on("GET app/activity/list/{page}/{limit}", r -> { JsonObject u = meOpt(r); return ok(page(map(rev(tab("activities")), a -> av(a, u)), r)); });
        on("GET app/activity/info/{activityId}", r -> ok(av(get("activities", "activityId", r.s("activityId"), "活动不存在"), meOpt(r))));
        on("POST app/activity/participate/{activityId}", r -> {
            JsonObject u = me(r), a = get("activities", "activityId", r.s("activityId"), "活动不存在");
            boolean joined = bool(av(a, u), "isParticipate");
            if (!joined && s(a, "endTime").compareTo(now()) < 0) throw err("活动已结束");
            toggle("participations", o("userId", uid(u), "activityId", s(a, "activityId")));
            if (!joined) msg(uid(u), "您已成功报名活动：" + s(a, "name"));
            return okm(joined ? "已取消报名" : "报名成功", joined ? "0" : "1");
        });
        on("GET app/mine/activity/list/{status}/{page}/{limit}", r -> {
            JsonObject u = me(r);
            String st = r.s("status"), now = now();
            List<JsonObject> l = all("activities", a -> bool(av(a, u), "isParticipate") && switch (st) {
                case "0" -> s(a, "endTime").compareTo(now) < 0;
                case "1" -> s(a, "beginTime").compareTo(now) <= 0 && s(a, "endTime").compareTo(now) >= 0;
                case "2" -> s(a, "beginTime").compareTo(now) > 0;
                default -> true;
            });
            return ok(page(map(l, a -> av(a, u)), r));
        });
        on("GET app/mine/message/list/{page}/{limit}", r -> { int id = uid(me(r)); return ok(page(rev(all("messages", m -> eq(m, "userId", id))), r)); });
        on("GET app/life/remind/list/{page}/{limit}", r -> { int id = uid(me(r)); return ok(page(rev(all("reminds", x -> eq(x, "userId", id))), r)); });
        on("POST app/life/remind/save", r -> {
            JsonObject u = me(r);
            tab("reminds").add(remind(body(r), o("id", next(), "userId", uid(u), "createTime", now())));
            return okm("保存成功", null);
        });
        on("POST app/life/remind/update", r -> {
            int id = uid(me(r));
            JsonObject b = body(r), x = tab("reminds").stream().filter(m -> eq(m, "id", s(b, "id")) && eq(m, "userId", id)).findFirst().orElseThrow(() -> err("提醒不存在"));
            remind(b, x);
            return okm("修改成功", null);
        });
        on("POST app/life/remind/delete/{remindId}", r -> {
            int id = uid(me(r));
            if (!tab("reminds").removeIf(x -> eq(x, "id", r.s("remindId")) && eq(x, "userId", id))) throw err("提醒不存在");
            return okm("删除成功", null);
        });

        // health questionnaires
        on("GET app/evaluate/list/{page}/{limit}", r -> ok(page(map(tab("questionnaires"), q -> o("id", n(q, "id"), "name", s(q, "name"),
                "createTime", s(q, "createTime"), "duration", n(q, "duration"), "scoreValue", s(q, "scoreValue"))), r)));
        on("GET app/evaluate/start/{questionsId}", r -> {
            me(r);
            JsonObject qn = get("questionnaires", "id", r.s("questionsId"), "测评不存在");
            List<JsonObject> qs = new ArrayList<>();
            for (JsonElement e : qn.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                List<JsonObject> os = new ArrayList<>();
                for (JsonElement oe : q.getAsJsonArray("options")) {
                    JsonObject op = oe.getAsJsonObject();
                    os.add(o("id", n(op, "id"), "qsKey", String.valueOf((char) ('A' + os.size())), "qsValue", s(op, "qsValue"),
                            "questionsSingleId", n(q, "id"), "sortOrder", os.size() + 1, "isChecked", false));
                }
                qs.add(o("id", n(q, "id"), "stem", s(q, "stem"), "scoreValue", n(q, "scoreValue"), "questionsSingleOptions", os));
            }
            return ok(o("id", n(qn, "id"), "name", s(qn, "name"), "createTime", s(qn, "createTime"), "duration", n(qn, "duration"),
                    "scoreValue", n(qn, "scoreValue"), "questionsSingles", qs));
        });
        on("POST app/evaluate/end/{questionsId}", r -> {
            JsonObject u = me(r), qn = get("questionnaires", "id", r.s("questionsId"), "测评不存在");
            Map<String, String> ans = new HashMap<>();
            for (String p : r.s("answers").split("&")) { String[] kv = p.split("=", 2); if (kv.length == 2) ans.put(kv[0].trim(), kv[1].trim()); }
            r.q.forEach((k, v) -> { if (k.matches("\\d+")) ans.putIfAbsent(k, v); });
            int score = 0;
            for (JsonElement e : qn.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject(), op = null;
                for (JsonElement oe : q.getAsJsonArray("options")) if (eq(oe.getAsJsonObject(), "id", ans.get(s(q, "id")))) op = oe.getAsJsonObject();
                if (op == null) throw err("请完成所有题目");
                score += n(op, "score");
            }
            String ev = "";
            for (JsonElement e : qn.getAsJsonArray("bands")) { JsonObject b = e.getAsJsonObject(); if (score >= n(b, "min") && score <= n(b, "max")) ev = s(b, "evaluate"); }
            tab("healthRecords").add(o("id", next(), "userId", uid(u), "questionsId", n(qn, "id"), "name", s(qn, "name"), "score", score,
                    "scoreValue", n(qn, "scoreValue"), "evaluate", ev, "duration", n(qn, "duration"), "useTime", 0,
                    "beginTime", now(), "endTime", now(), "createTime", now()));
            return ok(o("score", String.valueOf(score), "evaluate", ev));
        });
        on("GET app/evaluate/result/list/{page}/{limit}", r -> { int id = uid(me(r)); return ok(page(rev(all("healthRecords", x -> eq(x, "userId", id))), r)); });

        // mall, address, orders, points
        on("GET app/product/list/{page}/{limit}", r -> {
            String ty = r.s("typeId"), nm = r.s("name");
            boolean rec = "1".equals(r.s("isRecommend"));
            return okc("page", page(map(all("products", p -> eq(p, "type", 1) && (ty.isEmpty() || eq(p, "productTypeId", ty))
                    && s(p, "name").contains(nm) && (!rec || eq(p, "isRecommend", 1))), p -> gv(p, null)), r));
        });
        on("GET app/product/type/list", r -> ok(tab("productTypes")));
        on("GET app/product/info/{productSkuId}", r -> {
            JsonObject p = product(r.s("productSkuId"));
            List<JsonObject> bs = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("banners"))
                bs.add(o("productBannerId", n(p, "productId") * 100 + bs.size() + 1, "productId", n(p, "productId"), "productSkuId", n(p, "productSkuId"),
                        "url", e.getAsString(), "doubSort", bs.size() + 1));
            return ok(with(gv(p, null), "content", s(p, "content"), "banners", bs, "skuAttrs", List.of(o("productSkuAttrId", n(p, "productSkuId"),
                    "productSkuId", n(p, "productSkuId"), "name", "规格", "content", "标准装", "doubSort", 1.0, "isShow", 1, "type", 1))));
        });
        on("GET app/address/info", r -> ok(find("addresses", "userId", uid(me(r)))));
        on("POST app/address/saveOrUpdate", r -> {
            JsonObject u = me(r), b = body(r);
            need(s(b, "consignee"), "请填写收货人");
            if (s(b, "mobile") == null || !s(b, "mobile").matches("1\\d{10}")) throw err("手机号格式不正确");
            need(s(b, "detailAddress"), "请填写详细地址");
            JsonObject a = find("addresses", "userId", uid(u));
            if (a == null) { a = o("id", String.valueOf(next()), "userId", uid(u), "createTime", now()); tab("addresses").add(a); }
            for (String k : List.of("province", "city", "district", "detailAddress", "consignee", "mobile")) a.add(k, b.has(k) ? b.get(k) : JsonNull.INSTANCE);
            a.addProperty("updateTime", now());
            return okm("保存成功", s(a, "id"));
        });
        on("POST app/order/{type}/create", r -> {
            JsonObject u = me(r), p = product(need(r.s("productSkuId"), "商品不存在"));
            int type = r.i("type", 1), cnt = r.i("count", 0);
            if (r.s("addressId").isEmpty()) throw err("请添加收货地址");
            JsonObject a = find("addresses", "userId", uid(u));
            if (a == null || !eq(a, "id", r.s("addressId"))) throw err("收货地址不存在");
            if (cnt < 1) throw err("购买数量不正确");
            if (n(p, "type") != type) throw err("商品类型不匹配");
            int oid = next();
            String code = "HE" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now()) + oid;
            double tot = d(p, "curPrice") * cnt;
            JsonObject item = o("orderItemId", next(), "orderId", oid, "productId", n(p, "productId"), "productSkuId", n(p, "productSkuId"),
                    "productTypeId", n(p, "productTypeId"), "productTypeIdLink", s(p, "productTypeId"), "name", s(p, "name"), "cover", s(p, "cover"),
                    "curPrice", money(d(p, "curPrice")), "oldPrice", money(d(p, "oldPrice")), "curCount", cnt);
            JsonObject ord = o("orderId", oid, "orderCode", code, "userId", uid(u), "type", type, "addressId", n(a, "id"),
                    "consignee", s(a, "consignee"), "mobile", s(a, "mobile"), "province", s(a, "province"), "city", s(a, "city"),
                    "district", s(a, "district"), "detailAddress", s(a, "detailAddress"), "name", s(p, "name"),
                    "curTotalFee", money(tot), "oldTotalFee", money(d(p, "oldPrice") * cnt), "payPrice", money(tot), "otherFee", "0.00",
                    "sumTotal", cnt, "strStatus", "created", "payWay", null, "payWayType", null, "payTime", null, "payAppId", null,
                    "thirdPayNo", null, "expressName", null, "expressNo", null, "closeCause", null, "remark", null, "salesman", null,
                    "isPayedCallBack", 0, "isCallbackCompleted", 0, "createTime", now(), "updateTime", now(),
                    "orderItemList", List.of(item), "orderStatusList", new JsonArray());
            status(ord, "created", "订单已创建");
            if (type == 1 && "1".equals(r.s("isCash"))) { ord.addProperty("payWay", "cash"); ord.addProperty("payWayType", "cash"); status(ord, "payed", "货到付款"); }
            tab("orders").add(ord);
            return okm("下单成功", code);
        });
        on("POST app/pay/{orderCode}", r -> {
            JsonObject u = me(r), ord = order(u, r.s("orderCode"));
            String pw = r.s("payWay");
            if (!eq(ord, "strStatus", "created")) throw err("订单当前状态不可支付");
            if (pw.equals("vipIntegral")) {
                if (n(ord, "type") != 2) throw err("仅积分商品可用积分兑换");
                int pts = (int) Math.round(d(ord, "curTotalFee"));
                if (n(u, "integral") < pts) throw err("积分不足");
                points(u, -pts, "积分兑换");
                paid(ord, "vipIntegral", "vipIntegral");
                return okm("兑换成功", null);
            }
            if (!pw.equals("wxApp")) throw err("不支持的支付方式");
            ord.addProperty("payWay", "wxApp");
            return ok(wxPay(s(ord, "orderCode")));
        });
        on("GET app/order/info/{orderCode}", r -> ok(order(me(r), r.s("orderCode"))));
        on("GET app/order/{type}/list/{status}/{page}/{limit}", r -> {
            int id = uid(me(r));
            List<String> st = Arrays.asList(r.s("status").split("-"));
            return ok(page(rev(all("orders", x -> eq(x, "userId", id) && eq(x, "type", r.s("type"))
                    && (st.contains("all") || st.contains("") || st.contains(s(x, "strStatus"))))), r));
        });
        on("POST app/order/take/{orderCode}", r -> {
            JsonObject ord = order(me(r), r.s("orderCode"));
            if (!eq(ord, "strStatus", "shipped")) throw err("订单未发货");
            status(ord, "success", "确认收货");
            return okm("确认收货成功", null);
        });
        on("GET app/integral/product/list/{page}/{limit}", r -> ok(page(map(all("products", p -> eq(p, "type", 2)), p -> gv(p, null)), r)));
        on("GET app/integral/list/{page}/{limit}", r -> { int id = uid(me(r)); return ok(page(rev(all("integralRecords", x -> eq(x, "userId", id))), r)); });
        on("POST app/user/sign/in", r -> {
            JsonObject u = me(r);
            String day = LocalDate.now().toString();
            if (any("signIns", x -> eq(x, "userId", uid(u)) && eq(x, "date", day))) throw err("今日已签到");
            tab("signIns").add(o("userId", uid(u), "date", day));
            points(u, 1, "签到");
            return okm("签到成功", page(List.of(), r));
        });

        // live: plans (teacher rooms) and homes (anchor rooms)
        on("GET app/livetype/list", r -> okc("list", tab("liveTypes")));
        on("GET app/live/list/{typeId}/{page}/{limit}", r -> {
            JsonObject u = meOpt(r);
            String ty = r.s("typeId");
            List<JsonObject> l = all("livePlans", p -> ty.isEmpty() || ty.equals("0") || ty.equals("-1") || eq(p, "liveTypeId", ty));
            l.sort(Comparator.comparing((JsonObject p) -> !bool(p, "liveStatus")));
            return okc("page", page(map(l, p -> pv(p, u)), r));
        });
        on("GET app/anchor/live/list/{page}/{limit}", r -> { me(r); return ok(page(map(all("liveHomes", h -> bool(h, "isLive")), this::hv), r)); });
        on("POST app/anchor/live/inRoom", r -> {
            JsonObject u = me(r), h = get("liveHomes", "liveHomeId", r.s("liveHomeId"), "直播间不存在");
            if (!bool(h, "isLive")) throw err("主播未开播");
            JsonObject a = user(s(h, "anchorUserId"));
            visit(h);
            return ok(o("liveHomeId", n(h, "liveHomeId"), "liveSceneId", s(h, "liveSceneId"), "playUrl", s(h, "playUrl"), "pushUrl", null,
                    "userId", s(h, "anchorUserId"), "nickname", s(a, "nickname"), "headPortrait", s(a, "headPortrait"),
                    "goldCoin", String.valueOf(n(u, "goldCoin")), "forbiddenFlag", listed(h, 1, uid(u))));
        });
        on("POST app/anchor/live/start", r -> {
            JsonObject u = me(r);
            if (n(u, "anchorStatus") != 1) throw err("请先通过主播认证");
            String title = need(r.s("title"), "请输入直播标题");
            JsonObject h = find("liveHomes", "anchorUserId", uid(u));
            if (h == null) {
                int id = next();
                // This server accepts no RTMP pushes; the play URL leads to the fixed media reply
                // in handle, not to a live stream.
                h = o("liveHomeId", id, "anchorUserId", uid(u), "pushUrl", "rtmp://localhost/live/h" + id, "playUrl", base + "media/live/h" + id + ".flv",
                        "productSkuIds", new JsonArray(), "micStatus", "0", "cover", base + "img/lh" + id + ".png");
                tab("liveHomes").add(h);
            }
            h.addProperty("title", title);
            if (r.files.containsKey("file")) h.addProperty("cover", r.files.get("file"));
            h.addProperty("isLive", true);
            h.add("endTime", JsonNull.INSTANCE);
            scene(h);
            return ok(o("liveHomeId", n(h, "liveHomeId"), "liveSceneId", s(h, "liveSceneId"), "pushUrl", s(h, "pushUrl"), "playUrl", s(h, "playUrl"),
                    "userId", String.valueOf(uid(u)), "nickname", s(u, "nickname"), "headPortrait", s(u, "headPortrait"),
                    "goldCoin", String.valueOf(n(u, "goldCoin")), "forbiddenFlag", false));
        });
        on("POST app/anchor/live/end", r -> {
            JsonObject u = me(r), h = find("liveHomes", "anchorUserId", uid(u));
            if (h == null || !bool(h, "isLive")) throw err("当前没有进行中的直播");
            h.addProperty("isLive", false);
            endScene(h, r);
            return okm("直播已结束", o("code", 0, "msg", "直播已结束"));
        });
        on("POST app/live/start", r -> {
            JsonObject u = me(r), p = get("livePlans", "livePlanId", r.s("livePlanId"), "直播计划不存在");
            if (n(p, "teacherUserId") != uid(u)) throw err("无权操作该直播");
            p.addProperty("liveStatus", true);
            scene(p);
            return okc("result", o("pushUrl", s(p, "pushUrl"), "name", s(u, "nickname"), "img", s(u, "headPortrait"),
                    "liveSceneId", s(p, "liveSceneId"), "livePlanId", n(p, "livePlanId")));
        });
        on("POST app/live/end", r -> {
            // the app sends the plan id as liveSceneId (MyRoomViewModel.liveSceneId)
            JsonObject u = me(r), sc = find("liveScenes", "liveSceneId", r.s("liveSceneId")), p = find("livePlans", "livePlanId", sc != null ? s(sc, "roomId") : r.s("liveSceneId"));
            if (p == null) throw err("直播场次不存在");
            if (n(p, "teacherUserId") != uid(u)) throw err("无权操作该直播");
            p.addProperty("liveStatus", false);
            endScene(p, r);
            return okm("直播已结束", null);
        });
        on("POST app/live/inRoom", r -> {
            JsonObject u = me(r), p = get("livePlans", "livePlanId", r.s("livePlanId"), "直播不存在");
            if (!bool(p, "liveStatus")) throw err("直播尚未开始");
            JsonObject tch = user(s(p, "teacherUserId"));
            visit(p);
            return okc("playUrl", s(p, "playUrl"), "userId", s(p, "teacherUserId"), "name", s(tch, "nickname"), "img", s(tch, "headPortrait"),
                    "forbiddenFlag", listed(p, 1, uid(u)), "livePlanId", n(p, "livePlanId"));
        });
        on("POST app/live/subscribe", r -> {
            JsonObject u = me(r), p = get("livePlans", "livePlanId", r.s("livePlanId"), "直播不存在");
            boolean a = toggle("subscriptions", o("userId", uid(u), "livePlanId", n(p, "livePlanId")));
            return okm(a ? "预约成功" : "已取消预约", null);
        });
        on("POST app/mine/subscribe/delete", r -> {
            int id = uid(me(r));
            if (!tab("subscriptions").removeIf(x -> eq(x, "userId", id) && eq(x, "livePlanId", r.s("livePlanId")))) throw err("未预约该直播");
            return okm("已取消预约", null);
        });
        on("GET app/mine/live/list/{page}/{limit}", r -> { JsonObject u = me(r); return okc("page", page(map(all("livePlans", p -> eq(p, "teacherUserId", uid(u))), p -> pv(p, u)), r)); });
        on("GET app/mine/live/subscribe/list/{page}/{limit}", r -> { JsonObject u = me(r); return okc("page", page(map(all("livePlans", p -> subscribed(u, p)), p -> pv(p, u)), r)); });
        on("GET app/live/gift/list", r -> okc("result", tab("gifts"), "proportion", n(cfg, "proportion")));
        on("POST app/live/gift/give", r -> {
            JsonObject u = me(r), g = get("gifts", "giftId", r.s("giftId"), "礼物不存在"), tg = get("users", "userId", r.s("targetId"), "主播不存在");
            if (uid(u) == uid(tg)) throw err("不能给自己送礼物");
            int c = n(g, "goldCoin");
            if (n(u, "goldCoin") < c) throw err("金币不足");
            inc(u, "goldCoin", -c);
            inc(tg, "goldCoin", c);
            tab("giftRecords").add(o("id", next(), "fromUserId", uid(u), "toUserId", uid(tg), "giftId", s(g, "giftId"), "coins", c, "createTime", now()));
            return okm("赠送成功", String.valueOf(n(u, "goldCoin")));
        });
        on("POST app/live/gift/recharge", r -> {
            JsonObject u = me(r);
            double fee;
            try { fee = Double.parseDouble(r.s("totalFee")); } catch (NumberFormatException e) { fee = 0; }
            if (!(fee > 0)) throw err("充值金额不正确");
            String code = "RC" + next();
            tab("recharges").add(o("id", next(), "code", code, "userId", uid(u), "totalFee", money(fee),
                    "coins", (int) Math.round(fee * n(cfg, "proportion")), "status", "created", "createTime", now()));
            return ok(wxPay(code));
        });
        on("GET app/live/{id}/product/info", r -> {
            JsonObject rm = room(r.s("id"));
            if (rm == null) throw err("直播间不存在");
            JsonObject p = find("products", "productSkuId", s(rm, "explainSkuId"));
            return ok(p == null ? null : gv(p, rm));
        });
        on("GET app/live/{id}/product/list", r -> {
            JsonObject rm = room(r.s("id"));
            List<JsonObject> l = new ArrayList<>();
            if (rm != null && rm.has("productSkuIds"))
                for (JsonElement e : rm.getAsJsonArray("productSkuIds")) { JsonObject p = find("products", "productSkuId", e.getAsString()); if (p != null) l.add(gv(p, rm)); }
            return ok(l);
        });
        on("POST app/live/{id}/product/update/{productSkuId}", r -> {
            JsonObject rm = ownRoom(me(r), r.s("id"));
            String sku = r.s("productSkuId");
            boolean in = false;
            for (JsonElement e : rm.getAsJsonArray("productSkuIds")) in |= e.getAsString().equals(sku);
            if (!in) throw err("该商品不在直播间");
            boolean start = !eq(rm, "explainSkuId", sku);
            rm.add("explainSkuId", start ? new JsonPrimitive(sku) : JsonNull.INSTANCE);
            return okm(start ? "开始讲解" : "已取消讲解", start ? "1" : "0");
        });
        on("POST app/live/{id}/update/lianmai", r -> {
            JsonObject rm = ownRoom(me(r), r.s("id"));
            rm.addProperty("micStatus", eq(rm, "micStatus", "1") ? "0" : "1");
            return ok(s(rm, "micStatus"));
        });
        on("GET app/live/{id}/lianmai", r -> {
            me(r);
            JsonObject rm = room(r.s("id"));
            if (rm == null) throw err("直播间不存在");
            return ok(eq(rm, "micStatus", "1") ? "1" : "0");
        });
        H blackList = r -> {
            me(r);
            return ok(map(all("blacklists", b -> eq(b, "scopeId", r.s("id")) && eq(b, "intType", r.s("type"))), b -> with(b, "user", uv(user(s(b, "userId"))))));
        };
        H putBlack = r -> {
            JsonObject rm = ownRoom(me(r), r.s("id")), tg = get("users", "userId", r.s("uId"), "用户不存在");
            int ty = r.i("type", 0);
            if (ty != 1 && ty != 2) throw err("类型错误");
            JsonObject key = o("scopeId", rid(rm), "intType", ty, "userId", uid(tg));
            boolean a = toggle("blacklists", key);
            key.addProperty("liveHomeId", n(rm, "liveHomeId"));
            key.add("livePlanId", isPlan(rm) ? new JsonPrimitive(n(rm, "livePlanId")) : JsonNull.INSTANCE);
            return okm(a ? (ty == 1 ? "禁言成功" : "拉黑成功") : (ty == 1 ? "已解除禁言" : "已移出黑名单"), a ? "1" : "0");
        };
        on("GET app/anchor/live/{id}/{type}/blacklist", blackList);
        on("GET app/live/{id}/{type}/blacklist", blackList);
        on("POST app/anchor/live/{id}/{type}/{uId}", putBlack);
        on("POST app/live/{id}/{type}/{uId}", putBlack);

        // test hooks (not part of the app's API)
        on("* dev/ship", r -> {
            JsonObject ord = get("orders", "orderCode", r.s("orderCode"), "订单不存在");
            if (!eq(ord, "strStatus", "payed")) throw err("订单未支付");
            ord.addProperty("expressName", "顺丰速运");
            ord.addProperty("expressNo", "SF" + next());
            status(ord, "shipped", "已发货");
            msg(n(ord, "userId"), "您的订单" + s(ord, "orderCode") + "已发货");
            return ok(ord);
        });
        on("* dev/paid", r -> {
            String c = r.s("code").isEmpty() ? r.s("orderCode") : r.s("code");
            JsonObject ord = find("orders", "orderCode", c);
            if (ord != null) {
                if (!eq(ord, "strStatus", "created")) throw err("订单当前状态不可支付");
                paid(ord, "wxApp", "wx");
                return ok(ord);
            }
            JsonObject rc = get("recharges", "code", c, "支付单不存在");
            if (!eq(rc, "status", "created")) throw err("该充值已支付");
            rc.addProperty("status", "payed");
            inc(user(s(rc, "userId")), "goldCoin", n(rc, "coins"));
            return ok(rc);
        });
        on("* dev/activity", r -> {
            LocalDateTime d = LocalDateTime.now().withNano(0).plusDays(r.i("days", 1));
            JsonObject a = o("activityId", next(), "name", need(r.s("name"), "请输入活动名称"), "imgUrl", base + "img/act.png", "content", "", "address", r.s("address"),
                    "location", "", "beginTime", TF.format(d.withHour(9).withMinute(0).withSecond(0)), "endTime", r.s("endTime").isEmpty() ? TF.format(d.withHour(17).withMinute(0).withSecond(0)) : r.s("endTime"));
            tab("activities").add(a);
            return ok(a);
        });
        on("* dev/product", r -> {
            JsonObject p = product(r.s("productSkuId")).deepCopy();
            int id = next();
            p.addProperty("productId", id);
            p.addProperty("productSkuId", id);
            tab("products").add(p);
            return ok(gv(p, null));
        });
        on("* dev/approveAnchor", r -> { JsonObject u = get("users", "userId", r.s("userId"), "用户不存在"); u.addProperty("anchorStatus", 1); return ok(uv(u)); });
        // one field of one row: table, key (the row's id field), id, field, json (its new value as JSON)
        on("* dev/put", r -> { JsonObject x = get(r.s("table"), r.s("key"), r.s("id"), "不存在"); x.add(r.s("field"), new JsonParser().parse(r.s("json"))); return ok(x); });
    }

    JsonObject videoToggle(Req r, String tb, String counter, String on, String off) {
        JsonObject u = me(r), v = get("videos", "videoId", r.s("videoId"), "视频不存在");
        boolean a = toggle(tb, o("userId", uid(u), "videoId", n(v, "videoId")));
        inc(v, counter, a ? 1 : -1);
        return okm(a ? on : off, a ? 1 : 0);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("healthelder/")) path = path.substring("healthelder/".length());
            if (path.startsWith("img/")) { send(ex, 200, "image/png", png(path)); return; }
            // Every media path, .flv ones included, gets the same fixed 16 KB buffer from video(),
            // so players receive no real recording or live stream.
            if (path.startsWith("media/")) { send(ex, 200, path.endsWith(".flv") ? "video/x-flv" : "video/mp4", VIDEO); return; }
            if (path.startsWith("files/")) {
                Path f = dir.resolve(dec(path.substring(6))).normalize();
                if (f.startsWith(dir) && Files.isRegularFile(f))
                    send(ex, 200, Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(f.toString()), "application/octet-stream"), Files.readAllBytes(f));
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("h5/")) {
                Map<String, String> m = new HashMap<>();
                query(ex.getRequestURI().getRawQuery(), m);
                String html;
                synchronized (this) { html = h5(path, m); }
                send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (String d : down)
                if (path.startsWith(d)) { send(ex, 500, "text/plain", "down".getBytes(StandardCharsets.UTF_8)); return; }
            JsonObject out;
            try {
                Req r = req(ex, path);
                synchronized (this) { out = dispatch(r); }
            } catch (Fail f) {
                out = env(f.code, f.getMessage(), JsonNull.INSTANCE);
            } catch (JsonParseException e) {
                out = env(400, "请求格式错误", JsonNull.INSTANCE);
            } catch (Exception e) {
                out = env(500, "服务器错误: " + e, JsonNull.INSTANCE);
            }
            send(ex, 200, "application/json;charset=UTF-8", G.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        } finally {
            ex.close();
        }
    }

    JsonObject dispatch(Req r) throws Exception {
        String[] seg = r.path.split("/", -1);
        Route best = null;
        int bs = -1;
        for (Route rt : routes) {
            if (rt.seg().length != seg.length || !(rt.method().equals("*") || rt.method().equals(r.method))) continue;
            int sc = 0;
            boolean m = true;
            for (int i = 0; i < seg.length && m; i++) {
                if (rt.seg()[i].startsWith("{")) continue;
                if (rt.seg()[i].equals(seg[i])) sc++; else m = false;
            }
            if (m && sc > bs) { best = rt; bs = sc; }
        }
        if (best == null) throw new Fail(404, "接口不存在: " + r.method + " /" + r.path);
        for (int i = 0; i < seg.length; i++) {
            String p = best.seg()[i];
            if (p.startsWith("{")) r.pv.put(p.substring(1, p.length() - 1), dec(seg[i]));
        }
        return best.h().h(r);
    }

    Req req(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        query(ex.getRequestURI().getRawQuery(), r.q);
        byte[] b = ex.getRequestBody().readAllBytes();
        String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), ""), lc = ct.toLowerCase(Locale.ROOT);
        if (lc.contains("x-www-form-urlencoded")) query(new String(b, StandardCharsets.UTF_8), r.q);
        else if (lc.startsWith("multipart/")) multipart(b, ct, r);
        else if (b.length > 0 && (lc.contains("json") || b[0] == '{')) {
            JsonElement e = new JsonParser().parse(new String(b, StandardCharsets.UTF_8));
            if (e.isJsonObject()) r.body = e.getAsJsonObject();
        } else if (b.length > 0 && (lc.startsWith("image/") || lc.contains("octet-stream"))) r.files.put("file", save(b, lc.contains("png") ? "upload.png" : "upload.jpg"));
        String tk = ex.getRequestHeaders().getFirst("token");
        if (tk == null || tk.isBlank()) tk = r.q.get("token");
        r.token = tk == null || tk.isBlank() ? null : tk.trim();
        return r;
    }

    static void query(String s, Map<String, String> m) {
        if (s == null || s.isEmpty()) return;
        for (String p : s.split("&")) {
            if (p.isEmpty()) continue;
            int i = p.indexOf('=');
            m.put(dec(i < 0 ? p : p.substring(0, i)), i < 0 ? "" : dec(p.substring(i + 1)));
        }
    }

    static String dec(String s) { try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; } }

    void multipart(byte[] b, String ct, Req r) throws IOException {
        Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return;
        byte[] d = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, d, 0);
        while (i >= 0) {
            int st = i + d.length;
            if (st + 1 < b.length && b[st] == '-' && b[st + 1] == '-') break;
            int he = indexOf(b, crlf2, st), nx = he < 0 ? -1 : indexOf(b, d, he + 4);
            if (nx < 0) break;
            String h = new String(b, st, he - st, StandardCharsets.UTF_8);
            byte[] body = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, nx - 2));
            Matcher nm = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"").matcher(h), fm = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(h);
            String name = nm.find() ? nm.group(1) : "file";
            if (fm.find()) r.files.put(name, save(body, fm.group(1)));
            else r.q.put(name, new String(body, StandardCharsets.UTF_8));
            i = nx;
        }
    }

    static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int k = 0; k < p.length; k++) if (a[i + k] != p[k]) continue outer;
            return i;
        }
        return -1;
    }

    String save(byte[] b, String fn) throws IOException {
        String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".bin";
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(dir.resolve(name), b);
        return base + "files/" + name;
    }

    static void send(HttpExchange ex, int st, String ct, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", ct);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(st, head || b.length == 0 ? -1 : b.length);
        if (!head) ex.getResponseBody().write(b);
    }

    /**
     * Any img/ path gives a generated 64×64 checkerboard whose colour comes from the path's hash,
     * cached per path; no stored picture is looked up.
     */
    byte[] png(String key) {
        return pngs.computeIfAbsent(key, k -> {
            BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int c = 0x606060 | (k.hashCode() & 0x9F9F9F);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) im.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? c : 0xFFFFFF);
            return png(im);
        });
    }

    static byte[] qr(String text) throws WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage im = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) im.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        return png(im);
    }

    static byte[] png(BufferedImage im) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(im, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    static byte[] video() {
        ByteBuffer bb = ByteBuffer.allocate(16384);
        bb.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512).put("isomiso2".getBytes(StandardCharsets.US_ASCII));
        bb.putInt(16384 - 24).put("free".getBytes(StandardCharsets.US_ASCII));
        return bb.array();
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    /**
     * Pages are built on each request: share.html shows the video, topic.html the topic's stored
     * HTML, and every other page a single fixed sentence under its title in place of a full
     * agreement or policy text.
     */
    String h5(String path, Map<String, String> m) {
        String title, body;
        if (path.endsWith("share.html")) {
            JsonObject v = find("videos", "videoId", m.get("id"));
            title = v == null ? "分享" : s(v, "title");
            body = v == null ? "<p>内容不存在</p>" : "<video src=\"" + esc(s(v, "url")) + "\" poster=\"" + esc(s(v, "cover")) + "\" controls width=\"100%\"></video>";
        } else if (path.endsWith("topic.html")) {
            JsonObject tp = find("topics", "topicId", m.get("id"));
            title = tp == null ? "话题" : s(tp, "subject");
            body = tp == null ? "<p>内容不存在</p>" : s(tp, "content");
        } else {
            title = Objects.requireNonNullElse(m.get("title"), "说明");
            body = "<p>" + esc(title) + "：我们重视您的个人信息安全，仅在提供服务所必需的范围内使用您的信息。</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }
}
