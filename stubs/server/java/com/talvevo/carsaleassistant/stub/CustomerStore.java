// Part of the stand-in for the app's servers (the company's CA server), which can't be had.
// The in-memory customers of the three kinds (intended, held, lost) with their cars, follow-up records and the
// stock cars, per salesperson (caId). Endpoint classes (CustomerEndpoints, HeldLostEndpoints, HomeEndpoints) put
// their paths into routes, and share the searches, checks and car changes here; StubServer answers a path found there.
package com.talvevo.carsaleassistant.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvevo.carsaleassistant.stub.StubRequest.Fail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.talvevo.carsaleassistant.stub.StubServer.DAY;
import static com.talvevo.carsaleassistant.stub.StubServer.monthStart;
import static com.talvevo.carsaleassistant.stub.StubServer.num;
import static com.talvevo.carsaleassistant.stub.StubServer.str;

final class CustomerStore {

    static final String INTENTIONED = "intentioned", HOLDED = "holded", FAILED = "failed";
    /** Customer fields the app may change; id, caId, type and createtime stay the server's. */
    static final String[] CUSTOMER_FIELDS = {"name", "cellphone", "address", "birthday", "comment", "nextFollowUpTime",
            "vocationId", "vocationName", "channelId", "channelName", "typeId", "typeName"};

    /** path -> handler; filled by the endpoint classes. */
    final Map<String, Function<StubRequest, JsonElement>> routes = new HashMap<>();
    /**
     * Every customer as the app's Customer JSON (flat), its kind in "type". The same list StubServer counts for the
     * month tasks, so a moved or added customer counts there too.
     */
    final List<JsonObject> customers;
    /** customer id -> the kind's extra record: {id, levelId, levelName} / HoldedCustomerEx / FailedCustomerEx. */
    final Map<String, JsonObject> intentionedEx = new HashMap<>(), holdedEx = new HashMap<>(), failedEx = new HashMap<>();
    /** IntentionedCustomerCar {customerCar, intentionedCustomerCarEx}, oldest first. */
    final List<JsonObject> intentionedCars = new ArrayList<>();
    /** HoldedCustomerCar {customerCar, holdedCustomerCarEx (with stockId and stock)}, oldest first. */
    final List<JsonObject> holdedCars = new ArrayList<>();
    /** FailedCustomerCar {id, customerId, carBrandName, carModelName, carConfigName, buyPrice}, oldest first. */
    final List<JsonObject> failedCars = new ArrayList<>();
    /** FollowUpRecord {id, caId, customerId, degreeId/Name, mannerId/Name, nextTime, content, createtime}. */
    final List<JsonObject> followUps = new ArrayList<>();
    /** Stock {id, companyId, carBrandId, carModelId, carConfigId, colorId, ..., carState "待售"/"已售", isBuyed}. */
    final List<JsonObject> stocks = new ArrayList<>();

    private final JsonObject seed;
    private long nextId = 5000;

