// Part of the stand-in for the app's servers (the company's CA server), which can't be had.
// The held and lost customers' endpoints over CustomerStore: the paged lists with filters, the orders (held
// customers with a car not yet handed over), changing a customer, their cars, and the stock cars for sale.
package com.talvevo.carsaleassistant.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvevo.carsaleassistant.stub.StubRequest.Fail;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.talvevo.carsaleassistant.stub.CustomerStore.FAILED;
import static com.talvevo.carsaleassistant.stub.CustomerStore.HOLDED;
import static com.talvevo.carsaleassistant.stub.CustomerStore.json;
import static com.talvevo.carsaleassistant.stub.CustomerStore.part;
import static com.talvevo.carsaleassistant.stub.StubServer.DAY;
import static com.talvevo.carsaleassistant.stub.StubServer.bool;
import static com.talvevo.carsaleassistant.stub.StubServer.monthStart;
import static com.talvevo.carsaleassistant.stub.StubServer.num;
import static com.talvevo.carsaleassistant.stub.StubServer.str;

final class HeldLostEndpoints {

    static final String FOR_SALE = "待售";

    private final CustomerStore store;

    HeldLostEndpoints(CustomerStore store) {
        this.store = store;
        seed();
        store.routes.put("/ca/query/customer/holded", r -> CustomerStore.page(held(r, c -> true), r, store::view));
        store.routes.put("/ca/query/order", r -> CustomerStore.page(held(r, this::hasOpenCar), r, store::view));
        store.routes.put("/ca/modify/holdedCustomer", this::modifyHeld);
        store.routes.put("/ca/query/customercar/holded", r -> cars(store.holdedCars, r));
        store.routes.put("/ca/add/customercar/holded", this::addHeldCar);
        store.routes.put("/ca/modify/holdedCustomerCar", this::modifyHeldCar);
        store.routes.put("/ca/query/stocks", this::stocks);
        store.routes.put("/ca/query/customer/failed", this::lost);
        store.routes.put("/ca/modify/failedCustomer", this::modifyLost);
        store.routes.put("/ca/query/customercar/failed", r -> cars(store.failedCars, r));
        store.routes.put("/ca/add/customercar/failed", this::addLostCar);
        store.routes.put("/ca/modify/failedCustomerCar", this::modifyLostCar);
    }

    /**
     * More of salesperson 1's held and lost customers, four months back, so that their lists have a second page;
     * and two orders: a second car of customers 4 and 21 from stock, not yet handed over.
     */
    private void seed() {
        String[] held = {"韩先生", "唐女士", "曹先生", "许女士", "邓先生", "萧女士", "田先生", "董女士", "袁先生", "潘女士"};
        String[] lost = {"蒋先生", "蔡女士", "贾先生", "丁女士", "魏先生", "薛女士", "叶先生", "阎女士", "余先生", "杜女士"};
        long now = System.currentTimeMillis();
        for (int i = 0; i < 10; i++) {
            JsonObject ex = new JsonObject();
            ex.addProperty("isWantedAddCar", i % 2 == 0);
            ex.addProperty("qq", "");
            ex.addProperty("weixin", "");
            store.move(copyOf("4", String.valueOf(41 + i), held[i], "139000000" + (51 + i), i), HOLDED, ex);
            ex = new JsonObject();
            ex.addProperty("failedReasonId", 3);
            ex.addProperty("failedReason", store.staticName("failedReasons", 3));
            ex.addProperty("failedTime", now - 30 * DAY);
            store.move(copyOf("6", String.valueOf(61 + i), lost[i], "139000000" + (61 + i), i), FAILED, ex);
        }
        openCar("4", "s3", "周女士", "13900000014", 10.5f, now);
        openCar("21", "s4", "梁先生", "13900000031", 22.0f, now);
    }

    /** A car from stock for the held customer, bought but not yet handed over: an order. */
    private void openCar(String customerId, String stockId, String user, String phone, float price, long now) {
        JsonObject car = new JsonObject(), ex = new JsonObject(), full = new JsonObject();
        JsonObject stock = store.stock(stockId);
        for (String f : new String[]{"carBrandId", "carModelId", "carConfigId", "colorId"}) car.add(f, stock.get(f));
        ex.addProperty("carUser", user);
        ex.addProperty("carUserPhone", phone);
        ex.addProperty("licenseNumber", "");
        ex.addProperty("transactionPrice", price);
        ex.addProperty("paymentMethodId", 2);
        ex.addProperty("purposeId", 1);
        ex.addProperty("licenseRegistrationTime", now + 3 * DAY);
        ex.addProperty("deliveryTime", now + 3 * DAY);
        ex.addProperty("isPutCar", false);
        ex.addProperty("stockId", stockId);
        full.add("customerCar", car);
        full.add("holdedCustomerCarEx", ex);
        store.addHoldedCar(customerId, full);
    }

