// Stand-in for the app's HTTP API server (every host, paths /api/app/...): a small working replacement with its own state, seeded from seed.json.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import payprovider.PayProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ApiServer {
    static final String APPID = "110014";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] FIELD_CODES = {"U", "M", "T", "K", "R", "A", "F", "S", "J", "C", "Y", "Z", "I", "L"};
    static final String[] FIELD_NAMES = {"任意字段", "题名或关键词", "题名", "关键词", "文摘", "作者", "第一作者", "机构", "刊名", "分类号", "参考文献", "作者简介", "基金资助", "栏目信息"};
    static final int[] MONTHS = {1, 3, 6, 12};

    private final HttpServer http;
    private final ExecutorService pool;
    private final Random random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<String, String>();   // phone -> code not yet used
    private final Map<String, String> smsLog = new HashMap<String, String>();     // phone -> last code sent
    private final Map<String, Boolean> verified = new HashMap<String, Boolean>(); // phone -> code checked, waiting for its action
    private JsonObject db;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        reset();
        http.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public synchronized String lastSmsCode(String phone) { return smsLog.get(phone); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the seed: all users, histories, messages etc. go back to seed.json (payments live in PayProvider). */
    public synchronized void reset() {
        db = loadSeed();
        smsCodes.clear();
        smsLog.clear();
        verified.clear();
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + s.url());
    }

    private static JsonObject loadSeed() {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/seed.json")) {
            byte[] b = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/apiserver/seed.json"));
            return JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String method = path.substring(path.lastIndexOf('/') + 1);
                JsonObject reply;
                String param = form.get("param");
                if (param == null || !md5(method + "|" + APPID + "|" + param).equalsIgnoreCase(String.valueOf(form.get("sign")))) {
                    reply = res("403", "签名错误");
                } else {
                    synchronized (this) {
                        reply = api(method, JsonParser.parseString(param).getAsJsonObject(), ex);
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".jpg") || path.endsWith(".png")) {
                send(ex, 200, "image/png", png(60, 80, path.hashCode()));
            } else if (path.startsWith("/files/") && path.endsWith(".pdf")) {
                String id = path.substring(7, path.length() - 4);
                JsonObject a;
                synchronized (this) { a = article(id); }
                if (a == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/pdf", pdf("Article " + id));
            } else {
                send(ex, 200, "text/html; charset=utf-8", page(ex.getRequestURI().toString()).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(res("500", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private String page(String uri) {
        String title = "智能阅读";
        int i = uri.indexOf("id=");
        if (uri.contains("ArticleDetail") && i > 0) {
            JsonObject a;
            synchronized (this) { a = article(uri.substring(i + 3).split("&")[0]); }
            if (a != null) title = s(a, "title");
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + uri.replace("<", "&lt;") + "</p></body></html>";
    }

    // ---------------------------------------------------------------- API

    private JsonObject api(String m, JsonObject p, HttpExchange ex) {
        JsonObject u = user(p);
        switch (m) {
            // home, banners, journals, search
            case "getappbannermsg": return banners();
            case "guessfavorite": return ok("", topicList(guessArticles(u)));
            case "guessfavoritemedia": return guessMedia(u);
            case "getdomain": return domains(s(p, "id"));
            case "gethotwords": return hotWords();
            case "getsearch": return p.has("id") ? issueArticles(s(p, "id")) : journalPage(p);
            case "getinfonew": return info(p, u);
            case "getapiarticlesearchresult": return simpleSearch(p, u);
            case "getapiarticlesearchresultbyjson": return jsonSearch(p, u);
            case "getapijournalsearchresult": return journalSearch(p);
            case "apihistory": return history(u);
            case "apihistorysearch": return historySearch(p, u);
            // accounts
            case "sendmessage": return sendSms(s(p, "phone"));
            case "validatecode": return validate(s(p, "phone"), s(p, "code"));
            case "quicklogin": return quickLogin(s(p, "userName"));
            case "loginuser": return login(s(p, "userName"), s(p, "userPassword"));
            case "registuser": return register(s(p, "phone"), s(p, "password"));
            case "findpassword": return findPassword(p);
            case "resetpasswordforapp": return resetPassword(p);
            case "updateuserpassword": return updatePassword(u, s(p, "passsWord"));
            case "deluser": return delUser(u, p);
            case "phoneverficationaction": return setPhone(u, s(p, "phone"));
            case "emaiverficationaction": return setEmail(u, s(p, "email"));
            case "adduserfeedback": return feedback(p);
        }
        if (u == null) return res("401", "请先登录");
        switch (m) {
            case "getuserallinfo": return userInfo(u);
            case "getusercharactercount": return counts(u);
            case "getorginfo": return orgInfo(u);
            case "userbinding": return bind(u, p, ex);
            case "lbsbind": return lbsBind(u, s(p, "location"));
            case "userunbundling": return unbind(u);
            case "userauthentication": return authenticate(u, p);
            case "getuserauthenticationinfo": return authInfo(u);
            case "getuserpackageinfo": return packages(u);
            case "getsparemoeny": return ok("", obj("Balance", balance(uid(u))));
            case "getandroiduserpackageprice": return priceList(false);
            case "getandroiduserpackagepricev2": return priceList(true);
            case "addorderread": return subscribe(u, p);
            case "getorderreadlist": return subscriptions(u);
            case "setorderreadstatus": return setSubscription(u, s(p, "id"), s(p, "statusType"));
            case "getarticlestatusnew": return articleStatus(u, s(p, "articleId"));
            case "addarticleviewhistory": return addView(u, s(p, "articleId"));
            case "getapiviewhistory": return views(u);
            case "getdownloadnew": return download(u, s(p, "lngid"));
            case "sendemail": return sendMail(u, s(p, "articleId"), s(p, "email"));
            case "addcollectarticle": return listEdit(u, "collects", s(p, "articleId"), true, article(s(p, "articleId")) != null, "收藏成功");
            case "deletecollectarticle": return listEdit(u, "collects", s(p, "articleId"), false, true, "已取消收藏");
            case "getcollectarticlelist": return ok("", topicList(page(articlesOf(arr(u, "collects")), p)));
            case "addattentionobjects": return listEdit(u, "follows", s(p, "objectId"), true, journalById(s(p, "objectId")) != null, "关注成功");
            case "deleteattentionobjects": return listEdit(u, "follows", s(p, "objectId"), false, true, "已取消关注");
            case "getattentionobjects": return ok("", followList(page(journalsOf(arr(u, "follows")), p)));
            case "getdownloadlist": return ok("", topicList(page(articlesOf(arr(u, "downloads")), p)));
            case "articleorder": return orders(u, p);
            case "getrechargelist": return recharges(u, p);
            case "getpersonalmsgdatabymsgtype": return personalMsgs(u, s(p, "MsgType"), p);
            case "getpublicmsgdata": return publicMsgs(u, p);
            case "getpersonalandsysmsgmsg": return msgCounts(u);
            case "readpersonalmsg":
            case "readpublicmsg": return listEdit(u, "readMsgs", s(p, "MsgId"), true, true, "已读");
            case "deletepersonalmsg": return listEdit(u, "delMsgs", s(p, "MsgId"), true, true, "删除成功");
        }
        return res("404", "接口不存在：" + m);
    }

    // ---------------------------------------------------------------- home and journals

    private JsonObject banners() {
        JsonArray list = new JsonArray();
        for (JsonObject b : each(db, "banners")) {
            String out = s(b, "out");
            list.add(obj("id", s(b, "id"), "title", s(b, "title"), "bannerImgUrl", url() + "/img1000/banner/" + s(b, "id") + ".jpg",
                    "bannerContentOutUrl", out.startsWith("/") ? url() + out : out, "linktype", b.get("linktype").getAsInt()));
        }
        JsonObject r = res("200", "");
        r.add("data", obj("list", list, "count", list.size()));
        return r;
    }

    private List<JsonObject> guessArticles(JsonObject u) {
        Map<String, Integer> likes = new HashMap<String, Integer>();
        if (u != null) {
            for (JsonObject a : articlesOf(arr(u, "collects"))) like(likes, a, 2);
            for (JsonObject a : articlesOf(ids(arr(u, "views")))) like(likes, a, 1);
        }
        List<JsonObject> all = byDate(each(db, "articles"));
        List<JsonObject> out = new ArrayList<JsonObject>(all);
        out.sort((a, b) -> score(likes, b) - score(likes, a));
        return out.subList(0, Math.min(6, out.size()));
    }

    private void like(Map<String, Integer> likes, JsonObject a, int w) {
        for (String k : s(a, "keywords").split(";")) likes.merge(k, w, Integer::sum);
        likes.merge("gch:" + s(a, "gch"), w, Integer::sum);
    }

    private int score(Map<String, Integer> likes, JsonObject a) {
        int n = likes.getOrDefault("gch:" + s(a, "gch"), 0);
        for (String k : s(a, "keywords").split(";")) n += likes.getOrDefault(k, 0);
        return n;
    }

    private JsonObject guessMedia(JsonObject u) {
        List<String> follows = u == null ? new ArrayList<String>() : strings(arr(u, "follows"));
        List<JsonObject> js = new ArrayList<JsonObject>();
        for (JsonObject j : each(db, "journals")) if (!follows.contains(s(j, "_id"))) js.add(j);
        for (JsonObject j : each(db, "journals")) if (follows.contains(s(j, "_id"))) js.add(j);
        return ok("", followList(js));
    }

    private JsonObject domains(String parent) {
        JsonArray a = new JsonArray();
        for (JsonObject d : each(db, "domains")) if (parent.isEmpty() || parent.equals("0")) a.add(obj("_id", s(d, "_id"), "name", s(d, "name")));
        return ok("", a);
    }

    private JsonObject hotWords() {
        List<Map.Entry<String, JsonElement>> es = new ArrayList<Map.Entry<String, JsonElement>>(db.getAsJsonObject("hotwords").entrySet());
        es.sort((a, b) -> b.getValue().getAsInt() - a.getValue().getAsInt());
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonElement> e : es) a.add(obj("Key", e.getKey(), "Count", e.getValue().getAsInt()));
        return ok("", a);
    }

    private JsonObject journalPage(JsonObject p) {
        String dom = s(p, "domainId");
        List<JsonObject> js = new ArrayList<JsonObject>();
        for (JsonObject j : each(db, "journals")) if (dom.isEmpty() || dom.equals("0") || dom.equals(s(j, "domain"))) js.add(j);
        return ok("", followList(page(js, p)));
    }

    private JsonObject issueArticles(String id) {
        String[] k = id.split("\\|");
        JsonArray list = new JsonArray();
        for (JsonObject a : each(db, "articles")) {
            JsonObject j = journal(s(a, "gch"));
            if (k.length == 3 && j != null && gch5(j).equalsIgnoreCase(k[0]) && s(a, "year").equals(k[1]) && s(a, "issue").equals(k[2]))
                list.add(obj("Lngid", s(a, "id"), "Title", s(a, "title"), "Writer", s(a, "writers"), "Beginpage", s(a, "startpage"), "Endpage", s(a, "endpage")));
        }
        return ok("", obj("List", list));
    }

    private JsonObject info(JsonObject p, JsonObject u) {
        if (s(p, "type").equals("media")) {
            JsonObject j = journal(s(p, "key"));
            return j == null ? res("404", "期刊不存在") : ok("", periodical(j));
        }
        JsonObject a = article(s(p, "key"));
        return a == null ? res("404", "文章不存在") : ok("", topic(a));
    }

    // ---------------------------------------------------------------- search

    private JsonObject simpleSearch(JsonObject p, JsonObject u) {
        String code = s(p, "identifier"), kw = s(p, "searchKeywords");
        JsonArray terms = new JsonArray();
        terms.add(obj("FieldIdentifier", code.isEmpty() ? "U" : code, "SearchKey", kw, "PreLogicalOperator", null, "IsExact", "0"));
        JsonObject q = obj("SearchKeyList", terms, "BeginYear", "", "EndYear", "", "JournalRange", "", "DomainRange", "");
        for (String w : kw.split("\\s+")) if (!w.isEmpty()) db.getAsJsonObject("hotwords").addProperty(w, db.getAsJsonObject("hotwords").has(w) ? db.getAsJsonObject("hotwords").get(w).getAsInt() + 1 : 1);
        return runQuery(q, u, s(p, "pageNum"), s(p, "pageSize"), true);
    }

    private JsonObject jsonSearch(JsonObject p, JsonObject u) {
        JsonArray terms;
        try {
            terms = JsonParser.parseString(s(p, "SearchKeyList")).getAsJsonArray();
        } catch (Exception e) {
            return res("400", "检索条件格式错误");
        }
        JsonObject q = obj("SearchKeyList", terms, "BeginYear", s(p, "BeginYear"), "EndYear", s(p, "EndYear"),
                "JournalRange", s(p, "JournalRange"), "DomainRange", s(p, "DomainRange"));
        return runQuery(q, u, s(p, "PageNum"), s(p, "PageSize"), true);
    }

    private JsonObject historySearch(JsonObject p, JsonObject u) {
        for (JsonObject h : each(u == null ? new JsonObject() : u, "history"))
            if (s(h, "guid").equals(s(p, "historyKey"))) {
                h.addProperty("time", now());
                return runQuery(h.getAsJsonObject("query"), u, s(p, "pageNum"), s(p, "pageSize"), false);
            }
        return res("404", "检索历史不存在");
    }

    private JsonObject runQuery(JsonObject q, JsonObject u, String pageNum, String pageSize, boolean record) {
        List<JsonObject> hits = query(q);
        if (record && u != null) recordHistory(u, q, hits.size());
        JsonArray results = new JsonArray();
        for (JsonObject a : slice(hits, pageNum, pageSize)) results.add(searchRow(a));
        return ok("", obj("totalNum", hits.size(), "results", results));
    }

    private List<JsonObject> query(JsonObject q) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        String by = s(q, "BeginYear"), ey = s(q, "EndYear"), jr = s(q, "JournalRange"), dr = s(q, "DomainRange");
        for (JsonObject a : byDate(each(db, "articles"))) {
            JsonObject j = journal(s(a, "gch"));
            int y = toInt(s(a, "year"), 0);
            if (!by.isEmpty() && y < toInt(by, 0) || !ey.isEmpty() && y > toInt(ey, 9999)) continue;
            if (!jr.isEmpty() && !anyIn(s(j, "ranges"), jr)) continue;
            if (!dr.isEmpty() && !anyIn(s(j, "domain"), dr)) continue;
            Boolean hit = null;
            for (JsonElement e : q.getAsJsonArray("SearchKeyList")) {
                JsonObject t = e.getAsJsonObject();
                if (s(t, "SearchKey").isEmpty()) continue;
                boolean m = matches(a, j, s(t, "FieldIdentifier"), s(t, "SearchKey"), s(t, "IsExact").equals("1"));
                String op = s(t, "PreLogicalOperator").toUpperCase();
                hit = hit == null ? m : op.equals("OR") ? hit || m : op.equals("NOT") ? hit && !m : hit && m;
            }
            if (hit == null || hit) out.add(a);
        }
        return out;
    }

    private boolean matches(JsonObject a, JsonObject j, String code, String key, boolean exact) {
        List<String> fields = new ArrayList<String>();
        String w = s(a, "writers");
        switch (code) {
            case "M": fields.add(s(a, "title")); fields.add(s(a, "keywords")); break;
            case "T": fields.add(s(a, "title")); break;
            case "K": fields.add(s(a, "keywords")); break;
            case "R": fields.add(s(a, "abstract")); break;
            case "A": fields.add(w); break;
            case "F": fields.add(w.split(";")[0]); break;
            case "S": fields.add(s(a, "organs")); break;
            case "J": fields.add(s(j, "name")); break;
            case "C": fields.add(s(a, "classification")); break;
            default:
                for (String k : new String[]{"title", "keywords", "abstract", "writers", "organs", "classification"}) fields.add(s(a, k));
                fields.add(s(j, "name"));
        }
        for (String word : key.trim().split("\\s+")) {
            boolean found = false;
            for (String f : fields)
                for (String part : exact ? f.split(";") : new String[]{f})
                    if (exact ? part.trim().equalsIgnoreCase(word) : part.toLowerCase().contains(word.toLowerCase())) found = true;
            if (!found) return false;
        }
        return true;
    }

    private void recordHistory(JsonObject u, JsonObject q, int num) {
        String express = GSON.toJson(q);
        JsonArray hs = arr(u, "history");
        JsonObject h = null;
        for (int i = 0; i < hs.size(); i++)
            if (s(hs.get(i).getAsJsonObject(), "express").equals(express)) h = hs.remove(i).getAsJsonObject();
        if (h == null) {
            int id = db.has("nextHistoryId") ? db.get("nextHistoryId").getAsInt() : 1;
            db.addProperty("nextHistoryId", id + 1);
            h = obj("id", "" + id, "guid", UUID.randomUUID().toString(), "query", q, "express", express, "created", now());
        }
        h.addProperty("num", num);
        h.addProperty("time", now());
        h.addProperty("show", showRules(q));
        JsonArray n = new JsonArray();
        n.add(h);
        n.addAll(hs);
        u.add("history", n);
    }

    private String showRules(JsonObject q) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : q.getAsJsonArray("SearchKeyList")) {
            JsonObject t = e.getAsJsonObject();
            if (s(t, "SearchKey").isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ').append(s(t, "PreLogicalOperator").isEmpty() ? "AND" : s(t, "PreLogicalOperator")).append(' ');
            int i = java.util.Arrays.asList(FIELD_CODES).indexOf(s(t, "FieldIdentifier"));
            sb.append(FIELD_NAMES[Math.max(i, 0)]).append(s(t, "IsExact").equals("1") ? "=" : "~").append(s(t, "SearchKey"));
        }
        if (!s(q, "BeginYear").isEmpty() || !s(q, "EndYear").isEmpty()) sb.append(" 年份:").append(s(q, "BeginYear")).append('-').append(s(q, "EndYear"));
        if (!s(q, "JournalRange").isEmpty()) sb.append(" 期刊范围:").append(s(q, "JournalRange"));
        if (!s(q, "DomainRange").isEmpty()) sb.append(" 学科:").append(s(q, "DomainRange"));
        return sb.length() == 0 ? "全部文献" : sb.toString().trim();
    }

    private JsonObject showExp(JsonObject h) {
        return obj("ShowRules", s(h, "show"), "SearNum", s(h, "num"), "SearTime", s(h, "time"));
    }

    private JsonObject history(JsonObject u) {
        if (u == null) return res("401", "请先登录");
        JsonArray a = new JsonArray();
        for (JsonObject h : each(u, "history"))
            a.add(obj("LngMySearHistoryId", s(h, "id"), "LngmysearhistoryGuid", s(h, "guid"), "UserSignId", uid(u), "SiteId", "14", "IsOrg", "0",
                    "VersionId", "1", "StrShowExp", GSON.toJson(showExp(h)), "StrExpress", s(h, "express"), "StrExpressDetail", s(h, "show"),
                    "SearNum", s(h, "num"), "SearTime", s(h, "time"), "CreateTime", s(h, "created"), "ModifyTime", s(h, "time"),
                    "DeleteFlag", "0", "UserGId", uid(u)));
        return ok("", a);
    }

    private JsonObject journalSearch(JsonObject p) {
        String kw = s(p, "searchKeywords").toLowerCase();
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject j : each(db, "journals")) {
            String all = (s(j, "name") + "|" + s(j, "oldname") + "|" + s(j, "issn") + "|" + s(j, "cn") + "|" + s(j, "publisher") + "|"
                    + s(j, "organizers") + "|" + domainName(s(j, "domain"))).toLowerCase();
            if (kw.isEmpty() || all.contains(kw)) hits.add(j);
        }
        JsonArray results = new JsonArray();
        for (JsonObject j : slice(hits, s(p, "pageNum"), s(p, "pageSize")))
            results.add(obj("id", s(j, "_id"), "journalname", s(j, "name"), "subjects", domainName(s(j, "domain")), "hostunit", s(j, "publisher"),
                    "gch", s(j, "gch"), "issn", s(j, "issn"), "cnno", s(j, "cn"), "journalimage", cover(j), "periodicaltype", s(j, "periodtype"),
                    "zkfwcount", "" + articleCount(j), "zkbycount", s(j, "bycount"), "zkhindex", s(j, "hindex"), "listLngrangeid", rangeNames(j)));
        return ok("", obj("totalNum", hits.size(), "results", results));
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) return res("400", "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        smsLog.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码 " + code);
        return res("200", "验证码已发送");
    }

    private boolean takeCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    private JsonObject validate(String phone, String code) {
        if (!takeCode(phone, code)) return res("400", "验证码错误或已失效");
        verified.put(phone, true);
        return res("200", "验证成功");
    }

    private boolean takeVerified(String phone) {
        return verified.remove(phone) != null;
    }

    private JsonObject loginReply(JsonObject u) {
        return ok("登录成功", obj("UserId", uid(u), "UserName", s(u, "userName"), "UserNatureId", s(u, "nature")));
    }

    private JsonObject quickLogin(String phone) {
        JsonObject u = userByName(phone);
        if (!takeVerified(phone)) return res("401", "请先获取并验证短信验证码");
        return u == null ? res("404", "该手机号尚未注册") : loginReply(u);
    }

    private JsonObject login(String name, String pw) {
        JsonObject u = userByName(name);
        if (u == null || !s(u, "password").equalsIgnoreCase(pw)) return res("401", "用户名或密码错误");
        return loginReply(u);
    }

    private JsonObject register(String phone, String pw) {
        if (userByName(phone) != null) return res("409", "该手机号已注册");
        if (!takeVerified(phone)) return res("401", "请先验证手机号");
        if (pw.isEmpty()) return res("400", "密码不能为空");
        int id = toInt(s(db, "nextUserId"), 10001);
        for (JsonObject u : each(db, "users")) id = Math.max(id, toInt(uid(u), 0) + 1);
        db.addProperty("nextUserId", id + 1);
        JsonObject u = obj("id", "" + id, "userName", phone, "phone", phone, "password", pw.toLowerCase(), "email", "", "emailVerified", 0,
                "nickname", "", "nature", "0", "organ", "");
        db.getAsJsonArray("users").add(u);
        return ok("注册成功", obj("UserId", "" + id));
    }

    private JsonObject findPassword(JsonObject p) {
        String name = s(p, "userName");
        if (s(p, "key").equals("email")) {
            for (JsonObject u : each(db, "users"))
                if (!name.isEmpty() && s(u, "email").equalsIgnoreCase(name)) {
                    arr(db, "mails").add(obj("to", name, "subject", "找回密码", "userId", uid(u), "time", now()));
                    return res("200", "重置密码的邮件已发送至 " + name + "，请查收");
                }
            return res("404", "该邮箱未绑定任何用户");
        }
        JsonObject u = userByName(name);
        if (u == null) return res("404", "该手机号尚未注册");
        if (!takeVerified(name)) return res("401", "请先验证手机号");
        if (s(p, "password").isEmpty()) return res("400", "密码不能为空");
        u.addProperty("password", s(p, "password").toLowerCase());
        return res("200", "密码已重置，请使用新密码登录");
    }

    private JsonObject resetPassword(JsonObject p) {
        JsonObject u = userByName(s(p, "userName"));
        if (u == null || !s(u, "password").equalsIgnoreCase(s(p, "oldPassword"))) return res("401", "用户名或原密码错误");
        u.addProperty("password", s(p, "newPassword").toLowerCase());
        return res("200", "密码修改成功");
    }

    private JsonObject updatePassword(JsonObject u, String pw) {
        if (u == null) return res("401", "请先登录");
        if (pw.isEmpty()) return res("400", "密码不能为空");
        u.addProperty("password", pw.toLowerCase());
        return res("200", "密码设置成功");
    }

    private JsonObject delUser(JsonObject u, JsonObject p) {
        if (u == null) return res("401", "用户不存在");
        String code = s(p, "code"), phone = s(p, "phoneNumber");
        boolean okCode = !code.isEmpty() && phone.equals(s(u, "phone")) && takeCode(phone, code);
        boolean okPw = code.isEmpty() && !s(p, "password").isEmpty() && s(u, "password").equalsIgnoreCase(s(p, "password"));
        if (!okCode && !okPw) return res("401", code.isEmpty() ? "密码错误" : "验证码错误");
        db.addProperty("nextUserId", Math.max(toInt(s(db, "nextUserId"), 0), toInt(uid(u), 0) + 1));
        db.getAsJsonArray("users").remove(u);
        return res("200", "账号已注销");
    }

    private JsonObject setPhone(JsonObject u, String phone) {
        if (u == null) return res("401", "请先登录");
        JsonObject other = userByName(phone);
        if (other != null && other != u) return res("409", "该手机号已被其他账号使用");
        if (!takeVerified(phone)) return res("401", "请先验证手机号");
        u.addProperty("phone", phone);
        return res("200", "手机号绑定成功");
    }

    private JsonObject setEmail(JsonObject u, String email) {
        if (u == null) return res("401", "请先登录");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return res("400", "邮箱格式不正确");
        for (JsonObject o : each(db, "users"))
            if (o != u && s(o, "email").equalsIgnoreCase(email)) return res("409", "该邮箱已被其他账号使用");
        u.addProperty("email", email);
        u.addProperty("emailVerified", 1);
        return res("200", "邮箱验证成功");
    }

    private JsonObject feedback(JsonObject p) {
        if (s(p, "content").trim().isEmpty()) return res("400", "请填写反馈内容");
        arr(db, "feedback").add(obj("title", s(p, "title"), "email", s(p, "email"), "content", s(p, "content"), "time", now()));
        return res("200", "感谢您的反馈");
    }

    // ---------------------------------------------------------------- personal centre

    private JsonObject userInfo(JsonObject u) {
        JsonObject org = institution(s(u, "organ"));
        return ok("", obj("UserId", uid(u), "UserName", s(u, "userName"), "AppUserName", org == null ? "" : s(org, "name"), "RPhone", s(u, "phone"),
                "EMail", s(u, "email"), "Nickname", s(u, "nickname"), "EmailVerfication", u.get("emailVerified").getAsInt(), "UserNatureId", s(u, "nature")));
    }

    private JsonObject counts(JsonObject u) {
        int subs = 0;
        for (JsonObject o : each(u, "subs")) if (s(o, "status").equals("1")) subs++;
        return ok("", obj("AttentionObjectsCount", arr(u, "follows").size(), "CollectArticleCount", arr(u, "collects").size(), "OrderReadCount", subs));
    }

    private JsonObject orgInfo(JsonObject u) {
        JsonObject org = institution(s(u, "organ"));
        return org == null ? res("404", "未绑定机构") : ok("", obj("OrganId", s(org, "id"), "OrganName", s(org, "name"), "OrganUserId", s(org, "organUserId")));
    }

    private JsonObject bind(JsonObject u, JsonObject p, HttpExchange ex) {
        JsonObject org = null;
        if (s(p, "key").equals("ip")) {
            String ip = ex.getRemoteAddress().getAddress().getHostAddress();
            if (ip.equals("0:0:0:0:0:0:0:1")) ip = "127.0.0.1";
            for (JsonObject o : each(db, "institutions")) for (JsonElement r : o.getAsJsonArray("ips")) if (ipIn(ip, r.getAsString())) org = o;
            if (org == null) return res("404", "当前IP(" + ip + ")不在任何机构的IP范围内");
        } else {
            for (JsonObject o : each(db, "institutions")) if (s(o, "organUserId").equals(s(p, "organUserId"))) org = o;
            if (org == null) return res("404", "二维码无效或机构不存在");
        }
        u.addProperty("organ", s(org, "id"));
        return res("200", "已成功绑定机构：" + s(org, "name"));
    }

    private JsonObject lbsBind(JsonObject u, String loc) {
        String[] ll = loc.split(",");
        if (ll.length != 2) return res("400", "位置信息无效");
        double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
        for (JsonObject o : each(db, "institutions")) {
            JsonArray b = o.getAsJsonArray("box");
            if (lat >= b.get(0).getAsDouble() && lng >= b.get(1).getAsDouble() && lat <= b.get(2).getAsDouble() && lng <= b.get(3).getAsDouble()) {
                u.addProperty("organ", s(o, "id"));
                return res("200", "您当前位于" + s(o, "name") + "，已自动绑定该机构");
            }
        }
        return res("404", "当前位置不在任何机构范围内");
    }

    private JsonObject unbind(JsonObject u) {
        if (s(u, "organ").isEmpty()) return res("400", "当前未绑定机构");
        u.addProperty("organ", "");
        return res("200", "已解除机构绑定");
    }

    private JsonObject authenticate(JsonObject u, JsonObject p) {
        String kind = s(p, "isAuthorOrReader");
        if (!kind.equals("1") && !kind.equals("2") || s(p, "relName").isEmpty()) return res("400", "认证信息不完整");
        u.add("auth", obj("State", 1, "IsAuthorOrReader", toInt(kind, 1), "RelName", s(p, "relName"), "Qualification", toInt(s(p, "qualification"), -1),
                "Major", s(p, "major"), "Research", s(p, "research")));
        return res("200", "认证信息已提交");
    }

    private JsonObject authInfo(JsonObject u) {
        JsonObject a = u.has("auth") ? u.getAsJsonObject("auth") : obj("State", -1, "IsAuthorOrReader", 0, "RelName", "", "Qualification", -1, "Major", "", "Research", "");
        JsonArray qs = db.getAsJsonArray("qualifications");
        int q = a.get("Qualification").getAsInt();
        JsonObject d = a.deepCopy();
        d.addProperty("QualificationStr", q >= 1 && q <= qs.size() ? qs.get(q - 1).getAsString() : "");
        d.addProperty("MajorStr", db.getAsJsonObject("majors").has(s(a, "Major")) ? s(db.getAsJsonObject("majors"), s(a, "Major")) : s(a, "Major"));
        return ok("", d);
    }

    private boolean certified(JsonObject u) {
        return u.has("auth") && u.getAsJsonObject("auth").get("State").getAsInt() == 1;
    }

    // ---------------------------------------------------------------- payments (PayProvider notices)

    private List<PayProvider.Payment> payments(String userId, String kind) {
        List<PayProvider.Payment> out = new ArrayList<PayProvider.Payment>();
        for (PayProvider.Payment r : PayProvider.records())
            if (userId.equals(r.userId) && (kind == null || kind.equals(r.kind))) out.add(r);
        return out;
    }

    private double balance(String userId) {
        double b = 0;
        for (PayProvider.Payment r : payments(userId, null)) {
            if ("topup".equals(r.kind)) b += r.amount;
            else if ("balance".equals(r.way)) b -= r.amount;
        }
        return Math.round(b * 100) / 100.0;
    }

    private static String wayName(String way) {
        return "zhifubao".equals(way) ? "支付宝支付" : "balance".equals(way) ? "余额支付" : "微信支付";
    }

    private JsonObject orders(JsonObject u, JsonObject p) {
        List<PayProvider.Payment> ps = payments(uid(u), "article");
        java.util.Collections.reverse(ps);
        JsonArray a = new JsonArray();
        for (PayProvider.Payment r : page(ps, p))
            a.add(obj("OrderId", orderId(r), "ArticleName", article(r.itemId) != null ? titleOf(r.itemId) : String.valueOf(r.itemName),
                    "ArticleId", r.itemId, "Price", money(r.amount), "PayTime", time(r.time), "PayPlatformMsg", wayName(r.way)));
        return ok("", obj("obj", a, "total", ps.size()));
    }

    private JsonObject recharges(JsonObject u, JsonObject p) {
        List<PayProvider.Payment> ps = payments(uid(u), "topup");
        java.util.Collections.reverse(ps);
        JsonArray a = new JsonArray();
        for (PayProvider.Payment r : p.has("pageIndex") || p.has("pageindex") ? page(ps, p) : ps)
            a.add(obj("PresellMoneyID", orderId(r), "UserID", uid(u), "PresellMoney", money(r.amount), "GetMoneyTime", time(r.time),
                    "GetMoneyMan", s(u, "userName"), "Remark", "账户充值（" + wayName(r.way) + "）", "CreateTime", time(r.time), "OperatorID", "0",
                    "ModifyTime", time(r.time), "DeleteFlag", "0", "PayTypeID", "zhifubao".equals(r.way) ? "4" : "3"));
        return ok("", a);
    }

    private static String orderId(PayProvider.Payment r) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(r.time)) + String.format("%04d", Math.abs((r.itemId + r.kind + r.time).hashCode()) % 10000);
    }

    private JsonArray vipPackages(String userId) {
        Map<String, Long> ends = new java.util.LinkedHashMap<String, Long>();
        Map<String, String> names = new HashMap<String, String>();
        for (PayProvider.Payment r : payments(userId, "vip")) {
            String[] k = String.valueOf(r.itemId).split("[|:,\\-]");
            JsonObject pk = vip(k[0]);
            if (pk == null) continue;
            java.util.regex.Matcher mn = java.util.regex.Pattern.compile("(\\d+)个月").matcher(String.valueOf(r.itemName));
            int months = k.length > 1 ? toInt(k[1], 1) : mn.find() ? toInt(mn.group(1), 1) : monthsFor(pk, r.amount);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Math.max(r.time, ends.getOrDefault(k[0], 0L)));
            c.add(Calendar.MONTH, months);
            ends.put(k[0], c.getTimeInMillis());
            names.put(k[0], s(pk, "name"));
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Long> e : ends.entrySet())
            if (e.getValue() > System.currentTimeMillis())
                a.add(obj("packageId", e.getKey(), "packagename", names.get(e.getKey()), "enddate", time(e.getValue())));
        return a;
    }

    private static int monthsFor(JsonObject pk, double amount) {
        for (String k : new String[]{"p", "d"})
            for (int i = 0; i < 4; i++) if (Math.abs(pk.getAsJsonArray(k).get(i).getAsDouble() - amount) < 0.005) return MONTHS[i];
        return Math.max(1, (int) Math.round(amount / pk.getAsJsonArray("p").get(0).getAsDouble()));
    }

    private JsonObject vip(String number) {
        for (JsonObject v : each(db, "vip")) if (s(v, "number").equals(number)) return v;
        return null;
    }

    private JsonObject packages(JsonObject u) {
        return ok("", obj("HadPackages", vipPackages(uid(u))));
    }

    private JsonObject priceList(boolean v2) {
        JsonArray a = new JsonArray();
        for (JsonObject v : each(db, "vip")) {
            JsonObject o = obj("number", v.get("number").getAsInt(), "name", s(v, "name"));
            for (int i = 0; i < 4; i++) {
                o.addProperty("prince_" + MONTHS[i] + "_nor", s(v.getAsJsonArray("p"), i));
                o.addProperty("prince_" + MONTHS[i] + "_dis", s(v.getAsJsonArray("d"), i));
            }
            if (v2) {
                o.addProperty("price", s(v.getAsJsonArray("p"), 0));
                o.addProperty("desprice", s(v, "desprice"));
            }
            a.add(o);
        }
        String json = GSON.toJson(a);
        return ok("", obj("AndroidUserPackagePriceJson", json, "AndroidUserPackagePriceSign", md5("getandroiduserpackageprice|YOUR_APP_ID|" + json)));
    }

    // ---------------------------------------------------------------- subscriptions

    private JsonObject subscribe(JsonObject u, JsonObject p) {
        String key = s(p, "historyKey");
        boolean known = false;
        for (JsonObject h : each(u, "history")) known |= s(h, "guid").equals(key);
        if (!known) return res("404", "检索历史不存在");
        JsonObject sub = null;
        for (JsonObject o : each(u, "subs")) if (s(o, "ID").equals(key)) sub = o;
        boolean renew = sub != null && s(sub, "status").equals("1");
        if (sub == null) {
            sub = obj("ID", key, "CreateTime", now());
            arr(u, "subs").add(sub);
        }
        sub.addProperty("SendRateType", s(p, "sendRateType"));
        sub.addProperty("OrderCycleType", s(p, "orderCycleType"));
        sub.addProperty("SendType", s(p, "sendType"));
        sub.addProperty("status", "1");
        return res("200", renew ? "订阅设置已更新" : "订阅成功");
    }

    private JsonObject subscriptions(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject o : each(u, "subs")) {
            if (!s(o, "status").equals("1")) continue;
            JsonObject h = null;
            for (JsonObject x : each(u, "history")) if (s(x, "guid").equals(s(o, "ID"))) h = x;
            JsonObject row = o.deepCopy();
            row.remove("status");
            row.addProperty("StrShowExp", h == null ? "{}" : GSON.toJson(showExp(h)));
            a.add(row);
        }
        return ok("", a);
    }

    private JsonObject setSubscription(JsonObject u, String id, String status) {
        for (JsonObject o : each(u, "subs"))
            if (s(o, "ID").equals(id)) {
                o.addProperty("status", status.equals("2") ? "2" : "1");
                return res("200", status.equals("2") ? "已取消订阅" : "订阅已恢复");
            }
        return res("404", "订阅不存在");
    }

    // ---------------------------------------------------------------- articles: status, history, full text

    private JsonObject articleStatus(JsonObject u, String id) {
        if (article(id) == null) return res("404", "文章不存在");
        String t = s(article(id), "transfer");   // 无全文、只能转借的文章
        return ok("", obj("IsCollection", strings(arr(u, "collects")).contains(id), "IsDownload", t.isEmpty(), "IsTransfer", !t.isEmpty(),
                "TransferUrl", t.isEmpty() ? "" : url() + t));
    }

    private JsonObject addView(JsonObject u, String id) {
        if (article(id) == null) return res("404", "文章不存在");
        JsonArray vs = arr(u, "views");
        for (int i = vs.size() - 1; i >= 0; i--) if (s(vs.get(i).getAsJsonObject(), "id").equals(id)) vs.remove(i);
        JsonArray n = new JsonArray();
        n.add(obj("id", id, "time", now()));
        n.addAll(vs);
        u.add("views", n);
        return res("200", "");
    }

    private JsonObject views(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject v : each(u, "views")) a.add(obj("ArticleId", s(v, "id"), "Title", titleOf(s(v, "id")), "ViewTime", s(v, "time")));
        return ok("", a);
    }

    private boolean paidFor(JsonObject u, String id) {
        for (PayProvider.Payment r : payments(uid(u), "article")) if (id.equals(r.itemId)) return true;
        return false;
    }

    private boolean entitled(JsonObject u, String id) {
        return institution(s(u, "organ")) != null || vipPackages(uid(u)).size() > 0 || paidFor(u, id);
    }

    private JsonObject download(JsonObject u, String id) {
        JsonObject a = article(id);
        if (a == null) return res("404", "文章不存在");
        double price = Double.parseDouble(s(a, "price"));
        double disc = certified(u) ? Math.round(price * Double.parseDouble(s(db, "authDiscount")) * 100) / 100.0 : 0;
        String sp = money(price), sd = money(disc), sr = money(price - disc);
        boolean ent = entitled(u, id);
        if (ent && !strings(arr(u, "downloads")).contains(id)) arr(u, "downloads").add(id);
        JsonObject d = obj("IsBuyPerson", !s(u, "nature").equals("1") && !s(u, "nature").equals("2"), "DownUrl", ent ? url() + "/files/" + id + ".pdf" : "",
                "ArticleStatus", paidFor(u, id), "AccountBalance", balance(uid(u)),
                "SinglePayment", obj("SinglePrice", sp, "SingleDiscountedPrice", sd, "SingleRealPrice", sr),
                "SinglePaymentSign", md5("getdownloadnew|" + APPID + "|SinglePrice:" + sp + ";SingleDiscountedPrice:" + sd + ";SingleRealPrice:" + sr + ";").toUpperCase());
        return ok("", d);
    }

    private JsonObject sendMail(JsonObject u, String id, String email) {
        if (article(id) == null) return res("404", "文章不存在");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return res("400", "邮箱格式不正确");
        if (!entitled(u, id)) return res("402", "请先购买全文");
        arr(db, "mails").add(obj("to", email, "subject", titleOf(id), "attachment", url() + "/files/" + id + ".pdf", "userId", uid(u), "time", now()));
        return res("200", "全文已发送至 " + email);
    }

    private JsonObject listEdit(JsonObject u, String list, String id, boolean add, boolean exists, String msg) {
        if (!exists || id.isEmpty()) return res("404", "对象不存在");
        JsonArray a = arr(u, list);
        boolean has = strings(a).contains(id);
        if (add && !has) {
            JsonArray n = new JsonArray();
            n.add(id);
            n.addAll(a);
            u.add(list, n);
        }
        if (!add) for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(id)) a.remove(i);
        return res("200", msg);
    }

    // ---------------------------------------------------------------- messages

    private JsonObject msgReply(JsonArray datas, int count) {
        JsonObject r = res("200", "");
        r.add("data", obj("response", obj("datas", datas, "count", count)));
        return r;
    }

    private List<JsonObject> personal(JsonObject u, String type) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        List<String> del = strings(arr(u, "delMsgs"));
        for (JsonObject m : each(db, "messages"))
            if (s(m, "type").equals(type) && (s(m, "userId").isEmpty() || s(m, "userId").equals(uid(u))) && !del.contains(s(m, "id"))) out.add(m);
        out.sort((a, b) -> s(b, "time").compareTo(s(a, "time")));
        return out;
    }

    private JsonObject personalMsgs(JsonObject u, String type, JsonObject p) {
        List<JsonObject> ms = personal(u, type);
        List<String> read = strings(arr(u, "readMsgs"));
        JsonArray a = new JsonArray();
        for (JsonObject m : page(ms, p))
            a.add(obj("id", s(m, "id"), "isRead", read.contains(s(m, "id")) ? 1 : 0, "pushContent", s(m, "content"), "PushTime", s(m, "time"), "MsgType", type));
        return msgReply(a, ms.size());
    }

    private JsonObject publicMsgs(JsonObject u, JsonObject p) {
        List<String> read = strings(arr(u, "readMsgs"));
        List<JsonObject> ms = each(db, "publicmsgs");
        JsonArray a = new JsonArray();
        for (JsonObject m : page(ms, p))
            a.add(obj("id", s(m, "id"), "isRead", read.contains(s(m, "id")) ? 1 : 0, "msgTitle", s(m, "title"), "msgContent", s(m, "content"), "PushTime", s(m, "time")));
        return msgReply(a, ms.size());
    }

    private JsonObject msgCounts(JsonObject u) {
        List<String> read = strings(arr(u, "readMsgs"));
        int pub = 0;
        for (JsonObject m : each(db, "publicmsgs")) if (!read.contains(s(m, "id"))) pub++;
        JsonObject types = new JsonObject();
        for (String t : new String[]{"1", "3"}) {
            int n = 0;
            for (JsonObject m : personal(u, t)) if (!read.contains(s(m, "id"))) n++;
            types.addProperty(t, n);
        }
        JsonObject r = res("200", "");
        r.add("data", obj("response", obj("publicMsgCount", pub, "msgType_Count", types)));
        return r;
    }

    // ---------------------------------------------------------------- shapes read by the app's beans

    /** One article in the form ZKTopic.formObject / formList read. */
    private JsonObject topic(JsonObject a) {
        return obj("id", s(a, "id"), "titleC", s(a, "title"), "writers", s(a, "writers"), "organs", s(a, "organs"),
                "showwriter", s(a, "writers"), "showorgan", s(a, "organs"), "mediaC", s(journal(s(a, "gch")), "name"),
                "mediasQk", s(a, "year") + "." + s(a, "issue"), "keywordC", s(a, "keywords"), "classtypes", s(a, "classification"),
                "remarkC", s(a, "abstract"), "beginpage", s(a, "startpage"), "endpage", s(a, "endpage"));
    }

    private JsonObject topicList(List<JsonObject> as) {
        JsonArray a = new JsonArray();
        for (JsonObject x : as) a.add(topic(x));
        return obj("List", a);
    }

    /** One journal in the form ItemFollows.formList (and HomeFragment's guessfavoritemedia parser) reads. */
    private JsonObject follow(JsonObject j) {
        return obj("type", "media", "_id", s(j, "_id"), "media", s(j, "name"), "subjects", domainName(s(j, "domain")), "publisher", s(j, "publisher"),
                "gch", s(j, "gch"), "issn", s(j, "issn"), "cn", s(j, "cn"), "mediapic", cover(j), "periodtype", s(j, "periodtype"),
                "zkfwcount", "" + articleCount(j), "zkbycount", s(j, "bycount"), "zkhindex", s(j, "hindex"), "listLngrangeid", rangeNames(j),
                "lastnum", lastNum(j));
    }

    private JsonObject followList(List<JsonObject> js) {
        JsonArray a = new JsonArray();
        for (JsonObject j : js) a.add(follow(j));
        return obj("List", a);
    }

    /** One journal in the form ZKPeriodical.formObject reads. */
    private JsonObject periodical(JsonObject j) {
        JsonArray years = new JsonArray();
        for (JsonObject y : each(j, "years")) years.add(obj("year", s(y, "year"), "num", y.getAsJsonArray("num")));
        String ranges = rangeNames(j);
        return obj("_id", s(j, "_id"), "gch5", gch5(j), "oldname", s(j, "oldname"), "issn", s(j, "issn"),
                "cn", s(j, "cn"), "periodtype", s(j, "periodtype"), "introduction", s(j, "introduction"),
                "lngrangeid", ranges.isEmpty() ? "暂无" : ranges, "listLngrangeid", ranges.isEmpty() ? "暂无" : ranges,
                "zkfwcount", "" + articleCount(j), "zkbycount", s(j, "bycount"), "organizers", s(j, "organizers"), "publisher", s(j, "publisher"),
                "editor", s(j, "editor"), "address", s(j, "address"), "postcode", s(j, "postcode"), "tel", s(j, "tel"), "email", s(j, "email"),
                "mediapic", cover(j), "lastnum", lastNum(j), "yearsnumlist", years);
    }

    private JsonObject searchRow(JsonObject a) {
        int pages = toInt(s(a, "endpage"), 0) - toInt(s(a, "startpage"), 0) + 1;
        return obj("keyword", s(a, "keywords"), "endpage", s(a, "endpage"), "startpage", s(a, "startpage"), "volume", "", "title", s(a, "title"),
                "id", s(a, "id"), "writer", s(a, "writers"), "paginalnumber", "" + Math.max(pages, 1), "journal", s(journal(s(a, "gch")), "name"),
                "classification", s(a, "classification"), "period", s(a, "issue"), "organization", s(a, "organs"), "_abstract", s(a, "abstract"),
                "year", s(a, "year"), "gcnum", s(a, "gch"));
    }

    // ---------------------------------------------------------------- lookups

    private JsonObject user(JsonObject p) {
        String id = s(p, "userId");
        if (id.isEmpty()) id = s(p, "userid");
        if (id.isEmpty()) id = s(p, "UserId");
        for (JsonObject u : each(db, "users")) if (uid(u).equals(id)) return u;
        return null;
    }

    private JsonObject userByName(String name) {
        if (name.isEmpty()) return null;
        for (JsonObject u : each(db, "users")) if (s(u, "userName").equals(name) || s(u, "phone").equals(name)) return u;
        return null;
    }

    private static String uid(JsonObject u) { return s(u, "id"); }

    private JsonObject article(String id) {
        for (JsonObject a : each(db, "articles")) if (s(a, "id").equals(id)) return a;
        return null;
    }

    private String titleOf(String id) {
        JsonObject a = article(id);
        return a == null ? "" : s(a, "title");
    }

    private JsonObject journal(String gch) {
        for (JsonObject j : each(db, "journals")) if (s(j, "gch").equalsIgnoreCase(gch) || s(j, "_id").equals(gch)) return j;
        return null;
    }

    private JsonObject journalById(String id) {
        for (JsonObject j : each(db, "journals")) if (s(j, "_id").equals(id)) return j;
        return null;
    }

    private JsonObject institution(String id) {
        for (JsonObject o : each(db, "institutions")) if (!id.isEmpty() && s(o, "id").equals(id)) return o;
        return null;
    }

    private String domainName(String id) {
        for (JsonObject d : each(db, "domains")) if (s(d, "_id").equals(id)) return s(d, "name");
        return "";
    }

    private String rangeNames(JsonObject j) {
        StringBuilder sb = new StringBuilder();
        for (String r : s(j, "ranges").split(","))
            if (!r.isEmpty()) sb.append(sb.length() > 0 ? "," : "").append(s(db.getAsJsonObject("ranges"), r));
        return sb.toString();
    }

    private static String gch5(JsonObject j) { return s(j, "gch").substring(0, 5); }

    private String cover(JsonObject j) {
        String g = s(j, "gch").toLowerCase();
        return url() + "/vip1000/qk/" + g + "/" + g + ".jpg";
    }

    private int articleCount(JsonObject j) {
        int n = 0;
        for (JsonObject a : each(db, "articles")) if (s(a, "gch").equalsIgnoreCase(s(j, "gch"))) n++;
        return n;
    }

    private static String lastNum(JsonObject j) {
        JsonObject y = j.getAsJsonArray("years").get(0).getAsJsonObject();
        JsonArray n = y.getAsJsonArray("num");
        return s(y, "year") + "." + n.get(n.size() - 1).getAsString();
    }

    private List<JsonObject> articlesOf(List<String> ids) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String id : ids) if (article(id) != null) out.add(article(id));
        return out;
    }

    private List<JsonObject> articlesOf(JsonArray ids) { return articlesOf(strings(ids)); }

    private List<JsonObject> journalsOf(JsonArray ids) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String id : strings(ids)) if (journalById(id) != null) out.add(journalById(id));
        return out;
    }

    private static List<String> ids(JsonArray views) {
        List<String> out = new ArrayList<String>();
        for (JsonElement e : views) out.add(s(e.getAsJsonObject(), "id"));
        return out;
    }

    private static List<JsonObject> byDate(List<JsonObject> as) {
        List<JsonObject> out = new ArrayList<JsonObject>(as);
        out.sort((a, b) -> {
            int c = toInt(s(b, "year"), 0) - toInt(s(a, "year"), 0);
            return c != 0 ? c : toInt(s(b, "issue"), 0) - toInt(s(a, "issue"), 0);
        });
        return out;
    }

    private static boolean anyIn(String have, String wanted) {
        List<String> h = java.util.Arrays.asList(have.split(","));
        for (String w : wanted.split(",")) if (h.contains(w.trim())) return true;
        return false;
    }

    private static boolean ipIn(String ip, String range) {
        String[] r = range.split("-");
        long v = ipNum(ip);
        return v >= 0 && v >= ipNum(r[0].trim()) && v <= ipNum(r[r.length - 1].trim());
    }

    private static long ipNum(String ip) {
        String[] p = ip.split("\\.");
        if (p.length != 4) return -1;
        long v = 0;
        for (String x : p) v = v * 256 + toInt(x, 0);
        return v;
    }

    // ---------------------------------------------------------------- paging and JSON helpers

    private static <T> List<T> page(List<T> all, JsonObject p) {
        String i = s(p, "pageIndex"), n = s(p, "pageSize");
        if (i.isEmpty()) i = s(p, "pageindex");
        if (n.isEmpty()) n = s(p, "pagesize");
        return slice(all, i, n);
    }

    private static <T> List<T> slice(List<T> all, String pageNum, String pageSize) {
        int size = toInt(pageSize, 20), from = (Math.max(toInt(pageNum, 1), 1) - 1) * Math.max(size, 1);
        if (from >= all.size() || size <= 0) return new ArrayList<T>();
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int toInt(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; }
    }

    private static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    private static String now() { return time(System.currentTimeMillis()); }

    private static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t)); }

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String s(JsonArray a, int i) { return a.get(i).getAsString(); }

    private static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private static List<JsonObject> each(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (o != null && o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<String>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    /** obj("k1", v1, "k2", v2, ...) with String, Number, Boolean, JsonElement or null values. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonObject res(String code, String msg) {
        return obj("StatusCode", code, "Message", msg);
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject r = res("200", msg);
        r.add("Data", data);
        return r;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- generated files

    /** A plain PNG of one colour (derived from seed). */
    static byte[] png(int w, int h, int seed) throws IOException {
        byte[] raw = new byte[(w * 3 + 1) * h];
        int r = 90 + (seed & 0x7f), g = 90 + (seed >> 8 & 0x7f), b = 90 + (seed >> 16 & 0x7f);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int i = y * (w * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) r; raw[i + 1] = (byte) g; raw[i + 2] = (byte) b;
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 40 760 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