    /** seed: StubServer's seed data (static lists, salespeople); customers: its stamped seed customers. */
    CustomerStore(JsonObject seed, List<JsonObject> customers) {
        this.seed = seed;
        this.customers = customers;
        long now = System.currentTimeMillis();
        JsonObject more = JsonParser.parseString(SEED).getAsJsonObject();
        for (JsonElement e : more.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("createtime", monthStart(num(c, "monthOffset")) + (num(c, "day") - 1) * DAY + 9 * 3600 * 1000L);
            c.remove("monthOffset");
            c.remove("day");
            customers.add(c);
        }
        JsonObject details = more.getAsJsonObject("details");
        int i = 0;
        for (JsonObject c : customers) {
            JsonObject d = details.has(str(c, "id")) ? details.getAsJsonObject(str(c, "id")) : new JsonObject();
            fillCustomer(c, d, i++, now);
            JsonObject ex = new JsonObject();
            ex.addProperty("id", newId());
            switch (str(c, "type")) {
                case INTENTIONED -> {
                    int level = d.has("levelId") ? (int) num(d, "levelId") : 1 + i % 3;
                    ex.addProperty("levelId", level);
                    ex.addProperty("levelName", staticName("intentionedCustomerLevels", level));
                    intentionedEx.put(str(c, "id"), ex);
                }
                case HOLDED -> {
                    ex.addProperty("intentionedCustomerId", str(c, "id"));
                    ex.addProperty("isWantedAddCar", false);
                    ex.addProperty("qq", d.has("qq") ? str(d, "qq") : "");
                    ex.addProperty("weixin", d.has("weixin") ? str(d, "weixin") : "");
                    holdedEx.put(str(c, "id"), ex);
                }
                case FAILED -> {
                    int reason = d.has("failedReasonId") ? (int) num(d, "failedReasonId") : 1;
                    ex.addProperty("intentionedCustomerId", str(c, "id"));
                    ex.addProperty("failedReasonId", reason);
                    ex.addProperty("failedReason", staticName("failedReasons", reason));
                    ex.addProperty("failedTime", now - 5 * DAY);
                    failedEx.put(str(c, "id"), ex);
                }
                default -> { }
            }
        }
        for (JsonElement e : more.getAsJsonArray("stocks")) {
            JsonObject s = e.getAsJsonObject();
            s.addProperty("storageTime", now - 20 * DAY);
            s.addProperty("productTime", now - 60 * DAY);
            s.addProperty("createTime", now - 20 * DAY);
            s.addProperty("certificateState", "在库");
            s.addProperty("isDelete", false);
            s.addProperty("isRelated", false);
            s.addProperty("carState", "待售");
            s.addProperty("isBuyed", false);
            stocks.add(s);
        }
        for (JsonElement e : more.getAsJsonArray("intentionedCars")) {
            JsonObject c = e.getAsJsonObject(), car = new JsonObject(), ex = new JsonObject();
            car.addProperty("carBrandId", num(c, "brand"));
            car.addProperty("carModelId", num(c, "model"));
            car.addProperty("carConfigId", num(c, "config"));
            car.addProperty("colorId", num(c, "color"));
            ex.addProperty("budget", num(c, "budget"));
            ex.addProperty("quotedPrice", c.get("price").getAsFloat());
            ex.addProperty("buyCount", 1);
            JsonObject full = new JsonObject();
            full.add("customerCar", car);
            full.add("intentionedCustomerCarEx", ex);
            addIntentionedCar(str(c, "customerId"), full);
        }
        for (JsonElement e : more.getAsJsonArray("holdedCars")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject stock = stock(str(c, "stockId"));
            JsonObject car = new JsonObject(), ex = new JsonObject(), full = new JsonObject();
            for (String f : new String[]{"carBrandId", "carModelId", "carConfigId", "colorId"}) car.add(f, stock.get(f));
            for (String f : new String[]{"carUser", "carUserPhone", "licenseNumber", "stockId"}) ex.add(f, c.get(f));
            ex.addProperty("transactionPrice", c.get("price").getAsFloat());
            ex.addProperty("paymentMethodId", 1);
            ex.addProperty("purposeId", 1);
            ex.addProperty("deliveryTime", now - 10 * DAY);
            ex.addProperty("licenseRegistrationTime", now - 9 * DAY);
            ex.addProperty("isPutCar", true);
            full.add("customerCar", car);
            full.add("holdedCustomerCarEx", ex);
            addHoldedCar(str(c, "customerId"), full);
        }
        for (JsonElement e : more.getAsJsonArray("failedCars")) addFailedCar(str(e.getAsJsonObject(), "customerId"), e.getAsJsonObject());
        for (JsonElement e : more.getAsJsonArray("followUps")) {
            JsonObject f = e.getAsJsonObject();
            f.addProperty("createtime", now - num(f, "daysAgo") * DAY);
            f.remove("daysAgo");
            addFollowUp(customer(str(f, "customerId")), f);
        }
    }

    /** Gives a seed customer the Customer fields it lacks: details from the seed, else plain values. */
    private void fillCustomer(JsonObject c, JsonObject d, int i, long now) {
        String[] streets = {"南京路", "淮海路", "中山路", "人民路", "解放路"};
        set(c, d, "address", "上海市" + streets[i % streets.length] + (i + 1) + "号");
        set(c, d, "comment", "");
        c.addProperty("birthday", monthStart(-12 * (25 + i)) + i * 7 * DAY);
        int vocation = 1 + i % 4, channel = 1 + i % 4, type = 1 + i % 2;
        c.addProperty("vocationId", vocation);
        c.addProperty("vocationName", staticName("customerVocations", vocation));
        c.addProperty("channelId", channel);
        c.addProperty("channelName", staticName("customerChannels", channel));
        c.addProperty("typeId", type);
        c.addProperty("typeName", staticName("customerTypes", type));
        c.addProperty("nextFollowUpTime", d.has("nextFollowUpDays") ? now + num(d, "nextFollowUpDays") * DAY : 0);
        c.addProperty("companyName", "");
        c.addProperty("commonAdminId", "");
        c.addProperty("isTransfered", false);
    }