    /** A new customer of salesperson 1 like the seed customer "from", created in the i-th day four months back. */
    private JsonObject copyOf(String from, String id, String name, String cellphone, int i) {
        JsonObject c = store.customer(from).deepCopy();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("cellphone", cellphone);
        c.addProperty("comment", "");
        c.addProperty("nextFollowUpTime", 0);
        c.addProperty("createtime", monthStart(-4) + (i + 1) * DAY + 9 * 3600 * 1000L);
        store.customers.add(c);
        return c;
    }

    // ---- held customers and orders ----

    /** The salesperson's held customers that pass keep, newest first; name and cellphone match parts, brand and
     *  model ids match one of the customer's held cars. */
    private List<JsonObject> held(StubRequest r, Predicate<JsonObject> keep) {
        String caId = r.need("caId");
        store.user(caId);
        String name = r.opt("name"), phone = r.opt("cellphone");
        long brand = r.number("carBrandId", -1), model = r.number("carModelId", -1);
        return store.customersOf(caId, HOLDED, c -> str(c, "name").contains(name) && str(c, "cellphone").contains(phone)
                && (brand == -1 && model == -1 || heldCars(str(c, "id")).stream()
                        .anyMatch(car -> (brand == -1 || num(car, "carBrandId") == brand)
                                && (model == -1 || num(car, "carModelId") == model)))
                && keep.test(c));
    }

    private List<JsonObject> heldCars(String customerId) {
        return CustomerStore.carsOf(store.holdedCars, customerId).stream().map(car -> car.getAsJsonObject("customerCar"))
                .collect(Collectors.toList());
    }

    /** An order: a held customer with a car not yet handed over (isPutCar false). */
    private boolean hasOpenCar(JsonObject c) {
        return CustomerStore.carsOf(store.holdedCars, str(c, "id")).stream()
                .anyMatch(car -> !bool(car.getAsJsonObject("holdedCustomerCarEx"), "isPutCar"));
    }

    /** Changes the customer's fields, and QQ, WeChat and the want-another-car flag of its held record. */
    private JsonElement modifyHeld(StubRequest r) {
        JsonObject sent = json(r, "holdedCustomer"), customer = part(sent, "customer");
        JsonObject c = owned(r, store.customer(str(customer, "id"), HOLDED));
        store.updateCustomer(c, customer);
        JsonObject ex = part(sent, "holdedCustomerEx"), stored = store.holdedEx.get(str(c, "id"));
        for (String f : new String[]{"qq", "weixin", "isWantedAddCar"})
            if (ex.has(f) && !ex.get(f).isJsonNull()) stored.add(f, ex.get(f).deepCopy());
        return store.view(c);
    }

    private JsonElement addHeldCar(StubRequest r) {
        JsonObject sent = json(r, "holdedCustomerCar");
        String customerId = str(part(sent, "customerCar"), "customerId");
        store.customer(customerId, HOLDED);
        checkCar(part(sent, "customerCar"));
        return store.addHoldedCar(customerId, sent).deepCopy();
    }

    /**
     * Replaces the car's choices and figures, found by customerCar.id (its ex keeps its id). A new stockId sells
     * that stock car and puts the one it had back on sale.
     */
    private JsonElement modifyHeldCar(StubRequest r) {
        JsonObject sent = json(r, "holdedCustomerCar"), car = part(sent, "customerCar");
        String id = str(car, "id");
        JsonObject stored = store.holdedCars.stream()
                .filter(c -> !id.isEmpty() && id.equals(str(c.getAsJsonObject("customerCar"), "id"))).findFirst()
                .orElseThrow(() -> new Fail(1, "保有车型不存在"));
        checkCar(car);
        JsonObject storedEx = stored.getAsJsonObject("holdedCustomerCarEx");
        String oldStock = str(storedEx, "stockId"), newStock = str(part(sent, "holdedCustomerCarEx"), "stockId");
        if (!newStock.isEmpty() && !newStock.equals(oldStock)) {
            store.sellStock(newStock);
            if (!oldStock.isEmpty()) {
                store.stock(oldStock).addProperty("carState", FOR_SALE);
                store.stock(oldStock).addProperty("isBuyed", false);
            }
        }
        JsonObject ex = part(sent, "holdedCustomerCarEx").deepCopy(), fresh = new JsonObject();
        ex.remove("stockId");
        ex.remove("stock");
        fresh.add("customerCar", car.deepCopy());
        fresh.add("holdedCustomerCarEx", ex);
        int at = store.holdedCars.indexOf(stored);
        JsonObject made = store.addHoldedCar(CustomerStore.customerIdOf(stored), fresh);
        store.holdedCars.remove(made);
        made.getAsJsonObject("customerCar").addProperty("id", id);
        made.getAsJsonObject("customerCar").add("createtime", stored.getAsJsonObject("customerCar").get("createtime"));
        JsonObject madeEx = made.getAsJsonObject("holdedCustomerCarEx");
        madeEx.add("id", storedEx.get("id"));
        String stockId = newStock.isEmpty() ? oldStock : newStock;
        if (!stockId.isEmpty()) {
            madeEx.addProperty("stockId", stockId);
            madeEx.add("stock", store.stock(stockId).deepCopy());
        }
        store.holdedCars.set(at, made);
        return made.deepCopy();
    }

