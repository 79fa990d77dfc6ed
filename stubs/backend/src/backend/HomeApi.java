// Stand-in for the app's backend server (see Backend); not part of the app.
package backend;

import com.google.gson.JsonObject;

/**
 * The home page's app menu (tiles, side menu, slider) and the vendor's profile.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register() {
        Backend.route("getAppMenu", HomeApi::getAppMenu);
        Backend.route("getProfileDetails", HomeApi::getProfileDetails);
    }

    /** AppMenuResponse for a registered vendor. */
    private static JsonObject getAppMenu(Request request) {
        if (Backend.store.vendorById(request.field("service_provider_users_id")) == null) {
            return Backend.reply("201", "User not found");
        }
        JsonObject answer = Backend.reply("200", "App menu");
        Backend.store.data.getAsJsonObject("app_menu").entrySet()
                .forEach(entry -> answer.add(entry.getKey(), entry.getValue().deepCopy()));
        return answer;
    }

    /** LoginResponse: the vendor's profile by service_provider_users_id. */
    private static JsonObject getProfileDetails(Request request) {
        JsonObject vendor = Backend.store.vendorById(request.field("service_provider_users_id"));
        if (vendor == null) {
            return Backend.reply("201", "User not found");
        }
        return profile(vendor, "Profile details");
    }

    /** A LoginResponse answer: status and message, then every profile field of the vendor and its ratings. */
    static JsonObject profile(JsonObject vendor, String message) {
        JsonObject answer = Backend.reply("200", message);
        vendor.entrySet().forEach(entry -> answer.add(entry.getKey(), entry.getValue().deepCopy()));
        CustomerApi.addRatingSummary(vendor, answer);
        return answer;
    }
}
