// Part of the stand-in for the app's servers (the company's CA server), which can't be had.
// The intended customers' endpoints over CustomerStore: the paged list with filters, adding and changing a customer,
// its intended cars, follow-up records for any customer, and moving a customer to the held or the lost list.
package com.talvevo.carsaleassistant.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvevo.carsaleassistant.stub.StubRequest.Fail;

import static com.talvevo.carsaleassistant.stub.CustomerStore.FAILED;
import static com.talvevo.carsaleassistant.stub.CustomerStore.HOLDED;
import static com.talvevo.carsaleassistant.stub.CustomerStore.INTENTIONED;
import static com.talvevo.carsaleassistant.stub.CustomerStore.json;
import static com.talvevo.carsaleassistant.stub.CustomerStore.owned;
import static com.talvevo.carsaleassistant.stub.CustomerStore.part;
import static com.talvevo.carsaleassistant.stub.StubServer.num;
import static com.talvevo.carsaleassistant.stub.StubServer.str;

final class CustomerEndpoints {

    private final CustomerStore store;

    CustomerEndpoints(CustomerStore store) {
        this.store = store;
        store.routes.put("/ca/query/customer/intentioned",
                r -> CustomerStore.page(store.search(r, INTENTIONED, store.intentionedCars, c -> ofLevel(r, c)), r, store::view));
        store.routes.put("/ca/add/customer/intentioned", this::add);
        store.routes.put("/ca/modify/intentionedCustomer", this::modify);
        store.routes.put("/ca/query/customercar/intentioned", r -> store.cars(store.intentionedCars, r));
        store.routes.put("/ca/add/customercar/intentioned", this::addCar);
        store.routes.put("/ca/modify/intentionedCustomerCar", this::modifyCar);
        store.routes.put("/ca/customer/followup", this::addFollowUp);
        store.routes.put("/ca/followup/query", this::followUps);
        store.routes.put("/ca/add/customer/holded", this::toHolded);
        store.routes.put("/ca/add/customer/failed", this::toFailed);
    }

    /** Whether the customer is of the level sent (levelId); every customer is when none is sent. */
    private boolean ofLevel(StubRequest r, JsonObject c) {
        long level = r.number("levelId", -1);
        return level == -1 || num(store.intentionedEx.get(str(c, "id")), "levelId") == level;
    }

    private JsonElement add(StubRequest r) {
        String caId = r.need("caId");
        store.user(caId);
        JsonObject sent = json(r, "intentionedCustomer");
        JsonObject c = store.newCustomer(caId, INTENTIONED, part(sent, "customer"));
        store.move(c, INTENTIONED, level(part(sent, "intentionedCustomerEx")));
        return store.view(c);
    }

    /** Changes the customer's fields and level (its name follows the level id). */
    private JsonElement modify(StubRequest r) {
        JsonObject sent = json(r, "intentionedCustomer"), customer = part(sent, "customer");
        JsonObject c = owned(r, store.customer(str(customer, "id"), INTENTIONED));
        store.updateCustomer(c, customer);
        JsonObject ex = part(sent, "intentionedCustomerEx");
        if (ex.has("levelId")) {
            JsonObject stored = store.intentionedEx.get(str(c, "id"));
            JsonObject level = level(ex);
            stored.add("levelId", level.get("levelId"));
            stored.add("levelName", level.get("levelName"));
        }
        return store.view(c);
    }

    private JsonObject level(JsonObject sent) {
        long id = num(sent, "levelId");
        if (store.staticItem("intentionedCustomerLevels", id) == null) throw new Fail(1, "意向级别不存在");
        JsonObject ex = new JsonObject();
        ex.addProperty("levelId", id);
        ex.addProperty("levelName", store.staticName("intentionedCustomerLevels", id));
        return ex;
    }

    private JsonElement addCar(StubRequest r) {
        JsonObject sent = json(r, "intentionedCustomerCar");
        return store.addIntentionedCar(store.newCarOwner(sent, INTENTIONED), sent).deepCopy();
    }

    /** Replaces the car's choices and figures, found by customerCar.id (its ex by intentionedCustomerCarEx.id). */
    private JsonElement modifyCar(StubRequest r) {
        JsonObject sent = json(r, "intentionedCustomerCar"), car = part(sent, "customerCar");
        JsonObject stored = store.storedCar(store.intentionedCars, car, "意向车型不存在");
        JsonObject fresh = new JsonObject();
        fresh.add("customerCar", car.deepCopy());
        fresh.add("intentionedCustomerCarEx", part(sent, "intentionedCustomerCarEx").deepCopy());
        return store.replaceCar(store.intentionedCars, stored, fresh, store::addIntentionedCar).deepCopy();
    }

    /** Stores the record and returns it with its id and createtime. */
    private JsonElement addFollowUp(StubRequest r) {
        JsonObject sent = json(r, "followUpRecord");
        JsonObject c = store.customer(str(sent, "customerId"));
        if (!r.opt("caId").isEmpty() && !r.opt("caId").equals(str(c, "caId"))) throw new Fail(1, "无权跟进该客户");
        return store.addFollowUp(c, sent).deepCopy();
    }

    private JsonElement followUps(StubRequest r) {
        String id = r.need("customerId");
        store.customer(id);
        return store.followUpsOf(id);
    }

    /** The intended customer (holdedCustomer.customer.id) becomes held, with the given car (and its stock car). */
    private JsonElement toHolded(StubRequest r) {
        JsonObject sent = json(r, "holdedCustomer"), car = json(r, "holdedCustomerCar");
        JsonObject c = movable(r, part(sent, "customer"));
        JsonObject ex = part(sent, "holdedCustomerEx").deepCopy();
        if (!ex.has("isWantedAddCar")) ex.addProperty("isWantedAddCar", false);
        store.checkCar(part(car, "customerCar"));
        String stockId = str(part(car, "holdedCustomerCarEx"), "stockId");
        if (!stockId.isEmpty() && !"待售".equals(str(store.stock(stockId), "carState"))) throw new Fail(1, "该车辆已售出");
        store.updateCustomer(c, part(sent, "customer"));
        store.move(c, HOLDED, ex);
        store.addHoldedCar(str(c, "id"), car);
        return store.view(c);
    }

    /** The intended customer (failedCustomer.customer.id) becomes lost, with the reason and the car bought elsewhere. */
    private JsonElement toFailed(StubRequest r) {
        JsonObject sent = json(r, "failedCustomer"), car = json(r, "failedCustomerCar");
        JsonObject c = movable(r, part(sent, "customer"));
        JsonObject ex = part(sent, "failedCustomerEx").deepCopy();
        if (str(ex, "failedReason").isEmpty()) ex.addProperty("failedReason", store.staticName("failedReasons", num(ex, "failedReasonId")));
        if (num(ex, "failedTime") == 0) ex.addProperty("failedTime", System.currentTimeMillis());
        store.updateCustomer(c, part(sent, "customer"));
        store.move(c, FAILED, ex);
        store.addFailedCar(str(c, "id"), car);
        return store.view(c);
    }

    private JsonObject movable(StubRequest r, JsonObject customer) {
        String caId = r.need("caId");
        JsonObject c = store.customer(str(customer, "id"), INTENTIONED);
        if (!caId.equals(str(c, "caId"))) throw new Fail(1, "无权修改该客户");
        return c;
    }
}
