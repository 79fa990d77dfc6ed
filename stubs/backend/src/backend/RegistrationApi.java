// Stand-in for the app's backend server (see Backend); not part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Locale;

/**
 * Registration of a new vendor: the plans, the payment gateways to pay with, and the registration
 * itself. A free plan registers the vendor at once; a paid plan keeps a pending registration until
 * the app reports the payment's result, and only a paid one makes the vendor.
 */
public final class RegistrationApi {

    private RegistrationApi() {
    }

    static void register() {
        Backend.route("getPlanList", RegistrationApi::getPlanList);
        Backend.route("registrationSp", RegistrationApi::registrationSp);
        Backend.route("registrationSpUpdate", RegistrationApi::registrationSpUpdate);
        Backend.route("getMerchantDetails", RegistrationApi::getMerchantDetails);
        PaytmApi.register();
    }

    /** The last registration of this mobile number (its payment_status: free, pending, paid or failed); null if none. */
    public static JsonObject registration(String mobile) {
        synchronized (Backend.class) {
            JsonObject last = null;
            for (JsonElement element : Backend.store.data.getAsJsonArray("sp_registrations")) {
                if (mobile.equals(Store.text(element.getAsJsonObject(), "mobile"))) {
                    last = element.getAsJsonObject();
                }
            }
            return last == null ? null : last.deepCopy();
        }
    }

    /** NewPlanListResponse: the plans, and whether registration goes through plan choice and payment. */
    private static JsonObject getPlanList(Request request) {
        JsonObject answer = Backend.reply("200", "Plans");
        answer.add("is_open_payment_gateway",
                Backend.store.data.getAsJsonObject("registration").get("is_open_payment_gateway"));
        answer.add("plan_list", Backend.store.data.get("registration_plans").deepCopy());
        return answer;
    }

    /**
     * registrationSp (RegistrationResponse): payment_status "3" registers on a free plan at once;
     * "0" opens a pending registration of a paid plan, with the ids its update is sent with.
     */
    private static JsonObject registrationSp(Request request) {
        String mobile = request.field("mobile").trim();
        JsonObject plan = plan(request.field("local_service_providers_plan_id"));
        String status = request.field("payment_status");
        if (mobile.isEmpty() || Backend.store.vendorByLogin(mobile, request.field("country_code")) != null) {
            return Backend.reply("201", "Mobile number is already registered");
        }
        if (Backend.store.vendorByLogin(request.field("service_provider_email"), "") != null) {
            return Backend.reply("201", "E-mail is already registered");
        }
        if (plan == null) {
            return Backend.reply("201", "Please choose a plan");
        }
        boolean free = Double.parseDouble(Store.text(plan, "plan_amount")) == 0;
        if (!(status.equals("3") && free) && !(status.equals("0") && !free)) {
            return Backend.reply("201", free ? "This plan is free" : "This plan has to be paid for");
        }
        JsonArray registrations = Backend.store.data.getAsJsonArray("sp_registrations");
        JsonObject registration = new JsonObject();
        registration.addProperty("temp_local_service_provider_id", String.valueOf(registrations.size() + 1));
        registration.addProperty("local_service_provider_transaction_id", "TXN" + (registrations.size() + 1));
        for (String key : new String[]{"service_provider_name", "contact_person_name", "country_code",
                "service_provider_email", "category_name", "gst_no", "local_service_providers_plan_id",
                "transaction_amount", "payment_method", "upi", "order_id"}) {
            registration.addProperty(key, request.field(key));
        }
        registration.addProperty("mobile", mobile);
        registration.addProperty("payment_status", free ? "free" : "pending");
        registrations.add(registration);
        JsonObject answer = Backend.reply("200", free
                ? "Registration successful. Log in with your mobile number." : "Registration saved, waiting for payment");
        if (free) {
            addVendor(registration, plan);
        } else {
            answer.add("temp_local_service_provider_id", registration.get("temp_local_service_provider_id"));
            answer.add("local_service_provider_transaction_id", registration.get("local_service_provider_transaction_id"));
        }
        return answer;
    }

