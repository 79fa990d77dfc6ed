// Stand-in for the app's backend server (see Backend); not part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The restaurant of the logged-in vendor's business (its parent_service_provider_id): menu
 * categories, subcategories and products, customers' food orders, table settings and table
 * bookings, kept in data/restaurant.json. New menu items wait for approval ("0"); no one approves
 * here, so only the seeded items are approved. Edits of an approved item are kept as its pending
 * edit request beside the approved values. Orders and bookings come from customers (the seed);
 * the vendor moves them on. Their dates are "days_from_today" from the day the server runs.
 */
public final class RestaurantApi {

    /** The keys of one kind of menu item. */
    private static final class Kind {
        final String list, answer, label, id, name, image, status, editId, editName, editImage;
        /** Form fields copied as they are, and the pending-edit key of each (null: none). */
        final String[][] fields;

        Kind(String list, String answer, String label, String item, String edit, String[][] fields) {
            this.list = list;
            this.answer = answer;
            this.label = label;
            this.id = item + "_id";
            this.name = item + "_name";
            this.image = item + "_image";
            this.status = item + "_status";
            this.editId = edit + "_id";
            this.editName = edit + "_name";
            this.editImage = edit + "_image";
            this.fields = fields;
        }
    }

    private static final String CATEGORY_ID = "restaurant_product_category_id";
    private static final String SUB_CATEGORY_ID = "restaurant_product_sub_category_id";
    private static final Kind CATEGORY = new Kind("restaurant_categories", "RestaurantCategoryList", "Category",
            "restaurant_product_category", "restaurant_edit_category", new String[0][]);
    private static final Kind SUB_CATEGORY = new Kind("restaurant_sub_categories", "RestaurantSubCategoryList", "Subcategory",
            "restaurant_product_sub_category", "restaurant_edit_sub_category", new String[][]{{CATEGORY_ID, null}});
    private static final Kind PRODUCT = new Kind("restaurant_products", "RestaurantProductList", "Product",
            "restaurant_product", "restaurant_edit_product", new String[][]{{CATEGORY_ID, null}, {SUB_CATEGORY_ID, null},
            {"restaurant_product_price", "restaurant_edit_product_price"}, {"restaurant_product_variant", "restaurant_edit_product_variant"},
            {"restaurant_product_desc", "restaurant_edit_product_desc"}, {"is_veg", "is_edit_veg"}});

    private static final String[] ORDER_STATES = {"New", "Accepted", "Preparing", "Dispatched", "Delivered", "Rejected"};
    private static final Map<String, List<String>> ORDER_MOVES = Map.of(
            "0", List.of("1", "5"), "1", List.of("2", "3", "4"), "2", List.of("3", "4"), "3", List.of("4"));
    private static final String[] BOOKING_STATES = {"Pending", "Accepted", "Rejected", "Completed", "Cancelled"};
    private static final Map<String, List<String>> BOOKING_MOVES = Map.of("0", List.of("1", "2"), "1", List.of("3", "4"));
    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    private static final DateTimeFormatter HOURS = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter HOURS_VIEW = DateTimeFormatter.ofPattern("hh:mm a");

    private RestaurantApi() {
    }

    /** What the store holds under this key of restaurant.json (a copy), for tests to check. */
    public static JsonArray stored(String key) {
        synchronized (Backend.class) {
            return all(key).deepCopy();
        }
    }

