// Stand-in for the app's backend server (see Backend); not part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Account tools: the vendor's logged-in devices (recorded at each login), team members, bank
 * accounts, wallet transactions, associations (subscriptions), the contact details and the
 * feedback sent to them. Rows of the vendor's own lists carry the owner's id in "owner_id".
 */
public final class AccountApi {

    private static final String[] BANK_FIELDS = {"account_holder", "account_number", "account_type", "ifsc_code",
            "bank_name", "bank_branch", "swift_code", "other"};

    private AccountApi() {
    }

    static void register() {
        Backend.route("getLoggedInDevices", AccountApi::getLoggedInDevices);
        Backend.route("logoutOutDevice", AccountApi::logoutOutDevice);
        Backend.route("logoutOutAllDevices", AccountApi::logoutOutAllDevices);
        Backend.route("updateMultiUserdata", AccountApi::updateMultiUserdata);
        Backend.route("GetTeamMemberSp", AccountApi::getTeamMembers);
        Backend.route("AddTeamMemberSp", AccountApi::addTeamMember);
        Backend.route("DeleteTeamMemberSp", AccountApi::deleteTeamMember);
        Backend.route("getBankList", AccountApi::getBankList);
        Backend.route("addBank", AccountApi::addBank);
        Backend.route("editBank", AccountApi::editBank);
        Backend.route("deleteBank", AccountApi::deleteBank);
        Backend.route("getWalletDetails", AccountApi::getWalletDetails);
        Backend.route("get_assocation_list", AccountApi::getAssociations);
        Backend.route("getContactUs", AccountApi::getContactUs);
        Backend.route("send_feedback", AccountApi::sendFeedback);
    }

    /** A copy of what the stand-in keeps under this key of its data, for tests to check. */
    public static JsonElement stored(String key) {
        synchronized (Backend.class) {
            return Backend.store.data.get(key).deepCopy();
        }
    }

    private static JsonArray rows(String key) {
        return Backend.store.data.getAsJsonArray(key);
    }

