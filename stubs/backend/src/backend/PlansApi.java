// Stand-in for the app's backend server (see Backend); not part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Paid promotions, kept in data/plans.json: the banner, festival pop-up and app-notification plans
 * on sale; the plans vendors bought ("bought_plans"); what a vendor put up under a bought plan, one
 * banner, pop-up or notification each ("plan_items"), and every version of it ("plan_history").
 * Buying opens a pending purchase; it becomes the vendor's plan only when its update records the
 * payment as paid. An expired plan takes no changes. Seeded dates are days from the day the server
 * runs; invoices are the page /pages/invoice.html, filled from its address.
 */
public final class PlansApi {

    /** The keys of one kind of plan. */
    private static final class Kind {
        final String name, label, onSale, planId, saleAnswer, myAnswer, itemId, status, image, oldImage, imagePart;
        /** The text fields of what is put up under a plan. */
        final String[] fields;
        /** The fields shown in its history as title, desc, youtube_url, page_url, mobile_number (null: none). */
        final String[] history;

        Kind(String name, String label, String planId, String myAnswer, String item, String image,
             String imagePart, String[] fields, String[] history) {
            this.name = name;
            this.label = label;
            this.onSale = name + "_plans";
            this.planId = planId;
            this.saleAnswer = name + "_plan_list";
            this.myAnswer = myAnswer;
            this.itemId = "local_service_provider_" + item + "_id";
            this.status = item + "_status";
            this.image = image;
            this.oldImage = "old_" + image;
            this.imagePart = imagePart;
            this.fields = fields;
            this.history = history;
        }
    }

    private static final String[] HISTORY = {"title", "desc", "youtube_url", "page_url", "mobile_number"};
    private static final Kind BANNER = new Kind("banner", "Banner", "banner_plan_id", "banner_plan_list", "banner",
            "banner_image_name", "banner_image",
            new String[]{"banner_about", "banner_youtube_url", "banner_page_url", "banner_page_mobile"},
            new String[]{null, "banner_about", "banner_youtube_url", "banner_page_url", "banner_page_mobile"});
    private static final Kind FESTIVAL_POP_UP = new Kind("festival_pop_up", "Festival pop-up", "festival_pop_up_plan_id",
            "festival_pop_up_list", "festival_pop_up", "festival_pop_up_image_name", "festival_pop_up_image",
            new String[]{"festival_name", "festival_url", "festival_number", "festival_video"},
            new String[]{"festival_name", null, "festival_video", "festival_url", "festival_number"});
    private static final Kind APP_NOTIFICATION = new Kind("app_notification", "App notification", "app_notification_plan_id",
            "app_notification_plan_list", "app_notification", "app_notification_image", "app_notification_image",
            new String[]{"app_notification_title", "app_notification_desc"},
            new String[]{"app_notification_title", "app_notification_desc", null, null, null});
    private static final String WAITING = "Waiting for approval";
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy");
    private static final DateTimeFormatter SHOWN_TIME = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a");
    private static final DateTimeFormatter STORED_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private PlansApi() {
    }

    static void register() {
        register(BANNER, "getBannerPlanList", "getMyBannerPlan", "getBannerHistory", "GetMyBannerDetails",
                "AddMyBanner", "BuyBannerPlan", "UpdateBuyBannerPlan");
        register(FESTIVAL_POP_UP, "getFestivalPlanList", "getMyFestivalPopUpPlan", "getFestivalPopUpHistory",
                "GetMyFestivalPopUpDetails", "AddMyFestivalPopUp", "BuyFestivalPopUpPlan", "UpdateFestivalPopUpPlan");
        register(APP_NOTIFICATION, "getAppNotificationPlanList", "getMyAppNotificationPlan", "getAppNotificationHistory",
                "GetMyAppNotificationDetails", "AddAppNotification", "BuyAppNotificationPlan", "UpdateAppNotificationPlan");
    }