    /** The salesperson's company's stock cars, filtered by brand, model, config and colour ids and by carState. */
    private JsonElement stocks(StubRequest r) {
        String companyId = str(store.user(r.need("caId")), "companyId"), state = r.opt("carState");
        long brand = r.number("carBrandId", -1), model = r.number("carModelId", -1);
        long config = r.number("carConfigId", -1), color = r.number("colorId", -1);
        List<JsonObject> found = store.stocks.stream().filter(s -> companyId.equals(str(s, "companyId"))
                && (state.isEmpty() || state.equals(str(s, "carState")))
                && (brand == -1 || num(s, "carBrandId") == brand) && (model == -1 || num(s, "carModelId") == model)
                && (config == -1 || num(s, "carConfigId") == config) && (color == -1 || num(s, "colorId") == color))
                .collect(Collectors.toList());
        return CustomerStore.page(found, r, JsonObject::deepCopy);
    }

    // ---- lost customers ----

    /** Page of the salesperson's lost customers, newest first; name, cellphone, brand name and model name match
     *  parts, the names of one of the customer's lost cars. */
    private JsonElement lost(StubRequest r) {
        String caId = r.need("caId");
        store.user(caId);
        String name = r.opt("name"), phone = r.opt("cellphone"), brand = r.opt("carBrandName"), model = r.opt("carModelName");
        List<JsonObject> found = store.customersOf(caId, FAILED, c -> str(c, "name").contains(name)
                && str(c, "cellphone").contains(phone)
                && (brand.isEmpty() && model.isEmpty() || CustomerStore.carsOf(store.failedCars, str(c, "id")).stream()
                        .anyMatch(car -> str(car, "carBrandName").contains(brand) && str(car, "carModelName").contains(model))));
        return CustomerStore.page(found, r, store::view);
    }

    /** Changes the customer's fields, and the reason (its name follows the id) and time of losing it. */
    private JsonElement modifyLost(StubRequest r) {
        JsonObject sent = json(r, "failedCustomer"), customer = part(sent, "customer");
        JsonObject c = owned(r, store.customer(str(customer, "id"), FAILED));
        JsonObject ex = part(sent, "failedCustomerEx"), stored = store.failedEx.get(str(c, "id"));
        long reason = ex.has("failedReasonId") ? num(ex, "failedReasonId") : num(stored, "failedReasonId");
        if (store.staticItem("failedReasons", reason) == null) throw new Fail(1, "战败原因不存在");
        store.updateCustomer(c, customer);
        stored.addProperty("failedReasonId", reason);
        stored.addProperty("failedReason", store.staticName("failedReasons", reason));
        if (num(ex, "failedTime") != 0) stored.addProperty("failedTime", num(ex, "failedTime"));
        return store.view(c);
    }

    private JsonElement addLostCar(StubRequest r) {
        JsonObject sent = json(r, "failedCustomerCar");
        store.customer(str(sent, "customerId"), FAILED);
        return store.addFailedCar(str(sent, "customerId"), sent).deepCopy();
    }

    /** Replaces the names and price of the lost car with this id. */
    private JsonElement modifyLostCar(StubRequest r) {
        JsonObject sent = json(r, "failedCustomerCar");
        String id = str(sent, "id");
        JsonObject stored = store.failedCars.stream().filter(c -> !id.isEmpty() && id.equals(str(c, "id"))).findFirst()
                .orElseThrow(() -> new Fail(1, "战败车型不存在"));
        for (String f : new String[]{"carBrandName", "carModelName", "carConfigName"}) stored.addProperty(f, str(sent, f));
        stored.addProperty("buyPrice", sent.has("buyPrice") ? sent.get("buyPrice").getAsFloat() : 0);
        return stored.deepCopy();
    }

    // ---- shared ----

    /** The customer's cars of the list, oldest first; [] when none. */
    private JsonElement cars(List<JsonObject> cars, StubRequest r) {
        String id = r.need("customerId");
        store.customer(id);
        JsonArray out = new JsonArray();
        for (JsonObject car : CustomerStore.carsOf(cars, id)) out.add(car.deepCopy());
        return out;
    }

    /** The customer, when the request's caId (if sent) is its salesperson's. */
    private static JsonObject owned(StubRequest r, JsonObject c) {
        if (!r.opt("caId").isEmpty() && !r.opt("caId").equals(str(c, "caId"))) throw new Fail(1, "无权修改该客户");
        return c;
    }

    private void checkCar(JsonObject car) {
        JsonObject model = store.staticItem("carModels", num(car, "carModelId"));
        if (store.staticItem("carBrands", num(car, "carBrandId")) == null || model == null
                || num(model, "carBrandId") != num(car, "carBrandId")) throw new Fail(1, "品牌或车型不存在");
    }
}