    /** Copies of the rows of a list whose field has this value. */
    private static JsonArray rowsWhere(String key, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows(key)) {
            if (value.equals(Store.text(row.getAsJsonObject(), field))) {
                found.add(row.deepCopy());
            }
        }
        return found;
    }

    private static JsonObject row(String key, String idField, String id, String ownerField, String owner) {
        for (JsonElement row : rows(key)) {
            JsonObject object = row.getAsJsonObject();
            if (id.equals(Store.text(object, idField)) && owner.equals(Store.text(object, ownerField))) {
                return object;
            }
        }
        return null;
    }

    /** Removes the rows whose fields have these values (pairs of field and value); true if any went. */
    private static boolean remove(String key, String... fieldValues) {
        boolean removed = false;
        for (Iterator<JsonElement> it = rows(key).iterator(); it.hasNext(); ) {
            JsonObject object = it.next().getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                match &= fieldValues[i + 1].equals(Store.text(object, fieldValues[i]));
            }
            if (match) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** The next id of a list: one past the largest. */
    private static String nextId(String key, String idField) {
        int max = 0;
        for (JsonElement row : rows(key)) {
            max = Math.max(max, Integer.parseInt(Store.text(row.getAsJsonObject(), idField)));
        }
        return String.valueOf(max + 1);
    }

    private static String userId(Request request) {
        return request.field("service_provider_users_id");
    }

    private static boolean known(Request request) {
        return Backend.store.vendorById(userId(request)) != null;
    }

    /** RegisteredDeviceListResponse: the devices this vendor is logged in on. */
    private static JsonObject getLoggedInDevices(Request request) {
        JsonArray devices = rowsWhere("devices", "service_provider_users_id", userId(request));
        return Backend.listReply("devices", devices, "Logged-in devices", "No device found");
    }

    private static JsonObject logoutOutDevice(Request request) {
        return remove("devices", "service_provider_users_id", userId(request), "child_id", request.field("child_id"))
                ? Backend.reply("200", "Device logged out") : Backend.reply("201", "Device not found");
    }

    private static JsonObject logoutOutAllDevices(Request request) {
        return remove("devices", "service_provider_users_id", userId(request))
                ? Backend.reply("200", "All devices logged out") : Backend.reply("201", "No device found");
    }

    /** A device's nickname, and its picture when one is sent. */
    private static JsonObject updateMultiUserdata(Request request) {
        JsonObject device = row("devices", "child_id", request.field("child_id"), "service_provider_users_id", userId(request));
        if (device == null) {
            return Backend.reply("201", "Device not found");
        }
        if (request.field("nick_name").isBlank()) {
            return Backend.reply("201", "Please enter nickname");
        }
        device.addProperty("nick_name", request.field("nick_name"));
        String picture = request.saveFile("profile_picture");
        if (picture != null) {
            device.addProperty("profile_picture", picture);
        }
        return Backend.reply("200", "Device details updated");
    }

    /** GetMemberListResponse: the vendor's team members. */
    private static JsonObject getTeamMembers(Request request) {
        JsonArray members = rowsWhere("team_members", "owner_id", userId(request));
        return Backend.listReply("team_memberlist", members, "Team members", "No team member found");
    }

    private static JsonObject addTeamMember(Request request) {
        if (!known(request)) {
            return Backend.reply("201", "User not found");
        }
        String phone = request.field("team_member_phone").trim();
        if (request.field("team_member_name").isBlank() || phone.isEmpty()) {
            return Backend.reply("201", "Name and mobile number are required");
        }
        if (!rowsWhere("team_members", "team_member_phone", phone).isEmpty()) {
            return Backend.reply("201", "This mobile number is already a team member");
        }
        JsonObject member = new JsonObject();
        member.addProperty("owner_id", userId(request));
        member.addProperty("service_provider_users_id", nextId("team_members", "service_provider_users_id"));
        member.addProperty("team_member_name", request.field("team_member_name").trim());
        member.addProperty("team_member_email", request.field("team_member_email").trim());
        member.addProperty("team_member_phone", phone);
        member.addProperty("team_member_country_code", request.field("team_member_country_code"));
        String profile = request.saveFile("team_member_profile");
        member.addProperty("team_member_profile", profile == null ? "" : profile);
        rows("team_members").add(member);
        return Backend.reply("200", "Team member added");
    }

    private static JsonObject deleteTeamMember(Request request) {
        return remove("team_members", "owner_id", userId(request), "service_provider_users_id", request.field("team_member_id"))
                ? Backend.reply("200", "Team member deleted") : Backend.reply("201", "Team member not found");
    }

    /** BankAccResponse: the vendor's bank accounts. */
    private static JsonObject getBankList(Request request) {
        JsonArray accounts = rowsWhere("bank_accounts", "owner_id", userId(request));
        return Backend.listReply("list", accounts, "Bank accounts", "No bank account found");
    }

    private static JsonObject addBank(Request request) {
        if (!known(request)) {
            return Backend.reply("201", "User not found");
        }
        JsonObject account = new JsonObject();
        account.addProperty("owner_id", userId(request));
        account.addProperty("bank_id", nextId("bank_accounts", "bank_id"));
        rows("bank_accounts").add(account);
        return saveBank(account, request, "Bank account added");
    }

    private static JsonObject editBank(Request request) {
        JsonObject account = row("bank_accounts", "bank_id", request.field("bank_id"), "owner_id", userId(request));
        return account == null ? Backend.reply("201", "Bank account not found") : saveBank(account, request, "Bank account updated");
    }

    private static JsonObject saveBank(JsonObject account, Request request, String message) {
        for (String field : BANK_FIELDS) {
            account.addProperty(field, request.field(field));
        }
        return Backend.reply("200", message);
    }

    private static JsonObject deleteBank(Request request) {
        return remove("bank_accounts", "owner_id", userId(request), "bank_id", request.field("bank_id"))
                ? Backend.reply("200", "Bank account deleted") : Backend.reply("201", "Bank account not found");
    }

    /** WalletResponse: the vendor's wallet transactions, each with the balance after it. */
    private static JsonObject getWalletDetails(Request request) {
        JsonArray transactions = rowsWhere("wallet_transactions", "vendor_id", userId(request));
        return Backend.listReply("transactions", transactions, "Wallet details", "No transaction found");
    }

    /** AssociationListResponse: the associations the vendor is subscribed to. */
    private static JsonObject getAssociations(Request request) {
        JsonObject answer = Backend.reply("200", "Associations");
        answer.add("association_list", rowsWhere("associations", "owner_id", userId(request)));
        return answer;
    }

    /** ContactUsResponse. */
    private static JsonObject getContactUs(Request request) {
        JsonObject answer = Backend.reply("200", "Contact details");
        Backend.store.data.getAsJsonObject("contact_us").entrySet()
                .forEach(entry -> answer.add(entry.getKey(), entry.getValue().deepCopy()));
        return answer;
    }

    /** Keeps the feedback with its attachment, if one came. */
    private static JsonObject sendFeedback(Request request) {
        if (request.field("subject").isBlank() || request.field("message").isBlank()) {
            return Backend.reply("201", "Subject and message are required");
        }
        JsonObject feedback = new JsonObject();
        for (String field : new String[]{"country_code", "service_provider_name", "service_provider_email", "mobile",
                "subject", "message", "device_model", "device_type"}) {
            feedback.addProperty(field, request.field(field));
        }
        feedback.addProperty("attachment", request.saveFile("attachment"));
        rows("feedback").add(feedback);
        return Backend.reply("200", "Thank you, your feedback has been sent");
    }
}
