// Stand-in for the app's backend server (see Backend); not part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The chat's calls to the backend: the emoji of the emoji sheet, and the files (images, documents)
 * sent in a chat, kept and served under /files/. The messages themselves live in Cloud Firestore.
 */
final class ChatApi {

    private ChatApi() {
    }

    static void register() {
        Backend.route("getEmoji", ChatApi::getEmoji);
        Backend.route("addChatDoc", ChatApi::addChatDoc);
    }

    /** EmojiResponse: every emoji with its group (data/chat.json), groups in the order of their tabs. */
    private static JsonObject getEmoji(Request request) {
        JsonObject answer = Backend.reply("200", "Emoji");
        answer.add("emoji_category", Backend.store.data.getAsJsonArray("emoji").deepCopy());
        return answer;
    }

    /** ChatDocResponse: keeps the files chat_doc[0], chat_doc[1], ... of a vendor; their addresses in order. */
    private static JsonObject addChatDoc(Request request) {
        if (Backend.store.vendorById(request.field("service_provider_users_id")) == null) {
            return Backend.reply("201", "User not found");
        }
        JsonArray addresses = new JsonArray();
        for (String address; (address = request.saveFile("chat_doc[" + addresses.size() + "]")) != null; ) {
            addresses.add(address);
        }
        return Backend.listReply("chat_doc", addresses, "File sent", "Please select a file");
    }
}
