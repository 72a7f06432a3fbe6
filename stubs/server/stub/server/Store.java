// Stand-in for the restaurant dashboard / identity server: its state (seed data, codes, tokens) and every REST route.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Store {
    /** A pending order times out this long after it was placed (the app's alert counts 5 minutes too). */
    static final long TIMEOUT_MS = 5 * 60_000L;
    static final int PENDING = 1, ACCEPTED = 2, REJECTED = 3, CANCELED = 4, TIMED_OUT = 5, READY = 6, CANCELED_BY_CLIENT = 9;
    private static final String[] RESTAURANT_STATUSES = {"closed", "open", "busy"};
    private static final int OTP_LIMIT = 5;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final StubServer server;
    List<JsonObject> users, customers, categories, restaurants, employments, reasons, transactions, menuCategories, values, options, items, orders;
    private JsonObject balances;
    private final List<JsonObject> updateRequests = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    private final Map<String, List<Long>> otpTimes = new HashMap<>();
    private final Map<String, Long> deadlines = new HashMap<>();
    private final Map<String, JsonObject> deviceTokens = new HashMap<>();
    private int seq;

    Store(StubServer server) {
        this.server = server;
        reset();
    }

    /** Loads the seed again and forgets codes, tokens and everything the app changed. */
    synchronized void reset() {
        JsonObject seed;
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/stub/seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stub/seed.json is not readable", e);
        }
        users = list(seed, "users"); customers = list(seed, "customers"); categories = list(seed, "categories");
        restaurants = list(seed, "restaurants"); employments = list(seed, "employments"); reasons = list(seed, "cancel_reasons");
        transactions = list(seed, "transactions"); menuCategories = list(seed, "menu_categories"); values = list(seed, "values");
        options = list(seed, "options"); items = list(seed, "items");
        balances = seed.getAsJsonObject("balances");
        for (JsonObject o : Stream.concat(restaurants.stream(), items.stream()).collect(Collectors.toList())) {
            String id = (o.has("item_id") ? o.get("item_id") : o.get("restaurant_id")).getAsString();
            if (o.get("image_url").isJsonNull()) o.addProperty("image_url", server.imageUrl("seed-" + id + ".png"));
        }
        tokens.clear(); codes.clear(); otpTimes.clear(); deadlines.clear(); deviceTokens.clear(); updateRequests.clear();
        orders = new ArrayList<>();
        seq = 100;
        long now = System.currentTimeMillis();
        for (JsonObject s : list(seed, "orders")) {
            orders.add(newOrder(s.get("r").getAsString(), s.get("customer").getAsString(), s.getAsJsonArray("items"),
                    now - s.get("age").getAsLong() * 60_000L, s.get("status").getAsInt(),
                    s.has("delivery_option") ? s.get("delivery_option").getAsInt() : 1, s.has("note") ? s.get("note").getAsString() : null, TIMEOUT_MS));
        }
    }

    // ---------------------------------------------------------------- identity

    synchronized JsonElement otp(StubServer.Req r) {
        String mobile = r.json().get("mobile_number").getAsString();
        JsonObject user = userByMobile(mobile);
        if (user == null) throw new StubServer.HttpError(400, "No account for this mobile number");
        long now = System.currentTimeMillis();
        List<Long> times = otpTimes.computeIfAbsent(user.get("user_id").getAsString(), k -> new ArrayList<>());
        times.removeIf(t -> t < now - 10 * 60_000L);
        if (times.size() >= OTP_LIMIT) throw new StubServer.HttpError(429, "Too many codes requested, try again later");
        times.add(now);
        String code = String.format(Locale.US, "%04d", random.nextInt(10_000));
        codes.put(norm(mobile), code);
        // Unlike a real one-time-code service, which texts the code to the phone, this stub sends
        // no SMS and only prints the code to standard output, so whoever drives the app reads the
        // four digits from the stub's console.
        System.out.println("SMS to " + mobile + ": your Lemon code is " + code);
        return obj("success", true);
    }

    synchronized JsonElement mobileLogin(StubServer.Req r) {
        JsonObject body = r.json();
        String mobile = body.get("mobile_number").getAsString();
        JsonObject user = userByMobile(mobile);
        String code = codes.get(norm(mobile));
        if (user == null || code == null || !code.equals(body.get("code").getAsString())) throw new StubServer.HttpError(400, "Invalid code");
        codes.remove(norm(mobile));
        String token = "tok-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        tokens.put(token, user.get("user_id").getAsString());
        return obj("user", user, "access_token", token);
    }

    synchronized JsonElement logout(StubServer.Req r) {
        String token = bearer(r);
        if (token == null || tokens.remove(token) == null) throw new StubServer.HttpError(401, "Unauthorized");
        server.disconnect(token);
        return null;
    }

    /** The user of a live token, or null. */
    synchronized JsonObject userOf(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find(users, "user_id", id);
    }

    /** Whether the user works for the restaurant with its notifications on. */
    synchronized boolean notifies(String userId, String restaurantId) {
        return filter(employments, "user_id", userId).stream()
                .anyMatch(e -> e.get("restaurant_id").getAsString().equals(restaurantId) && e.get("enable_notification").getAsBoolean());
    }

    static String bearer(StubServer.Req r) {
        String h = r.header("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
    }

    // ---------------------------------------------------------------- routes

    void routes(StubServer s) {
        s.on("POST", "auth/otp", false, this::otp);
        s.on("POST", "auth/mobile_login", false, this::mobileLogin);
        s.on("DELETE", "auth/logout", false, this::logout);
        s.on("POST", "device_tokens", true, r -> { synchronized (this) { deviceTokens.put(r.userId(), r.json()); } return null; });
        String rd = "restaurant_dashboard/";
        s.on("GET", rd + "my_restaurants", true, this::myRestaurants);
        s.on("PUT", rd + "my_restaurants", true, this::setAvailability);
        s.on("GET", rd + "restaurant_statuses/{id}", true, r -> restaurantStatus(restaurant(r.p(1))));
        s.on("PUT", rd + "restaurant_statuses/{id}/(open|busy|close)", true, r -> setRestaurantStatus(r.p(1), r.p(2)));
        s.on("GET", rd + "restaurants/{id}", true, r -> restaurantJson(restaurant(r.p(1))));
        s.on("PUT", rd + "restaurants/{id}", true, this::updateRestaurant);
        s.on("GET", rd + "categories", true, r -> arr(categories));
        s.on("GET", rd + "cancel_reasons", true, r -> arr(reasons));
        s.on("GET", rd + "balances", true, r -> obj("balance", balances.get(restaurant(r.q("restaurant_id")).get("restaurant_id").getAsString())));
        s.on("GET", rd + "balances/transactions", true, r -> page(r, filter(transactions, "restaurant_id", r.q("restaurant_id"))));
        s.on("GET", rd + "orders", true, this::listOrders);
        s.on("GET", rd + "orders/completed", true, this::listOrders);
        s.on("GET", rd + "orders/{id}", true, r -> order(r.p(1)));
        s.on("PUT", rd + "orders/{id}/(viewed|accept|reject|cancel|ready)", true, this::orderAction);
        s.on("GET", rd + "menu_categories", true, r -> sorted(filter(menuCategories, "restaurant_id", r.q("restaurant_id")), "order"));
        s.on("POST", rd + "menu_categories", true, this::addCategory);
        s.on("PUT", rd + "menu_categories/sort_categories", true, this::sortCategories);
        s.on("PUT", rd + "menu_categories/{id}", true, this::renameCategory);
        s.on("DELETE", rd + "menu_categories/{id}", true, this::deleteCategory);
        s.on("GET", rd + "items", true, this::listItems);
        s.on("POST", rd + "items", true, r -> saveItem(r, null));
        s.on("PUT", rd + "items/{id}", true, r -> saveItem(r, r.p(1)));
        s.on("DELETE", rd + "items/{id}", true, r -> remove(items, "item_id", r.p(1)));
        s.on("PUT", rd + "items/{id}/visibility/(hidden|visible)", true, this::setItemVisibility);
        s.on("GET", rd + "options", true, r -> listOptions(r));
        s.on("POST", rd + "options", true, r -> saveOption(r, null));
        s.on("PUT", rd + "options/{id}", true, r -> saveOption(r, r.p(1)));
        s.on("DELETE", rd + "options/{id}", true, r -> deleteOption(r.p(1)));
        s.on("GET", rd + "values", true, r -> arr(filter(values, "restaurant_id", r.q("restaurant_id")).stream()
                .filter(visibility(r.q("filter"))).collect(Collectors.toList())));
        s.on("POST", rd + "values", true, r -> saveValue(r, null));
        s.on("PUT", rd + "values/{id}", true, r -> saveValue(r, r.p(1)));
        s.on("DELETE", rd + "values/{id}", true, r -> deleteValue(r.p(1)));
        s.on("POST", rd + "menu_update_requests", true, this::menuUpdateRequest);
        s.on("GET", "_control/menu_update_requests", false, r -> { synchronized (this) { return obj("requests", arr(updateRequests)); } });
    }

    // ---------------------------------------------------------------- restaurants

    private synchronized JsonElement myRestaurants(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject e : filter(employments, "user_id", r.userId())) {
            JsonObject row = e.deepCopy();
            row.add("user", r.user());
            row.add("restaurant", restaurantJson(restaurant(e.get("restaurant_id").getAsString())));
            out.add(row);
        }
        return out;
    }

    /** current_restaurant true makes this the user's only current restaurant. */
    private synchronized JsonElement setAvailability(StubServer.Req r) {
        JsonObject body = r.json();
        String rid = body.get("restaurant_id").getAsString();
        JsonObject mine = filter(employments, "user_id", r.userId()).stream().filter(e -> rid.equals(e.get("restaurant_id").getAsString()))
                .findFirst().orElseThrow(() -> new StubServer.HttpError(404, "You do not work for this restaurant"));
        boolean current = body.get("current_restaurant").getAsBoolean();
        if (current) filter(employments, "user_id", r.userId()).forEach(e -> e.addProperty("current_restaurant", false));
        mine.addProperty("current_restaurant", current);
        mine.addProperty("enable_notification", body.get("enable_notification").getAsBoolean());
        return null;
    }

    private JsonObject restaurant(String id) {
        JsonObject r = find(restaurants, "restaurant_id", id);
        if (r == null) throw new StubServer.HttpError(404, "Restaurant not found");
        return r;
    }

    private synchronized JsonObject restaurantJson(JsonObject r) {
        JsonObject out = r.deepCopy();
        out.add("category", find(categories, "category_id", r.get("category_id").getAsString()));
        return out;
    }

    private static JsonObject restaurantStatus(JsonObject r) {
        int id = r.get("status_id").getAsInt();
        return obj("status_id", id, "name", RESTAURANT_STATUSES[id]);
    }

    private synchronized JsonElement setRestaurantStatus(String id, String status) {
        restaurant(id).addProperty("status_id", status.equals("close") ? 0 : status.equals("open") ? 1 : 2);
        return null;
    }

    private synchronized JsonElement updateRestaurant(StubServer.Req r) {
        JsonObject rest = restaurant(r.p(1));
        Map<String, String> f = texts(r.parts());
        copy(f, rest, "address", "phone", "name_ar", "name_en", "branch_name_ar", "branch_name_en", "descriptions_ar", "descriptions_en", "parent_restaurant_id");
        if (!blank(f.get("category_id")) && find(categories, "category_id", f.get("category_id")) == null) throw new StubServer.HttpError(400, "Unknown category");
        for (String k : new String[]{"category_id", "currency_id", "latitude", "longitude"}) {
            if (!blank(f.get(k))) rest.add(k, new JsonPrimitive(new BigDecimal(f.get(k))));
        }
        for (StubServer.Part p : r.parts()) if (p.filename() != null) rest.addProperty("image_url", server.saveImage(p.data()));
        return null;
    }

    // ---------------------------------------------------------------- orders

    /** Builds an order as the dashboard lists it; each line takes the first value of each of its item's options. */
    synchronized JsonObject newOrder(String rid, String customerId, JsonArray lines, long created, int status, int deliveryOption, String note, long timerMs) {
        JsonObject rest = restaurant(rid), customer = find(customers, "user_id", customerId);
        String id = "LF" + format("yyyyMMddHHmm", created) + (++seq);
        String at = iso(created);
        JsonArray orderItems = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement le : lines) {
            JsonObject item = find(items, "item_id", le.getAsJsonArray().get(0).getAsString());
            int qty = le.getAsJsonArray().get(1).getAsInt();
            BigDecimal unit = item.get("price").getAsBigDecimal();
            JsonArray optionValues = new JsonArray();
            for (JsonElement oe : item.getAsJsonArray("options")) {
                JsonArray ids = oe.getAsJsonObject().getAsJsonArray("values");
                JsonObject o = find(options, "option_id", oe.getAsJsonObject().get("option_id").getAsString());
                if (ids.size() == 0 || o == null) continue;
                JsonObject v = find(values, "value_id", ids.get(0).getAsString());
                unit = unit.add(v.get("price").getAsBigDecimal());
                optionValues.add(obj("option", pick(o, "restaurant_id", "option_id", "name_en", "name_ar", "type", "min", "max"),
                        "values", arr(List.of(pick(v, "restaurant_id", "value_id", "name_en", "name_ar", "price")))));
            }
            BigDecimal line = unit.multiply(BigDecimal.valueOf(qty));
            total = total.add(line);
            orderItems.add(obj("order_id", id, "item_id", item.get("item_id"), "qty", qty,
                    "item", pick(item, "restaurant_id", "category_id", "item_id", "name_en", "name_ar", "price", "descriptions_en", "descriptions_ar"),
                    "item_values_price", line, "restaurant_item_values_amount_due", line, "option_values", optionValues, "created_at", at, "updated_at", at));
        }
        BigDecimal delivery = BigDecimal.valueOf(15), zero = BigDecimal.ZERO;
        double lat = rest.get("latitude").getAsDouble(), lon = rest.get("longitude").getAsDouble();
        JsonObject o = obj("order_id", id, "status_id", status, "user_id", customerId, "user", customer, "restaurant_id", rid, "car_type_id", 1,
                "pick_up_latitude", lat, "pick_up_longitude", lon, "drop_off_latitude", lat + 0.012, "drop_off_longitude", lon + 0.009,
                "order_price", total, "restaurant_order_amount_due", total, "delivery_price", delivery, "total_price", total.add(delivery),
                "paid_cash", total.add(delivery), "paid_balance", zero, "paid_promo", zero, "promo_code", null, "driver_id", status >= 7 && status <= 8 ? "D77" : null,
                "completed_by_restaurant", status >= READY && status <= 8, "created_at", at, "updated_at", at, "orders_items", orderItems,
                "delivery_option", deliveryOption, "estimated_ready_at", null, "user_note", note, "restaurant_delivery_offer_cost", zero,
                "restaurant_delivery_promo_code_cost", zero, "restaurant_order_promo_code_cost", zero, "restaurant_order_offer_cost", zero);
        deadlines.put(id, created + timerMs);
        return o;
    }

    /** Places an order as a customer would (control route): two of the restaurant's visible items; a closed restaurant takes none. */
    synchronized JsonObject placeOrder(String rid, int deliveryOption, long timerMs) {
        if (restaurant(rid).get("status_id").getAsInt() == 0) throw new StubServer.HttpError(400, "The restaurant is closed");
        JsonArray lines = new JsonArray();
        for (JsonObject item : filter(items, "restaurant_id", rid)) {
            if (item.get("visible").getAsInt() == 1 && lines.size() < 2) lines.add(arr(List.of(item.get("item_id"), new JsonPrimitive(lines.size() + 1))));
        }
        if (lines.size() == 0) throw new StubServer.HttpError(400, "The restaurant has no visible items");
        JsonObject o = newOrder(rid, customers.get(seq % customers.size()).get("user_id").getAsString(), lines,
                System.currentTimeMillis(), PENDING, deliveryOption, null, timerMs);
        orders.add(o);
        return o;
    }

    /** A customer cancels (control route) a pending, accepted or ready order: it is set to CANCELED_BY_CLIENT. */
    synchronized JsonObject cancelByCustomer(String id) {
        JsonObject o = order(id);
        int status = o.get("status_id").getAsInt();
        if (status != PENDING && status != ACCEPTED && status != READY) throw new StubServer.HttpError(400, "This order can not be canceled");
        setStatus(o, CANCELED_BY_CLIENT);
        return o;
    }

    /** The order's dispatch as the socket's new_order event carries it (OrderMessageParser). */
    synchronized Map<String, Object> dispatch(JsonObject o) {
        Map<String, Object> m = new HashMap<>();
        m.put("dispatch_type", "restaurant_dispatch");
        m.put("order_id", o.get("order_id").getAsString());
        m.put("status_id", o.get("status_id").getAsInt());
        m.put("user_id", o.get("user_id").getAsString());
        m.put("created_at", o.get("created_at").getAsString());
        m.put("order_price", o.get("order_price").getAsDouble());
        m.put("orders_items", gson.toJson(StubServer.localize(o.get("orders_items").deepCopy(), "en")));
        m.put("timer_ms", Math.max(0, deadlines.getOrDefault(o.get("order_id").getAsString(), 0L) - System.currentTimeMillis()));
        return m;
    }

    synchronized JsonObject order(String id) {
        JsonObject o = find(orders, "order_id", id);
        if (o == null) throw new StubServer.HttpError(404, "Order not found");
        timeOut(o);
        return o;
    }

    /** A pending order past its deadline has timed out. */
    private void timeOut(JsonObject o) {
        Long deadline = deadlines.get(o.get("order_id").getAsString());
        if (o.get("status_id").getAsInt() == PENDING && deadline != null && System.currentTimeMillis() > deadline) {
            o.addProperty("status_id", TIMED_OUT);
            o.addProperty("updated_at", iso(deadline));
        }
    }

    private void setStatus(JsonObject o, int status) {
        o.addProperty("status_id", status);
        o.addProperty("updated_at", iso(System.currentTimeMillis()));
    }

    /** orders by status_id (or all), orders/completed: those the restaurant completed; newest first, paged. */
    private synchronized JsonElement listOrders(StubServer.Req r) {
        List<JsonObject> list = filter(orders, "restaurant_id", r.q("restaurant_id"));
        list.forEach(this::timeOut);
        String status = r.q("status_id");
        boolean completed = r.path().endsWith("/completed");
        list.removeIf(o -> completed ? !o.get("completed_by_restaurant").getAsBoolean()
                : status != null && !status.equals(o.get("status_id").getAsString()));
        list.sort(Comparator.comparing((JsonObject o) -> o.get("created_at").getAsString()).reversed());
        return page(r, list);
    }

    private synchronized JsonElement orderAction(StubServer.Req r) {
        JsonObject o = order(r.p(1));
        int status = o.get("status_id").getAsInt();
        switch (r.p(2)) {
            case "viewed":
                return null;
            case "accept":
                if (status == TIMED_OUT) throw new StubServer.HttpError(400, "The order has timed out");
                if (status != PENDING) throw new StubServer.HttpError(400, "The order is no longer pending");
                JsonElement readyAt = r.json().get("estimated_ready_at");
                if (readyAt != null && !readyAt.isJsonNull() && !readyAt.getAsString().isEmpty()) o.add("estimated_ready_at", readyAt);
                setStatus(o, ACCEPTED);
                return null;
            case "ready":
                if (status != ACCEPTED) throw new StubServer.HttpError(400, "Only an accepted order can be made ready");
                setStatus(o, READY);
                o.addProperty("completed_by_restaurant", true);
                return null;
            default: // reject (a pending order) or cancel (a pending, accepted or ready one), with a reason
                boolean reject = r.p(2).equals("reject");
                if (reject ? status != PENDING : status != PENDING && status != ACCEPTED && status != READY) {
                    throw new StubServer.HttpError(400, reject ? "Only a pending order can be rejected" : "This order can not be canceled");
                }
                JsonElement reason = r.json().get("reason_id");
                if (reason == null || reason.isJsonNull() || find(reasons, "id", reason.getAsString()) == null) {
                    throw new StubServer.HttpError(400, "Choose a cancel reason");
                }
                o.add("cancel_reason_id", reason);
                setStatus(o, reject ? REJECTED : CANCELED);
                return null;
        }
    }

    // ---------------------------------------------------------------- menu

    private synchronized JsonElement addCategory(StubServer.Req r) {
        JsonObject b = r.json();
        String rid = restaurant(b.get("restaurant_id").getAsString()).get("restaurant_id").getAsString();
        JsonObject c = obj("category_id", nextId(menuCategories, "category_id"), "restaurant_id", rid, "name_en", b.get("name_en"),
                "name_ar", b.get("name_ar"), "order", filter(menuCategories, "restaurant_id", rid).size() + 1);
        menuCategories.add(c);
        return c;
    }

    private synchronized JsonElement renameCategory(StubServer.Req r) {
        JsonObject c = found(menuCategories, "category_id", r.p(1)), b = r.json();
        copyJson(b, c, "name_en", "name_ar");
        return null;
    }

    /** Deleting a category deletes its items. */
    private synchronized JsonElement deleteCategory(StubServer.Req r) {
        remove(menuCategories, "category_id", r.p(1));
        items.removeIf(i -> i.get("category_id").getAsString().equals(r.p(1)));
        return null;
    }

    /** categories holds the restaurant's category ids in their new order. */
    private synchronized JsonElement sortCategories(StubServer.Req r) {
        JsonArray ids = r.json().getAsJsonArray("categories");
        for (int i = 0; i < ids.size(); i++) found(menuCategories, "category_id", ids.get(i).getAsString()).addProperty("order", i + 1);
        return null;
    }

    private synchronized JsonElement listItems(StubServer.Req r) {
        List<JsonObject> list = filter(items, "restaurant_id", r.q("restaurant_id"));
        if (r.q("category_id") != null) list.removeIf(i -> !i.get("category_id").getAsString().equals(r.q("category_id")));
        JsonArray out = new JsonArray();
        list.forEach(i -> out.add(itemJson(i)));
        return out;
    }

    /** An item's options hold the values chosen for it, each marked checked. */
    private JsonObject itemJson(JsonObject item) {
        JsonObject out = item.deepCopy();
        JsonArray opts = new JsonArray();
        for (JsonElement e : item.getAsJsonArray("options")) {
            String oid = e.getAsJsonObject().get("option_id").getAsString();
            JsonObject o = find(options, "option_id", oid);
            if (o == null) continue;
            JsonArray vals = new JsonArray();
            for (JsonElement vid : e.getAsJsonObject().getAsJsonArray("values")) {
                JsonObject v = find(values, "value_id", vid.getAsString());
                if (v == null) continue;
                JsonObject vj = v.deepCopy();
                vj.add("option_values", obj("id", vals.size() + 1, "value_id", vid, "option_id", oid, "checked", true));
                vals.add(vj);
            }
            JsonObject oj = optionJson(o);
            oj.add("values", vals);
            opts.add(oj);
        }
        out.add("options", opts);
        return out;
    }

    /** Multipart add (item_id null) or edit: text parts as ItemMultipartFormDataFactory names them, a "file" part for the photo. */
    private synchronized JsonElement saveItem(StubServer.Req r, String id) {
        Map<String, String> f = texts(r.parts());
        JsonObject item = id != null ? found(items, "item_id", id) : obj("item_id", "I" + (nextNumber(items, "item_id")),
                "restaurant_id", restaurant(f.get("restaurant_id")).get("restaurant_id"), "category_id", 0, "image_url", null,
                "preparation_duration", 0, "available", 1, "visible", 1, "options", new JsonArray());
        copy(f, item, "name_ar", "name_en", "descriptions_en", "descriptions_ar");
        for (String k : new String[]{"category_id", "price", "preparation_duration"}) {
            if (!blank(f.get(k))) item.add(k, new JsonPrimitive(new BigDecimal(f.get(k))));
        }
        for (String k : new String[]{"visible", "available"}) if (!blank(f.get(k))) item.addProperty(k, f.get(k).equals("true") ? 1 : 0);
        if (!blank(f.get("options"))) item.add("options", new JsonParser().parse(f.get("options")));
        if (find(menuCategories, "category_id", item.get("category_id").getAsString()) == null) throw new StubServer.HttpError(400, "Choose a category");
        for (StubServer.Part p : r.parts()) if (p.filename() != null) item.addProperty("image_url", server.saveImage(p.data()));
        if (id == null) items.add(item);
        return id == null ? itemJson(item) : null;
    }

    private synchronized JsonElement setItemVisibility(StubServer.Req r) {
        found(items, "item_id", r.p(1)).addProperty("visible", r.p(2).equals("visible") ? 1 : 0);
        return null;
    }

    /** filter: public, private, or anything else for all. */
    private static Predicate<JsonObject> visibility(String filter) {
        return o -> filter == null || !(filter.equals("public") || filter.equals("private"))
                || o.get("public").getAsBoolean() == filter.equals("public");
    }

    private synchronized JsonElement listOptions(StubServer.Req r) {
        JsonArray out = new JsonArray();
        filter(options, "restaurant_id", r.q("restaurant_id")).stream().filter(visibility(r.q("filter"))).forEach(o -> out.add(optionJson(o)));
        return out;
    }

    /** Option's restaurant_id key is left out: the app's menu Option reads that key into a Date. */
    private JsonObject optionJson(JsonObject o) {
        JsonObject out = o.deepCopy();
        out.remove("restaurant_id");
        JsonArray vals = new JsonArray();
        for (JsonElement vid : o.getAsJsonArray("values")) {
            JsonObject v = find(values, "value_id", vid.getAsString());
            if (v != null) vals.add(v);
        }
        out.add("values", vals);
        return out;
    }

    private synchronized JsonElement saveOption(StubServer.Req r, String id) {
        JsonObject b = r.json();
        JsonObject o = id != null ? found(options, "option_id", id) : obj("option_id", "O" + nextNumber(options, "option_id"),
                "restaurant_id", restaurant(b.get("restaurant_id").getAsString()).get("restaurant_id"), "values", new JsonArray());
        copyJson(b, o, "name_en", "name_ar", "type", "min", "max", "public", "available", "visible");
        if (id == null) options.add(o);
        return id == null ? optionJson(o) : null;
    }

    /** Deleting an option takes it off the items too. */
    private synchronized JsonElement deleteOption(String id) {
        remove(options, "option_id", id);
        for (JsonObject i : items) {
            JsonArray kept = new JsonArray();
            i.getAsJsonArray("options").forEach(e -> { if (!e.getAsJsonObject().get("option_id").getAsString().equals(id)) kept.add(e); });
            i.add("options", kept);
        }
        return null;
    }

    private synchronized JsonElement saveValue(StubServer.Req r, String id) {
        JsonObject b = r.json();
        JsonObject v = id != null ? found(values, "value_id", id) : obj("value_id", "V" + nextNumber(values, "value_id"),
                "restaurant_id", restaurant(b.get("restaurant_id").getAsString()).get("restaurant_id"), "available", true, "visible", true);
        copyJson(b, v, "name_en", "name_ar", "public", "available", "visible");
        if (b.has("price") && !b.get("price").isJsonNull()) {
            try {
                v.add("price", new JsonPrimitive(new BigDecimal(b.get("price").getAsString())));
            } catch (NumberFormatException e) {
                throw new StubServer.HttpError(400, "The price is not a number");
            }
        }
        if (id == null) values.add(v);
        return id == null ? v : null;
    }

    /** Deleting a value takes it off the options and items too. */
    private synchronized JsonElement deleteValue(String id) {
        remove(values, "value_id", id);
        JsonPrimitive vid = new JsonPrimitive(id);
        options.forEach(o -> o.getAsJsonArray("values").remove(vid));
        items.forEach(i -> i.getAsJsonArray("options").forEach(e -> e.getAsJsonObject().getAsJsonArray("values").remove(vid)));
        return null;
    }

    private synchronized JsonElement menuUpdateRequest(StubServer.Req r) {
        Map<String, String> f = texts(r.parts());
        JsonArray files = new JsonArray();
        for (StubServer.Part p : r.parts()) if ("file".equals(p.name()) && p.filename() != null) files.add(server.saveImage(p.data()));
        if (files.size() == 0) throw new StubServer.HttpError(400, "Attach at least one photo");
        JsonObject req = obj("id", updateRequests.size() + 1, "restaurant_id", restaurant(f.get("restaurant_id")).get("restaurant_id"),
                "files", files, "created_at", iso(System.currentTimeMillis()));
        updateRequests.add(req);
        System.out.println("Menu update request: " + req);
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject userByMobile(String mobile) {
        return users.stream().filter(u -> norm(u.get("mobile").getAsString()).equals(norm(mobile))).findFirst().orElse(null);
    }

    /** The last 9 digits, so 0912345601, 912345601 and +249912345601 are one number. */
    static String norm(String mobile) {
        String d = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return d.length() > 9 ? d.substring(d.length() - 9) : d;
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        return list.stream().filter(o -> o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)).findFirst().orElse(null);
    }

    private static JsonObject found(List<JsonObject> list, String key, String value) {
        JsonObject o = find(list, key, value);
        if (o == null) throw new StubServer.HttpError(404, "Not found: " + key + " " + value);
        return o;
    }

    private static JsonElement remove(List<JsonObject> list, String key, String value) {
        list.remove(found(list, key, value));
        return null;
    }

    private static List<JsonObject> filter(List<JsonObject> list, String key, String value) {
        return list.stream().filter(o -> o.get(key).getAsString().equals(value)).collect(Collectors.toList());
    }

    private static JsonArray sorted(List<JsonObject> list, String key) {
        list.sort(Comparator.comparingInt(o -> o.get(key).getAsInt()));
        return arr(list);
    }

    private static int nextId(List<JsonObject> list, String key) {
        return list.stream().mapToInt(o -> o.get(key).getAsInt()).max().orElse(0) + 1;
    }

    private static int nextNumber(List<JsonObject> list, String key) {
        return list.stream().mapToInt(o -> Integer.parseInt(o.get(key).getAsString().substring(1))).max().orElse(0) + 1;
    }

    /** page_size items from page page_number (0 the first page, as the app's presenters count); all when page_size is absent. */
    private static JsonArray page(StubServer.Req r, List<JsonObject> list) {
        if (r.q("page_size") == null) return arr(list);
        int size = Integer.parseInt(r.q("page_size")), number = r.q("page_number") == null ? 0 : Integer.parseInt(r.q("page_number"));
        int from = Math.min(list.size(), Math.max(0, number) * size);
        return arr(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static Map<String, String> texts(List<StubServer.Part> parts) {
        Map<String, String> out = new HashMap<>();
        for (StubServer.Part p : parts) if (p.filename() == null) out.put(p.name(), new String(p.data(), StandardCharsets.UTF_8));
        return out;
    }

    /** Copies the given text parts that were sent (an empty text or "null" is not). */
    private static void copy(Map<String, String> from, JsonObject to, String... keys) {
        for (String k : keys) if (!blank(from.get(k))) to.addProperty(k, from.get(k));
    }

    private static void copyJson(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k));
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty() || s.equals("null");
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (o.has(k)) out.add(k, o.get(k));
        return out;
    }

    static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE : new Gson().toJsonTree(v));
        }
        return o;
    }

    static String iso(long millis) {
        return format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", millis);
    }

    private static String format(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }
}
