// Stand-in for the app's backend server (see Backend); not part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

/**
 * What customers send the vendor, kept in data/customer.json: callback requests (the vendor moves
 * each on through its actions; completing one needs the OTP sent to the customer by SMS),
 * complaints, ratings (their count and average go with the vendor's profile) and the notification
 * inbox, whose entries the vendor deletes.
 */
public final class CustomerApi {

    private static final SecureRandom random = new SecureRandom();
    /** Each action's value (its position) and the status it leaves a request in; 0 is no action. */
    private static final String[] STATES = {"Pending", "Going For Service", "Not Interested", "Complete", "Rejected"};
    private static final String[] ACTIONS = {"", "Going For Service", "Not Interested", "Complete", "Reject"};
    private static final String COMPLETE = "3";

    private CustomerApi() {
    }

    /** What the store holds under this key of customer.json (a copy), for tests to check. */
    public static JsonArray stored(String key) {
        synchronized (Backend.class) {
            return Backend.store.data.getAsJsonArray(key).deepCopy();
        }
    }

    static void register() {
        Backend.route("getCallRequests", CustomerApi::getCallRequests);
        Backend.route("callRequestAction", CustomerApi::callRequestAction);
        Backend.route("getComplains", r -> list(r, "complains", "No complaints yet"));
        Backend.route("getRating", CustomerApi::getRating);
        Backend.route("getNotificationList", CustomerApi::getNotificationList);
        Backend.route("deleteNotification", CustomerApi::deleteNotification);
        Backend.route("deleteAllNotification", CustomerApi::deleteAllNotification);
    }

