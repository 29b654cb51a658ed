// Part of the stand-in for the app's servers (the company's CA server), which can't be had.
// The held and lost customers' endpoints over CustomerStore: the paged lists with filters, the orders (held
// customers with a car not yet handed over), changing a customer, their cars, and the stock cars for sale.
package com.talvevo.carsaleassistant.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvevo.carsaleassistant.stub.StubRequest.Fail;

import java.util.List;

import static com.talvevo.carsaleassistant.stub.CustomerStore.FAILED;
import static com.talvevo.carsaleassistant.stub.CustomerStore.HOLDED;
import static com.talvevo.carsaleassistant.stub.CustomerStore.json;
import static com.talvevo.carsaleassistant.stub.CustomerStore.owned;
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
        store.routes.put("/ca/query/customer/holded",
                r -> CustomerStore.page(store.search(r, HOLDED, store.holdedCars, c -> true), r, store::view));
        store.routes.put("/ca/query/order",
                r -> CustomerStore.page(store.search(r, HOLDED, store.holdedCars, this::hasOpenCar), r, store::view));
        store.routes.put("/ca/modify/holdedCustomer", this::modifyHeld);
        store.routes.put("/ca/query/customercar/holded", r -> store.cars(store.holdedCars, r));
        store.routes.put("/ca/add/customercar/holded", this::addHeldCar);
        store.routes.put("/ca/modify/holdedCustomerCar", this::modifyHeldCar);
        store.routes.put("/ca/query/stocks", this::stocks);
        store.routes.put("/ca/query/customer/failed", this::lost);
        store.routes.put("/ca/modify/failedCustomer", this::modifyLost);
        store.routes.put("/ca/query/customercar/failed", r -> store.cars(store.failedCars, r));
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
        return store.addHoldedCar(store.newCarOwner(sent, HOLDED), sent).deepCopy();
    }

    /**
     * Replaces the car's choices and figures, found by customerCar.id (its ex keeps its id). A new stockId sells
     * that stock car and puts the one it had back on sale.
     */
    private JsonElement modifyHeldCar(StubRequest r) {
        JsonObject sent = json(r, "holdedCustomerCar"), car = part(sent, "customerCar");
        JsonObject stored = store.storedCar(store.holdedCars, car, "保有车型不存在");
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
        JsonObject made = store.replaceCar(store.holdedCars, stored, fresh, store::addHoldedCar);
        String stockId = newStock.isEmpty() ? oldStock : newStock;
        if (!stockId.isEmpty()) {
            JsonObject madeEx = made.getAsJsonObject("holdedCustomerCarEx");
            madeEx.addProperty("stockId", stockId);
            madeEx.add("stock", store.stock(stockId).deepCopy());
        }
        return made.deepCopy();
    }

    /** The salesperson's company's stock cars, filtered by brand, model, config and colour ids and by carState. */
    private JsonElement stocks(StubRequest r) {
        String state = r.opt("carState");
        List<JsonObject> found = store.companyStocks(r, s -> state.isEmpty() || state.equals(str(s, "carState")));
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

}
