// Part of the stand-in for the app's servers (the company's CA server), which can't be had.
// The home page's endpoints over CustomerStore, which they only read: a day's follow-up tasks and the stock
// counted by brand, model, config and colour.
package com.talvevo.carsaleassistant.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvevo.carsaleassistant.stub.StubRequest.Fail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.talvevo.carsaleassistant.stub.HeldLostEndpoints.FOR_SALE;
import static com.talvevo.carsaleassistant.stub.StubServer.bool;
import static com.talvevo.carsaleassistant.stub.StubServer.num;
import static com.talvevo.carsaleassistant.stub.StubServer.str;

final class HomeEndpoints {

    private final CustomerStore store;

    HomeEndpoints(CustomerStore store) {
        this.store = store;
        store.routes.put("/ca/query/needfollowup/customer", this::needFollowUp);
        store.routes.put("/ca/query/stock/group", this::stockGroups);
    }

    /**
     * A bare array of {customer, state}, earliest first: the salesperson's customers of all three kinds with a
     * follow-up planned in [beginTime, endTime], planned by their next follow-up time or by the next time of one of
     * their follow-up records (so a customer followed up since stays on that day). The customer's nextFollowUpTime
     * is the time planned in the window; state is whether a follow-up record of the customer was made in it.
     */
    private JsonElement needFollowUp(StubRequest r) {
        String caId = r.need("caId");
        store.user(caId);
        long begin = r.number("beginTime", -1), end = r.number("endTime", -1);
        if (begin < 0 || end < begin) throw new Fail(1, "查询时间段错误");
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject c : store.customers) {
            if (!caId.equals(str(c, "caId"))) continue;
            String id = str(c, "id");
            long planned = within(num(c, "nextFollowUpTime"), begin, end) ? num(c, "nextFollowUpTime") : 0;
            boolean done = false;
            for (JsonObject f : store.followUps) {
                if (!id.equals(str(f, "customerId"))) continue;
                long next = num(f, "nextTime");
                if (within(next, begin, end) && (planned == 0 || next < planned)) planned = next;
                done |= within(num(f, "createtime"), begin, end);
            }
            if (planned == 0) continue;
            JsonObject task = new JsonObject(), customer = c.deepCopy();
            customer.addProperty("nextFollowUpTime", planned);
            task.add("customer", customer);
            task.addProperty("state", done);
            tasks.add(task);
        }
        tasks.sort(Comparator.comparingLong(t -> num(t.getAsJsonObject("customer"), "nextFollowUpTime")));
        JsonArray out = new JsonArray();
        tasks.forEach(out::add);
        return out;
    }

    private static boolean within(long time, long begin, long end) {
        return time > 0 && time >= begin && time <= end;
    }

    /**
     * Page of StockDTO {carBrandId/Name, carModelId/Name, carConfigId/Name, colorId, colorName, count}: the cars for
     * sale of the salesperson's company that match the brand, model, config and colour ids sent, counted by those
     * four, in id order.
     */
    private JsonElement stockGroups(StubRequest r) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        store.companyStocks(r, s -> FOR_SALE.equals(str(s, "carState")) && !bool(s, "isDelete")).stream()
                .sorted(Comparator.comparingLong((JsonObject s) -> num(s, "carBrandId"))
                        .thenComparingLong(s -> num(s, "carModelId")).thenComparingLong(s -> num(s, "carConfigId"))
                        .thenComparingLong(s -> num(s, "colorId")))
                .forEach(s -> {
                    String key = num(s, "carBrandId") + "/" + num(s, "carModelId") + "/" + num(s, "carConfigId") + "/"
                            + num(s, "colorId");
                    JsonObject g = groups.computeIfAbsent(key, k -> group(s));
                    g.addProperty("count", num(g, "count") + 1);
                });
        return CustomerStore.page(new ArrayList<>(groups.values()), r, JsonObject::deepCopy);
    }

    /** A group of the stock car's brand, model, config and colour, with their names and no cars counted yet. */
    private JsonObject group(JsonObject s) {
        JsonObject g = new JsonObject();
        g.addProperty("carBrandId", num(s, "carBrandId"));
        g.addProperty("carBrandName", store.staticName("carBrands", num(s, "carBrandId")));
        g.addProperty("carModelId", num(s, "carModelId"));
        g.addProperty("carModelName", store.staticName("carModels", num(s, "carModelId")));
        g.addProperty("carConfigId", num(s, "carConfigId"));
        g.addProperty("carConfigName", store.staticName("carConfigs", num(s, "carConfigId")));
        g.addProperty("colorId", num(s, "colorId"));
        g.addProperty("colorName", store.staticName("carColors", num(s, "colorId")));
        g.addProperty("count", 0);
        return g;
    }
}