    /** Sets the profile's total_ratings and average_rating (one decimal) from the vendor's ratings. */
    static void addRatingSummary(JsonObject vendor, JsonObject profile) {
        JsonArray ratings = mine(Store.text(vendor, "service_provider_users_id"), "ratings");
        double sum = 0;
        for (JsonElement rating : ratings) {
            sum += Double.parseDouble(Store.text(rating.getAsJsonObject(), "rating_point"));
        }
        profile.addProperty("total_ratings", String.valueOf(ratings.size()));
        profile.addProperty("average_rating", ratings.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / ratings.size()));
    }

    /** The entries of this list that belong to the vendor, as stored (not copies). */
    private static JsonArray mine(String vendorId, String key) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : Backend.store.data.getAsJsonArray(key)) {
            if (vendorId.equals(Store.text(element.getAsJsonObject(), "service_provider_users_id"))) {
                mine.add(element);
            }
        }
        return mine;
    }

    private static String vendorId(Request request) {
        String id = request.field("service_provider_users_id");
        return Backend.store.vendorById(id) == null ? null : id;
    }

    /** A list of the vendor's entries under the key it is stored with (ComplainResponse, ...). */
    private static JsonObject list(Request request, String key, String none) {
        String vendor = vendorId(request);
        if (vendor == null) {
            return Backend.reply("201", "User not found");
        }
        JsonArray items = mine(vendor, key);
        if (items.isEmpty()) {
            return Backend.reply("201", none);
        }
        JsonObject answer = Backend.reply("200", "Success");
        answer.add(key, items.deepCopy());
        return answer;
    }

    /** CallbackRequestResponse: the vendor's requests (of one action_status, when one is asked), each with its actions. */
    private static JsonObject getCallRequests(Request request) {
        String vendor = vendorId(request);
        if (vendor == null) {
            return Backend.reply("201", "User not found");
        }
        JsonArray requests = new JsonArray();
        for (JsonElement element : mine(vendor, "call_requests")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            String status = Store.text(item, "action_status");
            if (!request.field("action_status").isEmpty() && !request.field("action_status").equalsIgnoreCase(status)) {
                continue;
            }
            JsonObject options = new JsonObject();
            options.add("name", new JsonArray());
            options.add("value", new JsonArray());
            for (String value : actions(status)) {
                options.getAsJsonArray("name").add(ACTIONS[Integer.parseInt(value)]);
                options.getAsJsonArray("value").add(value);
            }
            item.add("action_options", options);
            requests.add(item);
        }
        return Backend.listReply("requests", requests, "Success", "No callback requests yet");
    }

    /** The action values a request in this status offers. */
    private static String[] actions(String status) {
        switch (status) {
            case "Pending":
                return new String[]{"1", "2", "4"};
            case "Going For Service":
                return new String[]{COMPLETE, "2"};
            default:
                return new String[0];
        }
    }

    /**
     * CommonResponse. Moves a request on by one of its actions. Completing it needs the OTP the
     * customer got: send_sms=true sends one (printed on the console, as the SMS), send_sms=false
     * checks the otp sent and then completes.
     */
    private static JsonObject callRequestAction(Request request) {
        String vendor = vendorId(request);
        if (vendor == null) {
            return Backend.reply("201", "User not found");
        }
        JsonObject item = null;
        for (JsonElement element : mine(vendor, "call_requests")) {
            if (request.field("call_request_id").equals(Store.text(element.getAsJsonObject(), "call_request_id"))) {
                item = element.getAsJsonObject();
            }
        }
        if (item == null) {
            return Backend.reply("201", "Request not found");
        }
        String value = request.field("action_value");
        if (!Arrays.asList(actions(Store.text(item, "action_status"))).contains(value)) {
            return Backend.reply("201", "This action is not available for the request");
        }
        String mobile = Store.text(item, "user_mobile");
        if (value.equals(COMPLETE)) {
            if (request.flag("send_sms")) {
                String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
                Backend.store.otps.put(mobile, otp);
                System.out.println("OTP for " + mobile + ": " + otp);
                return Backend.reply("200", "OTP sent to the customer");
            }
            if (!request.field("otp").equals(Backend.store.otps.get(mobile))) {
                return Backend.reply("201", "Invalid OTP");
            }
            Backend.store.otps.remove(mobile);
        }
        item.addProperty("action_status", STATES[Integer.parseInt(value)]);
        item.addProperty("change_by", request.field("service_provider_name"));
        return Backend.reply("200", "Request marked " + STATES[Integer.parseInt(value)]);
    }

    /** RatingResponse (its status is a number). */
    private static JsonObject getRating(Request request) {
        JsonObject answer = list(request, "ratings", "No ratings yet");
        answer.addProperty("status", answer.get("status").getAsInt());
        return answer;
    }

    /**
     * NotificationResponse; 203 (log in again) when the vendor is no longer registered or no longer
     * logged in on any device (all logged out from the devices screen).
     */
    private static JsonObject getNotificationList(Request request) {
        String vendor = vendorId(request);
        if (vendor == null || mine(vendor, "devices").isEmpty()) {
            return Backend.reply("203", "Please log in again");
        }
        JsonObject answer = Backend.reply("200", "Success");
        answer.add("notifications", mine(vendor, "notifications").deepCopy());
        return answer;
    }

    private static JsonObject deleteNotification(Request request) {
        String vendor = vendorId(request);
        for (JsonElement element : mine(vendor == null ? "" : vendor, "notifications")) {
            if (request.field("notification_id").equals(Store.text(element.getAsJsonObject(), "notification_id"))) {
                Backend.store.data.getAsJsonArray("notifications").remove(element);
                return Backend.reply("200", "Notification deleted");
            }
        }
        return Backend.reply("201", "Notification not found");
    }

    private static JsonObject deleteAllNotification(Request request) {
        String vendor = vendorId(request);
        if (vendor == null) {
            return Backend.reply("201", "User not found");
        }
        for (Iterator<JsonElement> all = Backend.store.data.getAsJsonArray("notifications").iterator(); all.hasNext(); ) {
            if (vendor.equals(Store.text(all.next().getAsJsonObject(), "service_provider_users_id"))) {
                all.remove();
            }
        }
        return Backend.reply("200", "All notifications deleted");
    }
}