    static void register() {
        Backend.route("getRestaurantProductCategory", r -> list(r, CATEGORY, item -> true));
        Backend.route("getApproveRestaurantProductCategory", r -> list(r, CATEGORY, RestaurantApi::approved));
        Backend.route("addRestaurantProductCategory", r -> save(r, CATEGORY, "old_restaurant_product_category_image"));
        Backend.route("editRestaurantProductCategoryRequest", r -> editRequest(r, CATEGORY));
        Backend.route("activeDeactiveCategory", r -> activate(r, CATEGORY));
        Backend.route("deleteRestaurantProductCategory", r -> delete(r, CATEGORY));
        Backend.route("getRestaurantProductSubCategory", r -> list(r, SUB_CATEGORY, inCategory(r)));
        Backend.route("getApproveRestaurantSubCategory", r -> list(r, SUB_CATEGORY, inCategory(r).and(RestaurantApi::approved)));
        Backend.route("addRestaurantProductSubCategory", r -> save(r, SUB_CATEGORY, "restaurant_product_sub_category_image"));
        Backend.route("editRestaurantProductSubCategoryRequest", r -> editRequest(r, SUB_CATEGORY));
        Backend.route("activeDeactiveSubCategory", r -> activate(r, SUB_CATEGORY));
        Backend.route("deleteRestaurantProductSubCategory", r -> delete(r, SUB_CATEGORY));
        Backend.route("getRestaurantProduct", r -> list(r, PRODUCT, inCategory(r).and(item ->
                Store.text(item, SUB_CATEGORY_ID).equals(r.field(SUB_CATEGORY_ID)))));
        Backend.route("addEditRestaurantProduct", r -> save(r, PRODUCT, "restaurant_product_image"));
        Backend.route("editRestaurantProductRequest", r -> editRequest(r, PRODUCT));
        Backend.route("activeDeactiveProduct", r -> activate(r, PRODUCT));
        Backend.route("deleteProduct", r -> delete(r, PRODUCT));
        Backend.route("getServiceProviderRestaurantCategoriesFast", RestaurantApi::catalog);
        Backend.route("getRestaurantOrderList", RestaurantApi::orders);
        Backend.route("changeOrderStatus", RestaurantApi::changeOrderStatus);
        Backend.route("GetTableBooking", RestaurantApi::bookings);
        Backend.route("ChangeTableBookingStatus", RestaurantApi::changeBookingStatus);
        Backend.route("GetDashbaordCount", RestaurantApi::dashboard);
        Backend.route("UpdateTableBookingSatus", RestaurantApi::tableBookingSwitch);
        Backend.route("getTableDetails", RestaurantApi::tableDetails);
        Backend.route("addTableDetails", RestaurantApi::saveTableDetails);
    }

    /** The business of the calling vendor (service_provider_users_id), or null for an unknown one. */
    private static String business(Request request) {
        JsonObject vendor = Backend.store.vendorById(request.field("service_provider_users_id"));
        return vendor == null ? null : Store.text(vendor, "parent_service_provider_id");
    }

    private static JsonArray all(String key) {
        return Backend.store.data.getAsJsonArray(key);
    }

    /** The business's entry of this list whose idKey is id, or null. */
    private static JsonObject find(String list, String idKey, String id, String business) {
        for (JsonElement element : all(list)) {
            JsonObject item = element.getAsJsonObject();
            if (Store.text(item, idKey).equals(id) && Store.text(item, "parent_service_provider_id").equals(business)) {
                return item;
            }
        }
        return null;
    }

    private static String nextId(String list, String idKey) {
        int max = 0;
        for (JsonElement element : all(list)) {
            String id = Store.text(element.getAsJsonObject(), idKey);
            max = Math.max(max, id.matches("\\d+") ? Integer.parseInt(id) : 0);
        }
        return String.valueOf(max + 1);
    }

    private static boolean approved(JsonObject item) {
        return Store.text(item, "approve_status").equals("1");
    }

    private static Predicate<JsonObject> inCategory(Request request) {
        return item -> Store.text(item, CATEGORY_ID).equals(request.field(CATEGORY_ID));
    }

    private static final JsonObject UNKNOWN_USER = Backend.reply("201", "User not found");