    private static void register(Kind kind, String onSale, String mine, String history, String details, String add,
                                 String buy, String update) {
        Backend.route(onSale, r -> onSale(kind));
        Backend.route(mine, r -> mine(r, kind));
        Backend.route(history, r -> history(r, kind));
        Backend.route(details, r -> details(r, kind));
        Backend.route(add, r -> add(r, kind));
        Backend.route(buy, r -> buy(r, kind));
        Backend.route(update, r -> update(r, kind));
    }

    /** What the store holds under this key of plans.json (a copy), for tests to check. */
    public static JsonArray stored(String key) {
        synchronized (Backend.class) {
            return all(key).deepCopy();
        }
    }

    private static JsonArray all(String key) {
        return Backend.store.data.getAsJsonArray(key);
    }

    /** The first entry of this list whose fields have these values (key, value, key, value...), or null. */
    private static JsonObject find(String list, String... keysAndValues) {
        for (JsonElement element : all(list)) {
            JsonObject item = element.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < keysAndValues.length; i += 2) {
                match &= Store.text(item, keysAndValues[i]).equals(keysAndValues[i + 1]);
            }
            if (match) {
                return item;
            }
        }
        return null;
    }

    /** A date of a bought plan: "<prefix>_date", or for the seed "<prefix>_days_from_today". */
    private static LocalDate date(JsonObject bought, String prefix) {
        JsonElement days = bought.get(prefix + "_days_from_today");
        return days != null ? LocalDate.now().plusDays(days.getAsInt()) : LocalDate.parse(Store.text(bought, prefix + "_date"));
    }

    private static boolean expired(JsonObject bought) {
        return date(bought, "expire").isBefore(LocalDate.now());
    }

    /** The vendor's paid plan of this kind with this transaction id, or null. */
    private static JsonObject paid(Request request, Kind kind) {
        return find("bought_plans", "kind", kind.name, "service_provider_users_id", request.field("service_provider_users_id"),
                "local_service_provider_transaction_id", request.field("local_service_provider_transaction_id"),
                "payment_status", "paid");
    }

    /** BannerListResponse and its twins: the plans on sale. */
    private static JsonObject onSale(Kind kind) {
        JsonObject answer = Backend.reply("200", kind.label + " plans");
        answer.add(kind.saleAnswer, all(kind.onSale).deepCopy());
        return answer;
    }

    /** MyBannerPlanListResponse and its twins: the vendor's paid plans, each with what it holds. */
    private static JsonObject mine(Request request, Kind kind) {
        String user = request.field("service_provider_users_id");
        JsonObject vendor = Backend.store.vendorById(user);
        JsonArray list = new JsonArray();
        for (JsonElement element : all("bought_plans")) {
            JsonObject bought = element.getAsJsonObject();
            if (!Store.text(bought, "kind").equals(kind.name) || !Store.text(bought, "service_provider_users_id").equals(user)
                    || !Store.text(bought, "payment_status").equals("paid")) {
                continue;
            }
            String transaction = Store.text(bought, "local_service_provider_transaction_id");
            JsonObject plan = find(kind.onSale, kind.planId, Store.text(bought, "plan_id")).deepCopy();
            plan.remove("no_of_days");
            plan.addProperty("local_service_provider_transaction_id", transaction);
            plan.addProperty("temp_local_service_provider_start_date", date(bought, "start").format(SHOWN));
            plan.addProperty("temp_local_service_provider_expire_date", date(bought, "expire").format(SHOWN));
            plan.addProperty("is_expire", String.valueOf(expired(bought)));
            JsonObject item = find("plan_items", "kind", kind.name, "local_service_provider_transaction_id", transaction);
            plan.addProperty(kind.itemId, item == null ? "0" : Store.text(item, "item_id"));
            plan.addProperty(kind.status, item == null ? "" : Store.text(item, "status"));
            plan.addProperty("invoice_url", "/pages/invoice.html?no=" + encode(transaction)
                    + "&to=" + encode(vendor == null ? "" : Store.text(vendor, "service_provider_name"))
                    + "&plan=" + encode(Store.text(plan, "plan_name"))
                    + "&amount=" + encode(Store.text(plan, "currency_symbol") + Store.text(bought, "transaction_amount"))
                    + "&method=" + encode(Store.text(bought, "payment_method"))
                    + "&date=" + encode(date(bought, "start").format(SHOWN)));
            list.add(plan);
        }
        if (list.isEmpty()) {
            return Backend.reply("201", "No " + kind.label.toLowerCase() + " plan bought yet");
        }
        JsonObject answer = Backend.reply("200", "My " + kind.label.toLowerCase() + " plans");
        answer.add(kind.myAnswer, list);
        return answer;
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    /** HistoryListResponse: every version of what the plan holds, newest first. */
    private static JsonObject history(Request request, Kind kind) {
        JsonObject bought = paid(request, kind);
        JsonObject item = bought == null ? null : find("plan_items", "kind", kind.name, "item_id", request.field(kind.itemId),
                "local_service_provider_transaction_id", Store.text(bought, "local_service_provider_transaction_id"));
        JsonArray list = new JsonArray();
        if (item != null) {
            for (JsonElement element : all("plan_history")) {
                JsonObject entry = element.getAsJsonObject();
                if (Store.text(entry, "kind").equals(kind.name) && Store.text(entry, "item_id").equals(Store.text(item, "item_id"))) {
                    JsonObject shown = entry.deepCopy();
                    JsonElement days = entry.get("days_from_today");
                    shown.addProperty("created_date", days != null ? LocalDate.now().plusDays(days.getAsInt()).format(SHOWN)
                            : LocalDateTime.parse(Store.text(entry, "created_at"), STORED_TIME).format(SHOWN_TIME));
                    list.add(shown);
                }
            }
        }
        if (list.isEmpty()) {
            return Backend.reply("201", "No history");
        }
        JsonArray newest = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newest.add(list.get(i));
        }
        JsonObject answer = Backend.reply("200", kind.label + " history");
        answer.add("history_list", newest);
        return answer;
    }

    /** MyBannerDetailsResponse and its twins: what the plan holds, for editing. */
    private static JsonObject details(Request request, Kind kind) {
        JsonObject bought = paid(request, kind);
        if (bought == null || !Store.text(bought, "plan_id").equals(request.field(kind.planId))) {
            return Backend.reply("201", "Plan not found");
        }
        JsonObject item = find("plan_items", "kind", kind.name,
                "local_service_provider_transaction_id", Store.text(bought, "local_service_provider_transaction_id"));
        if (item == null) {
            return Backend.reply("201", "Nothing added to this plan yet");
        }
        JsonObject answer = Backend.reply("200", kind.label + " details");
        answer.addProperty(kind.image, Store.text(item, "image"));
        answer.addProperty(kind.oldImage, Store.text(item, "image"));
        for (String field : kind.fields) {
            answer.addProperty(field, Store.text(item, field));
        }
        answer.addProperty(kind.status, Store.text(item, "status"));
        return answer;
    }

    /** CommonResponse: puts up (or changes) what the plan holds; a change waits for approval again. */
    private static JsonObject add(Request request, Kind kind) {
        JsonObject bought = paid(request, kind);
        if (bought == null || !Store.text(bought, "plan_id").equals(request.field(kind.planId))) {
            return Backend.reply("201", "Plan not found");
        }
        if (expired(bought)) {
            return Backend.reply("201", "Your plan has expired");
        }
        String transaction = Store.text(bought, "local_service_provider_transaction_id");
        JsonObject item = find("plan_items", "kind", kind.name, "local_service_provider_transaction_id", transaction);
        String image = request.saveFile(kind.imagePart);
        if (image == null && item == null) {
            return Backend.reply("201", "Select photo to upload");
        }
        boolean added = item == null;
        if (added) {
            int count = 0;
            for (JsonElement element : all("plan_items")) {
                count += Store.text(element.getAsJsonObject(), "kind").equals(kind.name) ? 1 : 0;
            }
            item = new JsonObject();
            item.addProperty("kind", kind.name);
            item.addProperty("item_id", String.valueOf(count + 1));
            item.addProperty("local_service_provider_transaction_id", transaction);
            all("plan_items").add(item);
        }
        if (image != null) {
            item.addProperty("image", image);
        }
        for (String field : kind.fields) {
            item.addProperty(field, request.field(field).trim());
        }
        item.addProperty("status", WAITING);
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind.name);
        entry.add("item_id", item.get("item_id"));
        for (int i = 0; i < HISTORY.length; i++) {
            entry.addProperty(HISTORY[i], kind.history[i] == null ? "" : Store.text(item, kind.history[i]));
        }
        entry.add("image_url", item.get("image"));
        entry.addProperty("created_at", LocalDateTime.now().format(STORED_TIME));
        entry.addProperty("history_status", WAITING);
        all("plan_history").add(entry);
        return Backend.reply("200", kind.label + (added ? " added" : " updated") + ", waiting for approval");
    }

    /** RegistrationResponse: a pending purchase of a plan on sale, with the id its update is sent with. */
    private static JsonObject buy(Request request, Kind kind) {
        String user = request.field("service_provider_users_id");
        JsonObject plan = find(kind.onSale, kind.planId, request.field("local_service_providers_plan_id"));
        if (Backend.store.vendorById(user) == null) {
            return Backend.reply("201", "Unknown vendor");
        }
        if (plan == null) {
            return Backend.reply("201", "Please choose a plan");
        }
        if (!request.field("payment_status").equals("0")) {
            return Backend.reply("201", "Invalid payment status");
        }
        double amount;
        try {
            amount = Double.parseDouble(request.field("transaction_amount"));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (amount != Double.parseDouble(Store.text(plan, "plan_amount"))) {
            return Backend.reply("201", "The amount does not match the plan");
        }
        JsonObject bought = new JsonObject();
        bought.addProperty("kind", kind.name);
        bought.addProperty("local_service_provider_transaction_id", "PLN" + (all("bought_plans").size() + 1));
        bought.addProperty("service_provider_users_id", user);
        bought.add("plan_id", plan.get(kind.planId));
        bought.add("transaction_amount", plan.get("plan_amount"));
        bought.addProperty("payment_method", request.field("payment_method"));
        bought.addProperty("order_id", request.field("order_id"));
        bought.addProperty("payment_status", "pending");
        all("bought_plans").add(bought);
        JsonObject answer = Backend.reply("200", "Plan saved, waiting for payment");
        answer.add("local_service_provider_transaction_id", bought.get("local_service_provider_transaction_id"));
        return answer;
    }

    /**
     * RegistrationResponse: the result of a pending purchase's payment, payment_status "1" paid (the
     * plan runs from today), "2" or "3" failed (no plan).
     */
    private static JsonObject update(Request request, Kind kind) {
        JsonObject bought = find("bought_plans", "kind", kind.name, "service_provider_users_id", request.field("service_provider_users_id"),
                "local_service_provider_transaction_id", request.field("local_service_provider_transaction_id"));
        if (bought == null) {
            return Backend.reply("201", "Purchase not found");
        }
        if (!Store.text(bought, "payment_status").equals("pending")) {
            return Backend.reply("201", "This payment is already recorded");
        }
        String status = request.field("payment_status");
        if (!status.matches("[123]")) {
            return Backend.reply("201", "Invalid payment status");
        }
        bought.addProperty("order_id", request.field("order_id"));
        if (!status.equals("1")) {
            bought.addProperty("payment_status", "failed");
            return Backend.reply("200", "Payment failed, no plan was bought");
        }
        JsonObject plan = find(kind.onSale, kind.planId, Store.text(bought, "plan_id"));
        bought.addProperty("payment_status", "paid");
        bought.addProperty("start_date", LocalDate.now().toString());
        bought.addProperty("expire_date", LocalDate.now().plusDays(plan.get("no_of_days").getAsInt()).toString());
        return Backend.reply("200", "Payment successful, your " + kind.label.toLowerCase() + " plan is active");
    }
}
