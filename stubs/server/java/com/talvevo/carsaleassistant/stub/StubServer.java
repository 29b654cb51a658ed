// Stand-in for the app's servers (the "god" lookup/market server and the company's CA server), which can't be had.
// One process serves both: the god server under /god/..., the CA server under /ca/... and /common/....
// Data lives in memory per instance, seeded from stubdata.json; every JSON answer is {"status","msg","data"}.
package com.talvevo.carsaleassistant.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talvevo.carsaleassistant.stub.StubRequest.Fail;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class StubServer {

    static final String[] STATIC_LISTS = {"carBrands", "carConfigs", "carModels", "carColors", "customerChannels",
            "customerTypes", "customerVocations", "followUpDegrees", "followUpManners", "intentionedCustomerLevels",
            "paymentMethods", "failedReasons", "buyCarPurposes"};
    /** The CarSourceInfo fields the app sends (its @Expose fields, less id). */
    static final String[] CAR_SOURCE_FIELDS = {"remark", "isNegotiable", "isColorComplete", "cityCode", "provinceCode",
            "brand", "config", "model", "price", "color", "telephone", "contact", "isNew", "newPercent", "resourceId"};
    static final long DAY = 24L * 3600 * 1000;

    private static final Gson GSON = new Gson();

    private record Resource(String type, byte[] bytes) {}

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final long now = System.currentTimeMillis();
    private long nextId = 1000;

    private final JsonObject seed;
    private final List<JsonObject> companies, salespeople, appImages, carSources, notices, monthTasks, customers, feedbacks;
    private final Map<String, Resource> resources = new HashMap<>();
    private final Map<String, Set<String>> collects = new HashMap<>(); // userId -> car source ids, oldest first
    private final Map<String, Set<String>> reports = new HashMap<>();  // car source id -> reporting userIds
    private final List<String> sentMails = new ArrayList<>();
    private final CustomerStore customerStore; // customers of the three kinds, their cars and follow-ups

    private StubServer(int port) throws IOException {
        seed = loadSeed();
        companies = list("companies");
        salespeople = list("salespeople");
        appImages = list("appImages");
        carSources = list("carSources");
        notices = list("notices");
        monthTasks = list("monthTasks");
        customers = list("customers");
        feedbacks = list("feedbacks");
        for (JsonObject r : list("resources")) resources.put(str(r, "id"), new Resource("image/png", picture(r)));
        for (JsonObject o : appImages) stamp(o, "createTime");
        for (JsonObject o : feedbacks) {
            stamp(o, "createTime");
            for (String f : new String[]{"isReply", "isMarked"}) if (!o.has(f)) o.addProperty(f, false);
        }
        for (JsonObject o : notices) {
            stamp(o, "sendTime");
            if (!o.has("createtime")) o.addProperty("createtime", o.get("sendTime").getAsLong());
        }
        for (JsonObject o : carSources) {
            stamp(o, "createTime");
            for (String f : new String[]{"isDelete", "isReported", "isOverallTop", "isDistrictTop"})
                if (!o.has(f)) o.addProperty(f, false);
            if (!o.has("isEnable")) o.addProperty("isEnable", true);
            if (!o.has("reportedCount")) o.addProperty("reportedCount", 0);
        }
        for (JsonObject o : monthTasks) {
            o.addProperty("month", monthStart(num(o, "monthOffset")));
            o.remove("monthOffset");
            if (!o.has("createtime")) o.addProperty("createtime", now);
        }
        for (JsonObject o : customers) {
            long day = o.has("day") ? num(o, "day") : 1;
            o.addProperty("createtime", monthStart(num(o, "monthOffset")) + (day - 1) * DAY + 10 * 3600 * 1000L);
            o.remove("monthOffset");
            o.remove("day");
        }
        customerStore = new CustomerStore(seed, customers);
        new CustomerEndpoints(customerStore);
        new HeldLostEndpoints(customerStore);
        new HomeEndpoints(customerStore);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    // ---- lifecycle ----

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public String godUrl() {
        return baseUrl() + "/god/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stand-in server: CA base url " + s.baseUrl() + ", god url " + s.godUrl());
    }

    // ---- seed ----

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubdata.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String text = Files.readString(Paths.get("stubs/server/resources/stubdata.json"), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** Turns a seed "daysAgo" into an absolute time field; a record already holding the field keeps it. */
    private void stamp(JsonObject o, String field) {
        if (!o.has(field)) o.addProperty(field, now - (o.has("daysAgo") ? num(o, "daysAgo") : 0) * DAY);
        o.remove("daysAgo");
    }

    static long monthStart(long offset) {
        return ZonedDateTime.now(ZoneId.systemDefault()).withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS)
                .plusMonths(offset).toInstant().toEpochMilli();
    }

    /** A solid picture of the seed colour, with a horizontal band of the second colour. */
    private static byte[] picture(JsonObject r) throws IOException {
        int w = r.has("width") ? (int) num(r, "width") : 320, h = r.has("height") ? (int) num(r, "height") : 200;
        int fill = Integer.parseInt(str(r, "color").substring(1), 16);
        int band = r.has("band") ? Integer.parseInt(str(r, "band").substring(1), 16) : fill;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) img.setRGB(x, y, y > h * 2 / 5 && y < h * 3 / 5 ? band : fill);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json;charset=UTF-8";
        try {
            StubRequest req = new StubRequest(ex);
            Object result;
            synchronized (this) {
                result = route(req);
            }
            if (result instanceof Resource r) {
                type = r.type();
                body = r.bytes();
            } else {
                body = envelope(0, "成功", (JsonElement) result);
            }
        } catch (Fail f) {
            code = f.status == 404 ? 404 : 200;
            body = envelope(f.status, f.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = envelope(500, "服务器内部错误", JsonNull.INSTANCE);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] envelope(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private Object route(StubRequest r) {
        String p = r.path.endsWith("/") && r.path.length() > 1 ? r.path.substring(0, r.path.length() - 1) : r.path;
        if (p.startsWith("/god/page/")) return bannerPage(p.substring("/god/page/".length()));
        if (customerStore.routes.containsKey(p)) return customerStore.routes.get(p).apply(r);
        switch (p) {
            case "/god/common/query/url": return queryUrl(r);
            case "/god/common/get/resource": return resource(r);
            case "/god/appimage/query": return appImages();
            case "/common/login/phone": return login(r);
            case "/common/sendmail": return sendMail(r);
            case "/ca/get/all/staticdata": return staticData();
            case "/ca/get/all/cars": return cars(r);
            case "/ca/notice/query": return noticeQuery(r);
            case "/ca/camonthtask/query": return monthTaskQuery(r);
            case "/god/feedback/query": return feedbackQuery(r);
            case "/god/feedback/ca": return feedbackPost(r);
            case "/god/carsource/query": return carSourceQuery(r);
            case "/god/carsource/collect": return collect(r);
            case "/god/carsource/report": return report(r);
            case "/god/carsource/ca/add": return carSourceAdd(r);
            case "/god/carsource/ca/modify": return carSourceModify(r);
            case "/god/carsource/query/by/publisher": return byPublisher(r);
            case "/god/carsource/query/collect": return collected(r);
            default: throw new Fail(404, "接口不存在");
        }
    }

    // ---- lookup, login, mail, static data, banners, resources ----

    private JsonElement queryUrl(StubRequest r) {
        String number = r.need("number");
        find(companies, c -> number.equals(str(c, "number")), "厂商编号不存在");
        JsonObject d = new JsonObject();
        d.addProperty("url", baseUrl());
        d.addProperty("number", number);
        return d;
    }

    private JsonElement login(StubRequest r) {
        String account = r.need("userIdentification"), md5 = r.need("passwordMd5");
        JsonObject u = find(salespeople, s -> account.equals(str(s, "account")), "用户名或密码错误");
        if (!md5(str(u, "password")).equalsIgnoreCase(md5)) throw new Fail(1, "用户名或密码错误");
        if (!r.opt("alias").isEmpty()) u.addProperty("alias", r.opt("alias"));
        JsonObject d = new JsonObject();
        d.addProperty("companyName", str(companyOf(u), "name"));
        d.add("user", userJson(u));
        return d;
    }

    private JsonElement sendMail(StubRequest r) {
        String mail = r.need("userIdentification");
        find(salespeople, s -> mail.equalsIgnoreCase(str(s, "email")), 1001, "该邮箱未注册，无法找回密码");
        sentMails.add(mail);
        return JsonNull.INSTANCE;
    }

    private JsonElement staticData() {
        JsonObject d = new JsonObject();
        for (String key : STATIC_LISTS) d.add(key, staticList(key, x -> true));
        return d;
    }

    /** The car data of the salesperson's company: its brands and their models, configs and colours. */
    private JsonElement cars(StubRequest r) {
        JsonObject company = companyOf(user(r.need("caId")));
        Set<Long> brands = new LinkedHashSet<>(), models = new LinkedHashSet<>();
        for (JsonElement b : company.getAsJsonArray("carBrandIds")) brands.add(b.getAsLong());
        for (JsonElement m : seed.getAsJsonArray("carModels"))
            if (brands.contains(num(m.getAsJsonObject(), "carBrandId"))) models.add(num(m.getAsJsonObject(), "id"));
        JsonObject d = new JsonObject();
        d.add("carBrands", staticList("carBrands", o -> brands.contains(num(o, "id"))));
        d.add("carModels", staticList("carModels", o -> models.contains(num(o, "id"))));
        d.add("carConfigs", staticList("carConfigs", o -> models.contains(num(o, "carModelId"))));
        d.add("carColors", staticList("carColors", o -> models.contains(num(o, "carModelId"))));
        return d;
    }

    /** A copy of a seed list; colours also carry their colour as "name". */
    private JsonArray staticList(String key, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        if (!seed.has(key)) return out;
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!keep.test(o)) continue;
            if (o.has("color") && !o.has("name")) o.addProperty("name", str(o, "color"));
            if (key.equals("carColors") && !o.has("isDelete")) o.addProperty("isDelete", false);
            out.add(o);
        }
        return out;
    }

    private JsonElement appImages() {
        JsonArray out = new JsonArray();
        for (JsonObject a : appImages) {
            if (bool(a, "isDelete")) continue;
            JsonObject o = a.deepCopy();
            o.addProperty("url", godUrl() + "page/" + str(a, "id"));
            o.addProperty("isDelete", false);
            out.add(o);
        }
        return out;
    }

    /** The web page a banner opens. */
    private Resource bannerPage(String id) {
        JsonObject a = find(appImages, x -> id.equals(str(x, "id")), 404, "页面不存在");
        String title = str(a, "remark").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><img src=\"" + godUrl() + "common/get/resource?resourceId=" + str(a, "resourceId")
                + "\" style=\"width:100%\"></body></html>";
        return new Resource("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Resource resource(StubRequest r) {
        Resource res = resources.get(r.opt("resourceId"));
        if (res == null) throw new Fail(404, "资源不存在");
        return res;
    }

    /** Stores an uploaded picture; returns its new resource id. */
    private String storePicture(byte[] bytes) {
        String type = bytes.length > 8 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' ? "image/png"
                : bytes.length > 3 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8 ? "image/jpeg"
                : bytes.length > 4 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F' ? "image/gif"
                : bytes.length > 12 && bytes[8] == 'W' && bytes[9] == 'E' && bytes[10] == 'B' ? "image/webp"
                : bytes.length > 2 && bytes[0] == 'B' && bytes[1] == 'M' ? "image/bmp" : null;
        if (type == null) throw new Fail(1, "图片格式不支持");
        String id = newId();
        resources.put(id, new Resource(type, bytes));
        return id;
    }

    // ---- notices, month tasks, feedback ----

    private JsonElement noticeQuery(StubRequest r) {
        String caId = r.need("caId");
        String companyId = str(user(caId), "companyId");
        long begin = r.number("beginTime", 0), end = r.number("endTime", Long.MAX_VALUE);
        List<JsonElement> out = new ArrayList<>();
        notices.stream().filter(n -> companyId.equals(str(n, "companyId")))
                .filter(n -> n.getAsJsonArray("receiverIds").isEmpty() || n.getAsJsonArray("receiverIds").contains(new JsonPrimitive(caId)))
                .filter(n -> num(n, "sendTime") >= begin && num(n, "sendTime") <= end)
                .sorted(Comparator.comparingLong((JsonObject n) -> num(n, "sendTime")).reversed())
                .forEach(n -> {
                    JsonObject o = n.deepCopy();
                    o.remove("companyId");
                    out.add(o);
                });
        return page(out, r);
    }

    /** The salesperson's target for the month holding the window's middle, and the customers gained in the window. */
    private JsonElement monthTaskQuery(StubRequest r) {
        String caId = r.need("caId");
        user(caId);
        long begin = r.number("beginTime", -1), end = r.number("endTime", -1);
        if (begin < 0 || end < begin) throw new Fail(1, "查询时间段错误");
        long mid = begin + (end - begin) / 2;
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject t : monthTasks) {
            long month = num(t, "month");
            long next = ZonedDateTime.ofInstant(Instant.ofEpochMilli(month), ZoneId.systemDefault())
                    .plusMonths(1).toInstant().toEpochMilli();
            if (!caId.equals(str(t, "caId")) || mid < month || mid >= next) continue;
            JsonObject dto = new JsonObject();
            dto.add("task", t.deepCopy());
            dto.addProperty("intentionedCustomerCount", countCustomers(caId, "intentioned", begin, end));
            dto.addProperty("holdedCustomerCount", countCustomers(caId, "holded", begin, end));
            out.add(dto);
        }
        // A month without a task answers with no "list"; the app shows that as "没有任务".
        return out.isEmpty() ? new JsonObject() : page(out, r);
    }

    private long countCustomers(String caId, String type, long begin, long end) {
        return customers.stream().filter(c -> caId.equals(str(c, "caId")) && type.equals(str(c, "type"))
                && num(c, "createtime") >= begin && num(c, "createtime") <= end).count();
    }

    /** The user's feedback, newest first, each with the latest reply to it. */
    private JsonElement feedbackQuery(StubRequest r) {
        String userId = r.need("userId");
        List<JsonElement> out = new ArrayList<>();
        feedbacks.stream().filter(f -> userId.equals(str(f, "creatorId")) && !bool(f, "isReply"))
                .sorted(Comparator.comparingLong((JsonObject f) -> num(f, "createTime")).reversed())
                .forEach(f -> {
                    JsonObject pair = new JsonObject();
                    pair.add("feedBack", f.deepCopy());
                    feedbacks.stream().filter(x -> bool(x, "isReply") && str(f, "id").equals(str(x, "parentId")))
                            .max(Comparator.comparingLong(x -> num(x, "createTime")))
                            .ifPresent(reply -> pair.add("reply", reply.deepCopy()));
                    out.add(pair);
                });
        return page(out, r);
    }

    private JsonElement feedbackPost(StubRequest r) {
        String userId = r.need("userId");
        user(userId);
        String content = r.opt("content");
        byte[] file = r.files.get("file");
        if (content.isEmpty() && file == null) throw new Fail(1, "反馈内容不能为空");
        JsonObject f = new JsonObject();
        f.addProperty("id", newId());
        f.addProperty("title", "");
        if (file != null) f.addProperty("resourceId", storePicture(file));
        f.addProperty("creatorId", userId);
        f.addProperty("content", content);
        f.addProperty("isReply", false);
        f.addProperty("isMarked", false);
        f.addProperty("createTime", System.currentTimeMillis());
        feedbacks.add(f);
        return f.deepCopy();
    }

    // ---- car sources ----

    private JsonElement carSourceQuery(StubRequest r) {
        String brand = r.opt("carBrand"), model = r.opt("carMode").isEmpty() ? r.opt("carModel") : r.opt("carMode");
        String config = r.opt("carConfig"), province = r.opt("provinceCode"), city = r.opt("cityCode");
        boolean negotiable = "true".equalsIgnoreCase(r.opt("isNegotiable")) || "1".equals(r.opt("isNegotiable"));
        long wear = r.number("newPercent", 0), low = r.number("lowPrice", 0), high = r.number("highPrice", 0);
        return page(liveCarSources(c -> contains(c, "brand", brand) && contains(c, "model", model)
                && contains(c, "config", config)
                && (province.isEmpty() || province.equals(str(c, "provinceCode")))
                && (city.isEmpty() || city.equals(str(c, "cityCode")))
                && (!negotiable || bool(c, "isNegotiable"))
                && (wear <= 0 || wear == num(c, "newPercent"))
                && (low <= 0 && high <= 0 || c.has("price") && c.get("price").getAsDouble() >= low
                        && (high <= 0 || c.get("price").getAsDouble() <= high))), r);
    }

    private JsonElement byPublisher(StubRequest r) {
        String publisher = r.need("publisherId");
        return page(liveCarSources(c -> publisher.equals(str(c, "publisherId"))), r);
    }

    private JsonElement collected(StubRequest r) {
        String userId = r.need("userId");
        user(userId);
        List<String> ids = new ArrayList<>(collects.getOrDefault(userId, Set.of()));
        List<JsonElement> out = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            String id = ids.get(i);
            carSources.stream().filter(c -> id.equals(str(c, "id")) && !bool(c, "isDelete")).findFirst()
                    .ifPresent(c -> out.add(c.deepCopy()));
        }
        return page(out, r);
    }

    private JsonElement collect(StubRequest r) {
        String userId = r.need("userId"), id = r.need("carSourceId"), flag = r.need("isCollect");
        user(userId);
        Set<String> mine = collects.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if ("1".equals(flag) || "true".equalsIgnoreCase(flag)) {
            liveCarSource(id);
            mine.remove(id);
            mine.add(id);
        } else if (!mine.remove(id)) throw new Fail(1, "该车源未收藏");
        return JsonNull.INSTANCE;
    }

    private JsonElement report(StubRequest r) {
        String userId = r.need("userId"), id = r.need("carSourceId");
        user(userId);
        JsonObject c = liveCarSource(id);
        Set<String> who = reports.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (!who.add(userId)) throw new Fail(1, "您已举报过该车源");
        c.addProperty("isReported", true);
        c.addProperty("reportedCount", who.size());
        return JsonNull.INSTANCE;
    }

    private JsonElement carSourceAdd(StubRequest r) {
        String userId = r.need("userId");
        user(userId);
        JsonObject sent = carSourceJson(r), c = new JsonObject();
        c.addProperty("id", newId());
        copyFields(sent, c, r);
        c.addProperty("publisherId", userId);
        c.addProperty("createTime", System.currentTimeMillis());
        for (String f : new String[]{"isDelete", "isReported", "isOverallTop", "isDistrictTop"}) c.addProperty(f, false);
        c.addProperty("isEnable", true);
        c.addProperty("reportedCount", 0);
        carSources.add(c);
        return c.deepCopy();
    }

    /** Replaces the sent fields of car source "id"; "isDelete": true removes it instead. */
    private JsonElement carSourceModify(StubRequest r) {
        JsonObject sent = carSourceJson(r);
        JsonObject c = liveCarSource(str(sent, "id"));
        if (!r.opt("userId").isEmpty() && !r.opt("userId").equals(str(c, "publisherId")))
            throw new Fail(1, "无权修改该车源");
        if (bool(sent, "isDelete")) {
            c.addProperty("isDelete", true);
            return JsonNull.INSTANCE;
        }
        JsonObject fresh = new JsonObject();
        copyFields(sent, fresh, r);
        for (String f : CAR_SOURCE_FIELDS) {
            c.remove(f);
            if (fresh.has(f)) c.add(f, fresh.get(f));
        }
        return c.deepCopy();
    }

    private static JsonObject carSourceJson(StubRequest r) {
        return CustomerStore.json(r, "carSource", "车源数据格式错误");
    }

    /** Checks and copies the app-sent fields; a "file" part becomes the new picture. */
    private void copyFields(JsonObject from, JsonObject to, StubRequest r) {
        for (String f : CAR_SOURCE_FIELDS)
            if (from.has(f) && !from.get(f).isJsonNull()) to.add(f, from.get(f).deepCopy());
        if (str(to, "brand").isEmpty() || str(to, "model").isEmpty()) throw new Fail(1, "品牌和车型不能为空");
        if (str(to, "telephone").isEmpty()) throw new Fail(1, "联系电话不能为空");
        for (String f : new String[]{"isNegotiable", "isColorComplete", "isNew"}) if (!to.has(f)) to.addProperty(f, false);
        if (!bool(to, "isNegotiable") && !to.has("price")) throw new Fail(1, "请填写价格或选择面议");
        if (!to.has("newPercent")) to.addProperty("newPercent", bool(to, "isNew") ? 10 : 0);
        if (to.has("resourceId") && !resources.containsKey(str(to, "resourceId"))) to.remove("resourceId");
        byte[] file = r.files.get("file");
        if (file != null) to.addProperty("resourceId", storePicture(file));
    }

    private List<JsonElement> liveCarSources(Predicate<JsonObject> keep) {
        List<JsonElement> out = new ArrayList<>();
        carSources.stream().filter(c -> !bool(c, "isDelete") && bool(c, "isEnable") && keep.test(c))
                .sorted(Comparator.comparingLong((JsonObject c) -> num(c, "createTime")).reversed())
                .forEach(c -> out.add(c.deepCopy()));
        return out;
    }

    private JsonObject liveCarSource(String id) {
        return find(carSources, c -> id.equals(str(c, "id")) && !bool(c, "isDelete"), "车源不存在或已删除");
    }

    private static boolean contains(JsonObject o, String field, String part) {
        return part.isEmpty() || str(o, field).toLowerCase().contains(part.toLowerCase());
    }

    // ---- helpers ----

    /** data {"list": [...]} holding page pageIndex (1-based) of pageSize (default 10) items. */
    private static JsonElement page(List<JsonElement> all, StubRequest r) {
        return CustomerStore.page(all, r, e -> e);
    }

    private JsonObject user(String id) {
        return find(salespeople, s -> id.equals(str(s, "id")), "用户不存在");
    }

    private JsonObject companyOf(JsonObject user) {
        return find(companies, c -> str(c, "id").equals(str(user, "companyId")), "所属公司不存在");
    }

    private static JsonObject userJson(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("alias");
        return o;
    }

    private static JsonObject find(List<JsonObject> list, Predicate<JsonObject> test, String failMsg) {
        return find(list, test, 1, failMsg);
    }

    private static JsonObject find(List<JsonObject> list, Predicate<JsonObject> test, int status, String failMsg) {
        return list.stream().filter(test).findFirst().orElseThrow(() -> new Fail(status, failMsg));
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