    private static JsonObject list(Request request, Kind kind, Predicate<JsonObject> filter) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : all(kind.list)) {
            JsonObject item = element.getAsJsonObject();
            if (Store.text(item, "parent_service_provider_id").equals(business) && filter.test(item)) {
                items.add(item.deepCopy());
            }
        }
        JsonObject answer = Backend.reply("200", items.isEmpty() ? "No " + kind.label.toLowerCase() + " found" : kind.label + " list");
        answer.add(kind.answer, items);
        return answer;
    }

    /** Adds an item (id "0"), or updates one that is not approved yet; the photo comes in imagePart. */
    private static JsonObject save(Request request, Kind kind, String imagePart) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        JsonObject error = check(request, kind, business);
        if (error != null) {
            return error;
        }
        String id = request.field(kind.id);
        JsonObject item;
        if (id.isEmpty() || id.equals("0")) {
            item = new JsonObject();
            item.addProperty(kind.id, nextId(kind.list, kind.id));
            item.addProperty("parent_service_provider_id", business);
            item.addProperty("approve_status", "0");
            item.addProperty("approve_status_view", "Pending");
            item.addProperty(kind.status, "0");
            item.addProperty("is_edit", false);
            item.addProperty(kind.editId, "0");
            item.addProperty(kind.image, "/img/" + (kind == PRODUCT ? "products.png" : "restaurant.png"));
            all(kind.list).add(item);
        } else {
            item = find(kind.list, kind.id, id, business);
            if (item == null) {
                return Backend.reply("201", kind.label + " not found");
            }
            if (approved(item)) {
                return Backend.reply("201", "An approved " + kind.label.toLowerCase() + " is changed by an edit request");
            }
        }
        item.addProperty(kind.name, request.field(kind.name).trim());
        for (String[] field : kind.fields) {
            item.addProperty(field[0], request.field(field[0]).trim());
        }
        String image = request.saveFile(imagePart);
        if (image != null) {
            item.addProperty(kind.image, image);
        }
        item.addProperty("old_" + kind.image, Store.text(item, kind.image));
        return Backend.reply("200", kind.label + (id.isEmpty() || id.equals("0") ? " added, waiting for approval" : " updated"));
    }

    /** Keeps a change to an approved item as its pending edit request. */
    private static JsonObject editRequest(Request request, Kind kind) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        JsonObject error = check(request, kind, business);
        if (error != null) {
            return error;
        }
        JsonObject item = find(kind.list, kind.id, request.field(kind.id), business);
        if (item == null || !approved(item)) {
            return Backend.reply("201", kind.label + " not found among approved ones");
        }
        if (Store.text(item, kind.editId).equals("0")) {
            int max = 0;
            for (JsonElement element : all(kind.list)) {
                max = Math.max(max, Integer.parseInt(Store.text(element.getAsJsonObject(), kind.editId)));
            }
            item.addProperty(kind.editId, String.valueOf(max + 1));
            item.addProperty(kind.editImage, Store.text(item, kind.image));
        }
        item.addProperty("is_edit", true);
        item.addProperty(kind.editName, request.field(kind.name).trim());
        for (String[] field : kind.fields) {
            if (field[1] != null) {
                item.addProperty(field[1], request.field(field[0]).trim());
            }
        }
        String image = request.saveFile(kind.editImage);
        if (image != null) {
            item.addProperty(kind.editImage, image);
        }
        item.addProperty("old_" + kind.editImage, Store.text(item, kind.editImage));
        return Backend.reply("200", "Edit request sent for approval");
    }

    /** What an add or edit needs: a name, an existing category and subcategory, a price. */
    private static JsonObject check(Request request, Kind kind, String business) {
        if (request.field(kind.name).trim().isEmpty()) {
            return Backend.reply("201", "Enter the " + kind.label.toLowerCase() + " name");
        }
        if (kind != CATEGORY && find(CATEGORY.list, CATEGORY_ID, request.field(CATEGORY_ID), business) == null) {
            return Backend.reply("201", "Category not found");
        }
        if (kind == PRODUCT && find(SUB_CATEGORY.list, SUB_CATEGORY_ID, request.field(SUB_CATEGORY_ID), business) == null) {
            return Backend.reply("201", "Subcategory not found");
        }
        if (kind == PRODUCT && !request.field("restaurant_product_price").trim().matches("\\d+(\\.\\d{1,2})?")) {
            return Backend.reply("201", "Enter a valid price");
        }
        return null;
    }

    /** status "0" makes the item active, "1" inactive. */
    private static JsonObject activate(Request request, Kind kind) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        JsonObject item = find(kind.list, kind.id, request.field(kind.id), business);
        String status = request.field("status");
        if (item == null || !(status.equals("0") || status.equals("1"))) {
            return Backend.reply("201", kind.label + " not found");
        }
        item.addProperty(kind.status, status);
        return Backend.reply("200", kind.label + (status.equals("0") ? " activated" : " deactivated"));
    }

    /** Deletes the item with what lies under it (a category's subcategories, their products). */
    private static JsonObject delete(Request request, Kind kind) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        JsonObject item = find(kind.list, kind.id, request.field(kind.id), business);
        if (item == null || (kind == SUB_CATEGORY && !Store.text(item, CATEGORY_ID).equals(request.field(CATEGORY_ID)))) {
            return Backend.reply("201", kind.label + " not found");
        }
        String id = Store.text(item, kind.id);
        for (Kind under : kind == PRODUCT ? new Kind[]{PRODUCT} : kind == SUB_CATEGORY ? new Kind[]{SUB_CATEGORY, PRODUCT}
                : new Kind[]{CATEGORY, SUB_CATEGORY, PRODUCT}) {
            for (Iterator<JsonElement> it = all(under.list).iterator(); it.hasNext(); ) {
                JsonObject element = it.next().getAsJsonObject();
                if (Store.text(element, kind.id).equals(id) && Store.text(element, "parent_service_provider_id").equals(business)) {
                    it.remove();
                }
            }
        }
        return Backend.reply("200", kind.label + " deleted");
    }

    /** The menu customers see: approved, active categories, subcategories and products. */
    private static JsonObject catalog(Request request) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        JsonObject answer = Backend.reply("200", "Restaurant catalog");
        List<String> shown = new ArrayList<>();
        for (Kind kind : new Kind[]{CATEGORY, SUB_CATEGORY, PRODUCT}) {
            JsonArray items = new JsonArray();
            for (JsonElement element : all(kind.list)) {
                JsonObject item = element.getAsJsonObject();
                String parent = kind == CATEGORY ? "" : Store.text(item, kind == PRODUCT ? SUB_CATEGORY_ID : CATEGORY_ID);
                if (Store.text(item, "parent_service_provider_id").equals(business) && approved(item)
                        && Store.text(item, kind.status).equals("0") && (kind == CATEGORY || shown.contains(parent))) {
                    JsonObject copy = item.deepCopy();
                    if (kind == PRODUCT) {
                        copy.addProperty("cart_quantity", "0");
                        copy.addProperty("already_in_cart", false);
                    }
                    items.add(copy);
                }
            }
            shown.clear();
            items.forEach(item -> shown.add(Store.text(item.getAsJsonObject(), kind.id)));
            answer.add(kind.answer, items);
        }
        return answer;
    }

    private static String date(JsonObject item) {
        return LocalDate.now().plusDays(item.get("days_from_today").getAsInt()).toString();
    }

    /** The business's entries of a list whose state is one of these. */
    private static JsonArray ofBusiness(String list, String business, String stateKey, List<String> states) {
        JsonArray items = new JsonArray();
        for (JsonElement element : all(list)) {
            JsonObject item = element.getAsJsonObject();
            if (Store.text(item, "parent_service_provider_id").equals(business) && states.contains(Store.text(item, stateKey))) {
                items.add(item);
            }
        }
        return items;
    }

    /** list_type "0": new orders, "1": current (accepted, preparing, dispatched), "2": history. */
    private static JsonObject orders(Request request) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        List<String> states = List.of(List.of("0"), List.of("1", "2", "3"), List.of("4", "5"))
                .get(Math.min(2, Math.max(0, Integer.parseInt("0" + request.field("list_type").replaceAll("\\D", "")))));
        JsonArray orders = new JsonArray();
        for (JsonElement element : ofBusiness("restaurant_orders", business, "order_status", states)) {
            JsonObject order = element.getAsJsonObject().deepCopy();
            order.addProperty("order_date", date(order) + " " + Store.text(order, "placed_at"));
            order.addProperty("order_status_view", ORDER_STATES[Integer.parseInt(Store.text(order, "order_status"))]);
            if (!order.has("order_status_date")) {
                order.add("order_status_date", order.get("order_date"));
            }
            orders.add(order);
        }
        JsonObject answer = Backend.reply("200", orders.isEmpty() ? "No orders" : "Orders");
        answer.add("order_history", orders);
        return answer;
    }

    private static JsonObject changeOrderStatus(Request request) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        JsonObject order = find("restaurant_orders", "restaurant_order_id", request.field("restaurant_order_id"), business);
        if (order == null) {
            return Backend.reply("201", "Order not found");
        }
        String from = Store.text(order, "order_status");
        String to = request.field("order_status");
        if (!from.equals(request.field("current_order_status"))) {
            return Backend.reply("201", "The order is already " + ORDER_STATES[Integer.parseInt(from)].toLowerCase());
        }
        if (!ORDER_MOVES.getOrDefault(from, List.of()).contains(to)) {
            return Backend.reply("201", "A " + ORDER_STATES[Integer.parseInt(from)].toLowerCase() + " order cannot be moved there");
        }
        order.addProperty("order_status", to);
        order.addProperty("order_status_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        return Backend.reply("200", "Order " + ORDER_STATES[Integer.parseInt(to)].toLowerCase());
    }

    /** list_type "0": pending bookings, "1": accepted, "2": history. */
    private static JsonObject bookings(Request request) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        List<String> states = List.of(List.of("0"), List.of("1"), List.of("2", "3", "4"))
                .get(Math.min(2, Math.max(0, Integer.parseInt("0" + request.field("list_type").replaceAll("\\D", "")))));
        JsonArray bookings = new JsonArray();
        for (JsonElement element : ofBusiness("table_bookings", business, "slot_booking_status", states)) {
            JsonObject booking = element.getAsJsonObject().deepCopy();
            booking.addProperty("table_booking_date", date(booking));
            booking.addProperty("slot_booking_status_view", BOOKING_STATES[Integer.parseInt(Store.text(booking, "slot_booking_status"))]);
            bookings.add(booking);
        }
        JsonObject answer = Backend.reply("200", bookings.isEmpty() ? "No bookings" : "Table bookings");
        answer.add("table_booking", bookings);
        return answer;
    }

    /** slot_booking_status "1" accepts and "2" rejects a pending booking; "3" completes and "4" cancels an accepted one. */
    private static JsonObject changeBookingStatus(Request request) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        JsonObject booking = find("table_bookings", "table_slot_booking_id", request.field("table_slot_booking_id"), business);
        if (booking == null) {
            return Backend.reply("201", "Booking not found");
        }
        String from = Store.text(booking, "slot_booking_status");
        String to = request.field("slot_booking_status");
        if (!BOOKING_MOVES.getOrDefault(from, List.of()).contains(to)) {
            return Backend.reply("201", "A " + BOOKING_STATES[Integer.parseInt(from)].toLowerCase() + " booking cannot be changed so");
        }
        booking.addProperty("slot_booking_status", to);
        return Backend.reply("200", "Booking " + BOOKING_STATES[Integer.parseInt(to)].toLowerCase());
    }

    private static JsonObject settings(String business) {
        for (JsonElement element : all("table_settings")) {
            if (Store.text(element.getAsJsonObject(), "parent_service_provider_id").equals(business)) {
                return element.getAsJsonObject();
            }
        }
        JsonObject settings = new JsonObject();
        settings.addProperty("parent_service_provider_id", business);
        settings.addProperty("is_table_booking", false);
        all("table_settings").add(settings);
        return settings;
    }

    private static String count(String list, String business, String stateKey, String... states) {
        int today = 0;
        for (JsonElement element : ofBusiness(list, business, stateKey, Arrays.asList(states))) {
            today += element.getAsJsonObject().get("days_from_today").getAsInt() == 0 ? 1 : 0;
        }
        return String.valueOf(today);
    }

    /** Today's orders and table bookings by state, and the table-booking settings. */
    private static JsonObject dashboard(Request request) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        JsonObject answer = Backend.reply("200", "Dashboard");
        String orders = "restaurant_orders", state = "order_status";
        answer.addProperty("today_totalplaced_order", count(orders, business, state, "0", "1", "2", "3", "4", "5"));
        answer.addProperty("today_total_pending_order", count(orders, business, state, "0"));
        answer.addProperty("today_total_accept_order", count(orders, business, state, "1", "2", "3", "4"));
        answer.addProperty("today_total_delivery_order", count(orders, business, state, "4"));
        answer.addProperty("today_total_cancel_order", count(orders, business, state, "5"));
        String bookings = "table_bookings";
        state = "slot_booking_status";
        answer.addProperty("today_total_table_booking", count(bookings, business, state, "0", "1", "2", "3", "4"));
        answer.addProperty("today_total_pending_table_booking", count(bookings, business, state, "0"));
        answer.addProperty("today_total_approve_table_booking", count(bookings, business, state, "1", "3"));
        answer.addProperty("today_total_reject_table_booking", count(bookings, business, state, "2"));
        JsonObject settings = settings(business);
        answer.add("is_table_booking", settings.get("is_table_booking"));
        answer.addProperty("is_time_slot_added", settings.has("booking_start_time"));
        return answer;
    }

    private static JsonObject tableBookingSwitch(Request request) {
        String business = business(request);
        String on = request.field("is_table_booking");
        if (business == null || !(on.equals("0") || on.equals("1"))) {
            return Backend.reply("201", business == null ? "User not found" : "Unknown table booking status");
        }
        settings(business).addProperty("is_table_booking", on.equals("1"));
        return Backend.reply("200", on.equals("1") ? "Table booking is on" : "Table booking is off");
    }

    /** The table settings with the slots they give; "201" while none were saved. */
    private static JsonObject tableDetails(Request request) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        JsonObject settings = settings(business);
        if (!settings.has("booking_start_time")) {
            return Backend.reply("201", "Time slot not added");
        }
        JsonObject answer = Backend.reply("200", "Table details");
        settings.entrySet().forEach(entry -> answer.add(entry.getKey(), entry.getValue().deepCopy()));
        LocalTime start = LocalTime.parse(Store.text(settings, "booking_start_time"));
        LocalTime end = LocalTime.parse(Store.text(settings, "booking_end_time"));
        answer.addProperty("booking_start_time_view", start.format(HOURS_VIEW));
        answer.addProperty("booking_end_time_view", end.format(HOURS_VIEW));
        JsonArray slots = new JsonArray();
        long interval = Long.parseLong(Store.text(settings, "table_siting_interval"));
        for (LocalTime slot = start; !slot.plusMinutes(interval).isAfter(end) && slots.size() < 96; slot = slot.plusMinutes(interval)) {
            JsonObject item = new JsonObject();
            item.addProperty("slot_start_time", slot.format(HOURS_VIEW));
            item.addProperty("slot_end_time", slot.plusMinutes(interval).format(HOURS_VIEW));
            slots.add(item);
        }
        answer.add("time_slot", slots);
        return answer;
    }

    /** Capacity and interval (minutes) above 0, hours "HH:mm" with the end later, a day on ("0"). */
    private static JsonObject saveTableDetails(Request request) {
        String business = business(request);
        if (business == null) {
            return UNKNOWN_USER;
        }
        String capacity = request.field("table_siting_capecity").trim();
        String interval = request.field("table_siting_interval").trim();
        if (!capacity.matches("0*[1-9]\\d{0,3}") || !interval.matches("0*[1-9]\\d{0,3}")) {
            return Backend.reply("201", "Enter a seating capacity and an interval in minutes");
        }
        LocalTime start, end;
        try {
            start = LocalTime.parse(request.field("booking_start_time"), HOURS);
            end = LocalTime.parse(request.field("booking_end_time"), HOURS);
        } catch (DateTimeParseException e) {
            return Backend.reply("201", "Choose the start and end times");
        }
        if (!end.isAfter(start)) {
            return Backend.reply("201", "End time must be greater than start time");
        }
        if (Arrays.stream(DAYS).noneMatch(day -> request.field("is_" + day + "_on").equals("0"))) {
            return Backend.reply("201", "Minimum 1 day working required.");
        }
        JsonObject settings = settings(business);
        settings.addProperty("table_siting_capecity", String.valueOf(Integer.parseInt(capacity)));
        settings.addProperty("table_siting_interval", String.valueOf(Integer.parseInt(interval)));
        settings.addProperty("booking_start_time", start.format(HOURS));
        settings.addProperty("booking_end_time", end.format(HOURS));
        for (String day : DAYS) {
            settings.addProperty("is_" + day + "_on", request.field("is_" + day + "_on").equals("0") ? "0" : "1");
        }
        return Backend.reply("200", "Time slot details saved");
    }
}