    private static void set(JsonObject c, JsonObject d, String field, String def) {
        if (!c.has(field)) c.addProperty(field, d.has(field) ? str(d, field) : def);
    }

    // ---- lookups ----

    String newId() {
        return String.valueOf(nextId++);
    }

    /** The salesperson with this id, or Fail. */
    JsonObject user(String caId) {
        for (JsonElement e : seed.getAsJsonArray("salespeople"))
            if (caId.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw new Fail(1, "用户不存在");
    }

    JsonObject customer(String id) {
        return customers.stream().filter(c -> id.equals(str(c, "id"))).findFirst()
                .orElseThrow(() -> new Fail(1, "客户不存在"));
    }

    /** The customer with this id, which must be of this kind. */
    JsonObject customer(String id, String kind) {
        JsonObject c = customer(id);
        if (!kind.equals(str(c, "type"))) throw new Fail(1, "客户类型不符");
        return c;
    }

    /** The salesperson's customers of one kind that pass the test, newest first. */
    List<JsonObject> customersOf(String caId, String kind, Predicate<JsonObject> keep) {
        return customers.stream().filter(c -> caId.equals(str(c, "caId")) && kind.equals(str(c, "type")) && keep.test(c))
                .sorted(Comparator.comparingLong((JsonObject c) -> num(c, "createtime")).reversed())
                .collect(Collectors.toList());
    }

    Map<String, JsonObject> exOf(String kind) {
        return switch (kind) {
            case INTENTIONED -> intentionedEx;
            case HOLDED -> holdedEx;
            default -> failedEx;
        };
    }

    /** As the app reads it: {"customer": ..., "<kind>CustomerEx": ...}. */
    JsonObject view(JsonObject c) {
        String kind = str(c, "type");
        JsonObject o = new JsonObject();
        o.add("customer", c.deepCopy());
        JsonObject ex = exOf(kind).get(str(c, "id"));
        if (ex != null) o.add(kind + "CustomerEx", ex.deepCopy());
        return o;
    }

    /** The customer's cars of the list, oldest first. */
    static List<JsonObject> carsOf(List<JsonObject> cars, String customerId) {
        return cars.stream().filter(c -> customerId.equals(customerIdOf(c))).collect(Collectors.toList());
    }

    static String customerIdOf(JsonObject car) {
        return car.has("customerCar") ? str(car.getAsJsonObject("customerCar"), "customerId") : str(car, "customerId");
    }

    /** Name of the item with this id in a static seed list ("" when none). */
    String staticName(String list, long id) {
        JsonObject o = staticItem(list, id);
        return o == null ? "" : o.has("name") ? str(o, "name") : str(o, "color");
    }

    JsonObject staticItem(String list, long id) {
        if (!seed.has(list)) return null;
        for (JsonElement e : seed.getAsJsonArray(list))
            if (num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject stock(String id) {
        return stocks.stream().filter(s -> id.equals(str(s, "id"))).findFirst()
                .orElseThrow(() -> new Fail(1, "库存车辆不存在"));
    }

    /**
     * The stock cars of the salesperson's (caId's) company whose brand, model, config and colour ids are the ones sent
     * (none sent: any), and that pass keep.
     */
    List<JsonObject> companyStocks(StubRequest r, Predicate<JsonObject> keep) {
        String companyId = str(user(r.need("caId")), "companyId");
        long brand = r.number("carBrandId", -1), model = r.number("carModelId", -1);
        long config = r.number("carConfigId", -1), color = r.number("colorId", -1);
        return stocks.stream().filter(s -> companyId.equals(str(s, "companyId"))
                && (brand == -1 || num(s, "carBrandId") == brand) && (model == -1 || num(s, "carModelId") == model)
                && (config == -1 || num(s, "carConfigId") == config) && (color == -1 || num(s, "colorId") == color)
                && keep.test(s)).collect(Collectors.toList());
    }

    /** Marks a stock car for sale as sold and returns it; Fail when it is not for sale. */
    JsonObject sellStock(String id) {
        JsonObject s = stock(id);
        if (!"待售".equals(str(s, "carState"))) throw new Fail(1, "该车辆已售出");
        s.addProperty("carState", "已售");
        s.addProperty("isBuyed", true);
        return s;
    }

    // ---- request data ----

    /** A JSON object parameter, or Fail. */
    static JsonObject json(StubRequest r, String name) {
        return json(r, name, "数据格式错误");
    }

    /** A JSON object parameter, or Fail (with badFormat when it is no JSON object). */
    static JsonObject json(StubRequest r, String name, String badFormat) {
        try {
            return JsonParser.parseString(r.need(name)).getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof Fail) throw e;
            throw new Fail(1, badFormat);
        }
    }

    static JsonObject part(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    /** Copies the app-changeable Customer fields that were sent; name and cellphone must stay non-empty. */
    void updateCustomer(JsonObject stored, JsonObject sent) {
        JsonObject next = stored.deepCopy();
        for (String f : CUSTOMER_FIELDS) if (sent.has(f) && !sent.get(f).isJsonNull()) next.add(f, sent.get(f).deepCopy());
        if (str(next, "name").trim().isEmpty() || str(next, "cellphone").trim().isEmpty())
            throw new Fail(1, "客户姓名和电话不能为空");
        for (String f : CUSTOMER_FIELDS) if (next.has(f)) stored.add(f, next.get(f));
    }

    /** A new customer of the kind for the salesperson, from the sent Customer JSON. */
    JsonObject newCustomer(String caId, String kind, JsonObject sent) {
        JsonObject c = new JsonObject();
        c.addProperty("id", newId());
        c.addProperty("caId", caId);
        c.addProperty("type", kind);
        c.addProperty("createtime", System.currentTimeMillis());
        c.addProperty("companyName", "");
        c.addProperty("commonAdminId", "");
        c.addProperty("isTransfered", false);
        updateCustomer(c, sent);
        customers.add(c);
        return c;
    }

    /** Makes the customer one of another kind, with this extra record (its id and intentionedCustomerId set here). */
    void move(JsonObject c, String kind, JsonObject ex) {
        String id = str(c, "id");
        intentionedEx.remove(id);
        holdedEx.remove(id);
        failedEx.remove(id);
        ex.addProperty("id", newId());
        if (!kind.equals(INTENTIONED)) ex.addProperty("intentionedCustomerId", id);
        c.addProperty("type", kind);
        exOf(kind).put(id, ex);
    }

    // ---- cars and follow-ups ----

    /** Fills a customerCar's names and colour from the static ids, for the customer and kind. */
    private void fillCustomerCar(JsonObject car, String customerId, String kind) {
        car.addProperty("customerId", customerId);
        car.addProperty("type", kind);
        car.addProperty("carBrandName", staticName("carBrands", num(car, "carBrandId")));
        car.addProperty("carModelName", staticName("carModels", num(car, "carModelId")));
        car.addProperty("carConfigName", staticName("carConfigs", num(car, "carConfigId")));
        JsonObject color = staticItem("carColors", num(car, "colorId"));
        if (color != null) {
            color = color.deepCopy();
            if (!color.has("isDelete")) color.addProperty("isDelete", false);
            car.add("colorOfCar", color);
        }
        if (!car.has("createtime") || num(car, "createtime") == 0) car.addProperty("createtime", System.currentTimeMillis());
    }

    /** Stores a new IntentionedCustomerCar for the customer; ids and names are the server's. */
    JsonObject addIntentionedCar(String customerId, JsonObject sent) {
        return addCar(intentionedCars, INTENTIONED, customerId, sent, ex -> { });
    }

    /** Stores a new HoldedCustomerCar; a stockId sells that stock car and attaches it as "stock". */
    JsonObject addHoldedCar(String customerId, JsonObject sent) {
        return addCar(holdedCars, HOLDED, customerId, sent, ex -> {
            if (!str(ex, "stockId").isEmpty()) ex.add("stock", sellStock(str(ex, "stockId")).deepCopy());
            if (ex.has("paymentMethodId")) ex.addProperty("paymentMethodName", staticName("paymentMethods", num(ex, "paymentMethodId")));
            if (ex.has("purposeId")) ex.addProperty("purposeName", staticName("buyCarPurposes", num(ex, "purposeId")));
        });
    }

    /**
     * Stores a new {customerCar, <kind>CustomerCarEx} of the kind in the list; ids and names are the server's, and
     * fillEx completes the ex once it has its id.
     */
    private JsonObject addCar(List<JsonObject> cars, String kind, String customerId, JsonObject sent, Consumer<JsonObject> fillEx) {
        String exKey = kind + "CustomerCarEx";
        JsonObject car = part(sent, "customerCar").deepCopy(), ex = part(sent, exKey).deepCopy();
        car.addProperty("id", newId());
        fillCustomerCar(car, customerId, kind);
        ex.addProperty("id", newId());
        fillEx.accept(ex);
        JsonObject full = new JsonObject();
        full.add("customerCar", car);
        full.add(exKey, ex);
        cars.add(full);
        return full;
    }

    /** Stores a new FailedCustomerCar {id, customerId, carBrandName, carModelName, carConfigName, buyPrice}. */
    JsonObject addFailedCar(String customerId, JsonObject sent) {
        JsonObject car = new JsonObject();
        car.addProperty("id", newId());
        car.addProperty("customerId", customerId);
        for (String f : new String[]{"carBrandName", "carModelName", "carConfigName"}) car.addProperty(f, str(sent, f));
        car.addProperty("buyPrice", sent.has("buyPrice") ? sent.get("buyPrice").getAsFloat() : 0);
        failedCars.add(car);
        return car;
    }

    /** Stores a follow-up record of the customer; a next time sets the customer's next follow-up. */
    JsonObject addFollowUp(JsonObject customer, JsonObject sent) {
        JsonObject f = new JsonObject();
        f.addProperty("id", newId());
        f.addProperty("caId", str(customer, "caId"));
        f.addProperty("customerId", str(customer, "id"));
        long degree = num(sent, "degreeId"), manner = num(sent, "mannerId");
        f.addProperty("degreeId", degree);
        f.addProperty("degreeName", str(sent, "degreeName").isEmpty() ? staticName("followUpDegrees", degree) : str(sent, "degreeName"));
        f.addProperty("mannerId", manner);
        f.addProperty("mannerName", str(sent, "mannerName").isEmpty() ? staticName("followUpManners", manner) : str(sent, "mannerName"));
        f.addProperty("content", str(sent, "content"));
        f.addProperty("nextTime", num(sent, "nextTime"));
        f.addProperty("createtime", num(sent, "createtime") > 0 ? num(sent, "createtime") : System.currentTimeMillis());
        if (num(sent, "nextTime") != 0) customer.addProperty("nextFollowUpTime", num(sent, "nextTime"));
        followUps.add(f);
        return f;
    }

    /** The customer's follow-up records, newest first. */
    JsonArray followUpsOf(String customerId) {
        JsonArray out = new JsonArray();
        followUps.stream().filter(f -> customerId.equals(str(f, "customerId")))
                .sorted(Comparator.comparingLong((JsonObject f) -> num(f, "createtime")).reversed())
                .forEach(f -> out.add(f.deepCopy()));
        return out;
    }

    /** data {"list": [...]} holding page pageIndex (1-based) of pageSize (default 10) items, each as show makes it. */
    static <T> JsonObject page(List<T> all, StubRequest r, Function<T, ? extends JsonElement> show) {
        long index = Math.max(1, r.number("pageIndex", 1)), size = Math.max(1, r.number("pageSize", 10));
        JsonArray list = new JsonArray();
        for (long i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) list.add(show.apply(all.get((int) i)));
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", all.size());
        d.addProperty("pageIndex", index);
        d.addProperty("pageSize", size);
        return d;
    }

    // ---- shared by the endpoint classes ----

    /**
     * The salesperson's (caId's) customers of the kind that pass keep, newest first; name and cellphone match parts,
     * brand and model ids match one of the customer's cars in the list.
     */
    List<JsonObject> search(StubRequest r, String kind, List<JsonObject> cars, Predicate<JsonObject> keep) {
        String caId = r.need("caId");
        user(caId);
        String name = r.opt("name"), phone = r.opt("cellphone");
        long brand = r.number("carBrandId", -1), model = r.number("carModelId", -1);
        return customersOf(caId, kind, c -> str(c, "name").contains(name) && str(c, "cellphone").contains(phone)
                && (brand == -1 && model == -1 || carsOf(cars, str(c, "id")).stream()
                        .map(car -> car.getAsJsonObject("customerCar"))
                        .anyMatch(car -> (brand == -1 || num(car, "carBrandId") == brand)
                                && (model == -1 || num(car, "carModelId") == model)))
                && keep.test(c));
    }

    /** The customer's (customerId's) cars of the list, oldest first; [] when none. */
    JsonArray cars(List<JsonObject> cars, StubRequest r) {
        String id = r.need("customerId");
        customer(id);
        JsonArray out = new JsonArray();
        for (JsonObject car : carsOf(cars, id)) out.add(car.deepCopy());
        return out;
    }

    /** The customer, when the request's caId (if sent) is its salesperson's. */
    static JsonObject owned(StubRequest r, JsonObject c) {
        if (!r.opt("caId").isEmpty() && !r.opt("caId").equals(str(c, "caId"))) throw new Fail(1, "无权修改该客户");
        return c;
    }

    void checkCar(JsonObject car) {
        JsonObject model = staticItem("carModels", num(car, "carModelId"));
        if (staticItem("carBrands", num(car, "carBrandId")) == null || model == null
                || num(model, "carBrandId") != num(car, "carBrandId")) throw new Fail(1, "品牌或车型不存在");
    }

    /** The id of the customer of a sent new car, once that customer is known to be of the kind and the car's brand
     *  and model are known. */
    String newCarOwner(JsonObject sent, String kind) {
        String customerId = str(part(sent, "customerCar"), "customerId");
        customer(customerId, kind);
        checkCar(part(sent, "customerCar"));
        return customerId;
    }

    /** The car of the list with the sent customerCar's id (else Fail with missing), once the sent brand and model
     *  are known. */
    JsonObject storedCar(List<JsonObject> cars, JsonObject car, String missing) {
        String id = str(car, "id");
        JsonObject stored = cars.stream()
                .filter(c -> !id.isEmpty() && id.equals(str(c.getAsJsonObject("customerCar"), "id"))).findFirst()
                .orElseThrow(() -> new Fail(1, missing));
        checkCar(car);
        return stored;
    }

    /**
     * Puts the car that add makes of fresh in the place of stored in the list; it keeps the ids of stored's
     * customerCar and ex and its createtime.
     */
    JsonObject replaceCar(List<JsonObject> cars, JsonObject stored, JsonObject fresh, BiFunction<String, JsonObject, JsonObject> add) {
        int at = cars.indexOf(stored);
        JsonObject made = add.apply(customerIdOf(stored), fresh);
        cars.remove(made);
        JsonObject car = made.getAsJsonObject("customerCar"), was = stored.getAsJsonObject("customerCar");
        car.add("id", was.get("id"));
        car.add("createtime", was.get("createtime"));
        String exKey = str(car, "type") + "CustomerCarEx";
        made.getAsJsonObject(exKey).add("id", stored.getAsJsonObject(exKey).get("id"));
        cars.set(at, made);
        return made;
    }

    // ---- seed: customers beyond stubdata.json's (older months, so this and last month's counts stay), details,
    // ---- cars, follow-ups and the stock of company c1 (brands 1 and 2) ----

    private static final String SEED = """
        {
          "customers": [
            {"id": "11", "caId": "1", "name": "陈先生", "cellphone": "13900000021", "type": "intentioned", "monthOffset": -2, "day": 3},
            {"id": "12", "caId": "1", "name": "林女士", "cellphone": "13900000022", "type": "intentioned", "monthOffset": -2, "day": 5},
            {"id": "13", "caId": "1", "name": "黄先生", "cellphone": "13900000023", "type": "intentioned", "monthOffset": -2, "day": 8},
            {"id": "14", "caId": "1", "name": "刘女士", "cellphone": "13900000024", "type": "intentioned", "monthOffset": -2, "day": 12},
            {"id": "15", "caId": "1", "name": "杨先生", "cellphone": "13900000025", "type": "intentioned", "monthOffset": -3, "day": 2},
            {"id": "16", "caId": "1", "name": "何女士", "cellphone": "13900000026", "type": "intentioned", "monthOffset": -3, "day": 6},
            {"id": "17", "caId": "1", "name": "罗先生", "cellphone": "13900000027", "type": "intentioned", "monthOffset": -3, "day": 9},
            {"id": "18", "caId": "1", "name": "高女士", "cellphone": "13900000028", "type": "intentioned", "monthOffset": -3, "day": 15},
            {"id": "21", "caId": "1", "name": "梁先生", "cellphone": "13900000031", "type": "holded", "monthOffset": -2, "day": 7},
            {"id": "31", "caId": "1", "name": "宋女士", "cellphone": "13900000041", "type": "failed", "monthOffset": -2, "day": 9},
            {"id": "19", "caId": "2", "name": "谢先生", "cellphone": "13900000029", "type": "intentioned", "monthOffset": -2, "day": 4}
          ],
          "details": {
            "1": {"address": "上海市浦东新区世纪大道100号", "comment": "想周末来试驾", "levelId": 1, "nextFollowUpDays": 1},
            "2": {"levelId": 2, "nextFollowUpDays": 3},
            "4": {"qq": "10001", "weixin": "zhou_weixin"},
            "6": {"failedReasonId": 2, "comment": "已购买其他品牌"},
            "31": {"failedReasonId": 1}
          },
          "intentionedCars": [
            {"customerId": "1", "brand": 1, "model": 1, "config": 1, "color": 1, "budget": 12, "price": 11.8},
            {"customerId": "2", "brand": 2, "model": 3, "config": 4, "color": 4, "budget": 14, "price": 13.5},
            {"customerId": "3", "brand": 1, "model": 2, "config": 3, "color": 3, "budget": 23, "price": 22.8}
          ],
          "stocks": [
            {"id": "s1", "companyId": "c1", "carBrandId": 1, "carModelId": 1, "carConfigId": 1, "colorId": 1, "vehicleFrameNumber": "LSVAB2180E2000001", "engineNumber": "EA211-000001"},
            {"id": "s2", "companyId": "c1", "carBrandId": 1, "carModelId": 1, "carConfigId": 1, "colorId": 1, "vehicleFrameNumber": "LSVAB2180E2000002", "engineNumber": "EA211-000002"},
            {"id": "s3", "companyId": "c1", "carBrandId": 1, "carModelId": 1, "carConfigId": 2, "colorId": 2, "vehicleFrameNumber": "LSVAB2180E2000003", "engineNumber": "EA211-000003"},
            {"id": "s4", "companyId": "c1", "carBrandId": 1, "carModelId": 2, "carConfigId": 3, "colorId": 3, "vehicleFrameNumber": "LSVCD2180E2000004", "engineNumber": "EA888-000004"},
            {"id": "s5", "companyId": "c1", "carBrandId": 2, "carModelId": 3, "carConfigId": 4, "colorId": 4, "vehicleFrameNumber": "LTVBR2180E2000005", "engineNumber": "8ZR-000005"},
            {"id": "s6", "companyId": "c1", "carBrandId": 2, "carModelId": 3, "carConfigId": 4, "colorId": 5, "vehicleFrameNumber": "LTVBR2180E2000006", "engineNumber": "8ZR-000006"},
            {"id": "s7", "companyId": "c1", "carBrandId": 2, "carModelId": 4, "carConfigId": 5, "colorId": 6, "vehicleFrameNumber": "LTVCA2180E2000007", "engineNumber": "6AR-000007"}
          ],
          "holdedCars": [
            {"customerId": "4", "stockId": "s6", "carUser": "周女士", "carUserPhone": "13900000014", "licenseNumber": "沪A12345", "price": 13.0},
            {"customerId": "21", "stockId": "s7", "carUser": "梁先生", "carUserPhone": "13900000031", "licenseNumber": "沪B54321", "price": 24.0}
          ],
          "failedCars": [
            {"customerId": "6", "carBrandName": "本田", "carModelName": "雅阁", "carConfigName": "2.0L 自动舒适版", "buyPrice": 17.5},
            {"customerId": "31", "carBrandName": "丰田", "carModelName": "凯美瑞", "carConfigName": "2.5L 自动豪华版", "buyPrice": 24.0}
          ],
          "followUps": [
            {"customerId": "1", "degreeId": 1, "mannerId": 1, "content": "电话沟通，客户对朗逸很感兴趣", "nextTime": 0, "daysAgo": 3},
            {"customerId": "1", "degreeId": 2, "mannerId": 3, "content": "到店看车，预约试驾", "nextTime": 0, "daysAgo": 1},
            {"customerId": "4", "degreeId": 1, "mannerId": 2, "content": "提车回访，客户满意", "nextTime": 0, "daysAgo": 8},
            {"customerId": "6", "degreeId": 3, "mannerId": 1, "content": "客户已购买其他品牌", "nextTime": 0, "daysAgo": 5}
          ]
        }
        """;
}
