// Stand-in for the app's backend server (see Backend); not part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Seasonal greeting templates, and the showcase: products, the client societies that use each,
 * a society's details, the user categories a subscription is priced by, and the wallet packages.
 */
final class ShowcaseApi {

    private ShowcaseApi() {
    }

    static void register() {
        Backend.route("GetNewGreetings", ShowcaseApi::getGreetings);
        Backend.route("getProduct", ShowcaseApi::getProduct);
        Backend.route("getClientListByProduct", ShowcaseApi::getClientListByProduct);
        Backend.route("getSocietyDetails", ShowcaseApi::getSocietyDetails);
        Backend.route("getUserCategory", ShowcaseApi::getUserCategory);
        Backend.route("getPackageListByClient", ShowcaseApi::getPackageList);
    }

    /** SeasonalGreeatingNewResponse: the greeting templates, for a registered vendor. */
    private static JsonObject getGreetings(Request request) {
        if (Backend.store.vendorById(request.field("service_provider_users_id")) == null) {
            return Backend.reply("201", "User not found");
        }
        JsonObject answer = Backend.reply("200", "Seasonal greetings");
        answer.add("seasonal_greetings", list("seasonal_greetings").deepCopy());
        return answer;
    }

    /** ProductResponse: every product with the client societies that use it. */
    private static JsonObject getProduct(Request request) {
        JsonArray products = new JsonArray();
        for (JsonElement element : list("showcase_products")) {
            JsonObject product = element.getAsJsonObject().deepCopy();
            product.add("client", clientsOf(Store.text(product, "app_product_id")));
            products.add(product);
        }
        JsonObject answer = Backend.reply("200", "Products");
        answer.add("product", products);
        return answer;
    }

    /** ClientResponse: the client societies of one product. */
    private static JsonObject getClientListByProduct(Request request) {
        JsonArray clients = clientsOf(request.field("app_product_id"));
        return Backend.listReply("client", clients, "Clients", "No clients found");
    }

    /** SocietyDetailsResponse: one client society by society_id. */
    private static JsonObject getSocietyDetails(Request request) {
        JsonObject society = society(request.field("society_id"));
        if (society == null) {
            return Backend.reply("201", "Society not found");
        }
        JsonObject answer = Backend.reply("200", "Society details");
        for (String key : new String[]{"society_name", "society_address", "society_type_view", "active_user", "total_user"}) {
            answer.add(key, society.get(key));
        }
        return answer;
    }

    /** UserCategoryResponse: the user categories of one category_type. */
    private static JsonObject getUserCategory(Request request) {
        JsonArray categories = new JsonArray();
        for (JsonElement element : list("user_categories")) {
            if (Store.text(element.getAsJsonObject(), "category_type").equals(request.field("category_type"))) {
                categories.add(element.deepCopy());
            }
        }
        return Backend.listReply("user_category", categories, "User categories", "No categories found");
    }

    /** PackageResponse: the wallet packages on offer. */
    private static JsonObject getPackageList(Request request) {
        JsonArray packages = list("wallet_packages");
        if (packages.isEmpty()) {
            return Backend.reply("201", "No packages found");
        }
        JsonObject answer = Backend.reply("200", "Packages");
        answer.add("package_list", packages.deepCopy());
        return answer;
    }

    private static JsonArray list(String key) {
        return Backend.store.data.getAsJsonArray(key);
    }

    /** The client societies that use this product, each as a ProductResponse.Client. */
    private static JsonArray clientsOf(String appProductId) {
        JsonArray clients = new JsonArray();
        for (JsonElement element : list("client_societies")) {
            JsonObject society = element.getAsJsonObject();
            if (society.getAsJsonArray("app_product_ids").contains(new JsonPrimitive(appProductId))) {
                JsonObject client = society.deepCopy();
                client.remove("app_product_ids");
                client.remove("society_type_view");
                clients.add(client);
            }
        }
        return clients;
    }

    private static JsonObject society(String societyId) {
        for (JsonElement element : list("client_societies")) {
            if (Store.text(element.getAsJsonObject(), "society_id").equals(societyId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