    /**
     * registrationSpUpdate (RegistrationResponse): the result of a pending registration's payment,
     * payment_status "1" paid (the vendor is made), "2" or "3" failed.
     */
    private static JsonObject registrationSpUpdate(Request request) {
        JsonObject registration = null;
        for (JsonElement element : Backend.store.data.getAsJsonArray("sp_registrations")) {
            JsonObject candidate = element.getAsJsonObject();
            if (Store.text(candidate, "temp_local_service_provider_id").equals(request.field("temp_local_service_provider_id"))
                    && Store.text(candidate, "local_service_provider_transaction_id")
                    .equals(request.field("local_service_provider_transaction_id"))) {
                registration = candidate;
            }
        }
        if (registration == null) {
            return Backend.reply("201", "Registration not found");
        }
        if (!Store.text(registration, "payment_status").equals("pending")) {
            return Backend.reply("201", "This payment is already recorded");
        }
        String status = request.field("payment_status");
        if (!status.matches("[123]")) {
            return Backend.reply("201", "Invalid payment status");
        }
        if (!status.equals("1")) {
            registration.addProperty("payment_status", "failed");
            return Backend.reply("200", "Payment failed, registration not complete");
        }
        registration.addProperty("payment_status", "paid");
        addVendor(registration, plan(Store.text(registration, "local_service_providers_plan_id")));
        return Backend.reply("200", "Payment successful. Log in with your mobile number.");
    }

    /** PaymentGatewayResponse: the gateways to pay this amount with, and the UPI apps the app may offer. */
    private static JsonObject getMerchantDetails(Request request) {
        double amount;
        try {
            amount = Double.parseDouble(request.field("transaction_amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return Backend.reply("201", "Invalid amount");
        }
        String text = String.format(Locale.ROOT, "%.2f", amount);
        JsonObject answer = Backend.reply("200", "Payment gateways");
        answer.addProperty("transaction_amount", text);
        answer.add("upiList", Backend.store.data.get("upi_apps").deepCopy());
        JsonArray gateways = new JsonArray();
        for (JsonElement element : Backend.store.data.getAsJsonArray("payment_gateways")) {
            JsonObject gateway = element.getAsJsonObject().deepCopy();
            gateway.addProperty("transaction_amount", text);
            gateway.addProperty("transaction_charges", "0.00");
            gateways.add(gateway);
        }
        answer.add("payments_gateways", gateways);
        return answer;
    }

    private static JsonObject plan(String planId) {
        for (JsonElement element : Backend.store.data.getAsJsonArray("registration_plans")) {
            if (planId.equals(Store.text(element.getAsJsonObject(), "local_service_providers_plan_id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A vendor of the seeded vendor's shape, from a registration: it can log in from now on. */
    private static void addVendor(JsonObject registration, JsonObject plan) {
        JsonArray vendors = Backend.store.data.getAsJsonArray("vendors");
        int id = 0;
        for (JsonElement element : vendors) {
            id = Math.max(id, Integer.parseInt(Store.text(element.getAsJsonObject(), "service_provider_users_id")));
        }
        JsonObject vendor = new JsonObject();
        vendors.get(0).getAsJsonObject().entrySet().forEach(entry ->
                vendor.add(entry.getKey(), entry.getValue().isJsonArray() ? new JsonArray() : new JsonPrimitive("")));
        vendor.addProperty("service_provider_users_id", String.valueOf(id + 1));
        vendor.addProperty("parent_service_provider_id", String.valueOf(id + 1));
        vendor.addProperty("currency", Store.text(plan, "currency_symbol"));
        vendor.add("service_provider_name", registration.get("service_provider_name"));
        vendor.add("contact_person_name", registration.get("contact_person_name"));
        vendor.add("service_provider_phone", registration.get("mobile"));
        vendor.add("country_code", registration.get("country_code"));
        vendor.add("service_provider_email", registration.get("service_provider_email"));
        vendor.add("gst_no", registration.get("gst_no"));
        vendor.getAsJsonArray("sp_category").add(registration.get("category_name"));
        vendor.addProperty("total_ratings", "0");
        vendor.addProperty("average_rating", "0");
        vendors.add(vendor);
    }
}
