// Stand-in for the app's backend server (see Backend); not part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The offers timeline of the vendor's business (its parent_service_provider_id), kept in
 * data/offers.json: the vendor's offer posts ("offer_posts"), each with the likes and comments
 * customers left on it; the colours and pictures for offer cards; and the vendor's registration
 * plan ("my_registration_plans"), whose expiry and post quota gate new posts. A new or edited post
 * waits for approval ("0"); no one approves here, so only the seeded posts are approved ("1") or
 * rejected ("2"). Customers' likes and comments come from the seed; the vendor adds its own.
 */
public final class OffersApi {

    private static final String[] STATUS_VIEWS = {"Waiting for approval", "Approved", "Rejected"};
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a");
    private static final int PAGE = 10;

    private OffersApi() {
    }

    static void register() {
        Backend.route("getMyRegistrationRenewPlan", OffersApi::getMyRegistrationRenewPlan);
        Backend.route("getFeed", OffersApi::getFeed);
        Backend.route("addFeedPost", OffersApi::addFeedPost);
        Backend.route("editFeedPost", OffersApi::editFeedPost);
        Backend.route("deleteFeed", OffersApi::deleteFeed);
        Backend.route("GetApprovedTimeline", OffersApi::getApprovedTimeline);
        Backend.route("likeFeedNew", OffersApi::likeFeedNew);
        Backend.route("getComments", OffersApi::getComments);
        Backend.route("addFeedComment", request -> comment(request, false));
        Backend.route("replyFeedComment", request -> comment(request, true));
        Backend.route("deleteComment", OffersApi::deleteComment);
        Backend.route("getColourPlate", OffersApi::getColourPlate);
    }

    /** What the store holds under this key of offers.json (a copy), for tests to check. */
    public static JsonArray stored(String key) {
        synchronized (Backend.class) {
            return all(key).deepCopy();
        }
    }

    /** Sets one field of the vendor's registration plan, as time or a purchase would, for tests. */
    public static void setPlan(String serviceProviderUsersId, String field, String value) {
        synchronized (Backend.class) {
            plan(serviceProviderUsersId).addProperty(field, value);
        }
    }

    private static JsonArray all(String key) {
        return Backend.store.data.getAsJsonArray(key);
    }

    private static JsonObject plan(String serviceProviderUsersId) {
        for (JsonElement element : all("my_registration_plans")) {
            if (serviceProviderUsersId.equals(Store.text(element.getAsJsonObject(), "service_provider_users_id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean expired(JsonObject plan) {
        return LocalDate.parse(Store.text(plan, "temp_local_service_provider_expire_date")).isBefore(LocalDate.now());
    }

    private static boolean canPost(JsonObject plan) {
        return !"1".equals(Store.text(plan, "has_post_limit"))
                || Integer.parseInt(Store.text(plan, "total_used_no_post_count"))
                < Integer.parseInt(Store.text(plan, "total_no_post_count"));
    }

    /** RegistrationPlanresponse: the vendor's plan, with is_expire and sp_can_post as of today. */
    private static JsonObject getMyRegistrationRenewPlan(Request request) {
        JsonObject plan = plan(request.field("service_provider_users_id"));
        if (plan == null) {
            return Backend.reply("201", "No active plan");
        }
        JsonObject item = plan.deepCopy();
        item.remove("service_provider_users_id");
        item.addProperty("is_expire", String.valueOf(expired(plan)));
        item.addProperty("sp_can_post", String.valueOf(canPost(plan)));
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject answer = Backend.reply("200", "My plan");
        answer.add("RegistrationPlanList", list);
        return answer;
    }

    private static JsonObject post(String id, String serviceProviderUsersId) {
        for (JsonElement element : all("offer_posts")) {
            JsonObject post = element.getAsJsonObject();
            if (id.equals(Store.text(post, "feed_id"))
                    && serviceProviderUsersId.equals(Store.text(post, "service_provider_users_id"))) {
                return post;
            }
        }
        return null;
    }

    /** The business's posts in this state (null: any), newest first. */
    private static JsonArray posts(String parentServiceProviderId, String status) {
        JsonArray posts = new JsonArray();
        for (JsonElement element : all("offer_posts")) {
            JsonObject post = element.getAsJsonObject();
            if (parentServiceProviderId.equals(Store.text(post, "parent_service_provider_id"))
                    && (status == null || status.equals(Store.text(post, "status")))) {
                posts.add(post);
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = posts.size() - 1; i >= 0; i--) {
            newest.add(posts.get(i));
        }
        return newest;
    }

    private static int offset(Request request) {
        String offset = request.field("offset");
        return offset.isEmpty() ? 0 : Integer.parseInt(offset);
    }

    /** FeedResponse (GetPendingTimeline): a page of ten of the business's posts, each with its state. */
    private static JsonObject getFeed(Request request) {
        JsonArray posts = posts(request.field("parent_service_provider_id"), null);
        int from = offset(request);
        JsonArray feed = new JsonArray();
        for (int i = from; i < Math.min(posts.size(), from + PAGE); i++) {
            JsonObject post = posts.get(i).getAsJsonObject();
            JsonObject vendor = Backend.store.vendorById(Store.text(post, "service_provider_users_id"));
            int status = Integer.parseInt(Store.text(post, "status"));
            JsonObject item = new JsonObject();
            item.add("feed_id", post.get("feed_id"));
            item.add("service_provider_timeline_id", post.get("feed_id"));
            item.add("service_provider_timeline_detail", post.get("detail"));
            item.add("service_provider_timeline_image", post.get("image"));
            item.addProperty("service_provider_timeline_status", String.valueOf(status));
            item.addProperty("service_provider_timeline_status_view", STATUS_VIEWS[status]);
            item.add("service_provider_timeline_status_desc", post.get("status_desc"));
            item.add("service_provider_timeline_upload_date", post.get("upload_date"));
            item.add("timeline_approval_within_days", post.get("valid_for"));
            item.add("is_card", post.get("is_card"));
            item.add("card_colour", post.get("card_colour"));
            item.add("text_colour", post.get("text_colour"));
            item.add("old_pic", post.get("image"));
            item.addProperty("contact_person_name", Store.text(vendor, "contact_person_name"));
            item.addProperty("contact_person_profile", Store.text(vendor, "contact_person_profile"));
            feed.add(item);
        }
        JsonObject answer = Backend.reply(feed.size() > 0 ? "200" : "201", feed.size() > 0 ? "Offers" : "No offers yet");
        answer.addProperty("pos", String.valueOf(from + feed.size()));
        answer.addProperty("total_feed", String.valueOf(posts.size()));
        answer.add("feed", feed);
        return answer;
    }

    /** The form's day count, when it is a whole number of 1 to 20 days; else null. */
    private static String days(Request request) {
        String days = request.field("offer_valid_for").trim();
        return days.matches("\\d{1,2}") && Integer.parseInt(days) >= 1 && Integer.parseInt(days) <= 20 ? days : null;
    }

    /** The address of the card picture with this name (getColourPlate's vectors). */
    private static String vectorImage(String name) {
        for (JsonElement element : all("offer_vectors")) {
            if (name.equals(Store.text(element.getAsJsonObject(), "vector_image_name"))) {
                return Store.text(element.getAsJsonObject(), "vector_image");
            }
        }
        return null;
    }

    /**
     * addFeedPost (AddTimelineNew): a new post, with its picture or text, waiting for approval; only
     * while the vendor's plan has not expired and has posts left, and each post uses one.
     */
    private static JsonObject addFeedPost(Request request) {
        String userId = request.field("service_provider_users_id");
        JsonObject plan = plan(userId);
        if (!request.field("tag").equals("AddTimelineNew") || Backend.store.vendorById(userId) == null) {
            return Backend.reply("201", "Invalid request");
        }
        if (plan == null || expired(plan)) {
            return Backend.reply("201", "Your plan is expire");
        }
        if (!canPost(plan)) {
            return Backend.reply("201", "Your plan limit is exceed");
        }
        String detail = request.field("timeline_detail").trim();
        String image = request.saveFile("feed_pic");
        String days = days(request);
        if (detail.isEmpty() && image == null) {
            return Backend.reply("201", "Please write something or add a picture");
        }
        if (days == null) {
            return Backend.reply("201", "The offer runs for 1 to 20 days");
        }
        JsonArray posts = all("offer_posts");
        int id = 0;
        for (JsonElement element : posts) {
            id = Math.max(id, Integer.parseInt(Store.text(element.getAsJsonObject(), "feed_id")));
        }
        JsonObject post = new JsonObject();
        post.addProperty("feed_id", String.valueOf(id + 1));
        post.addProperty("service_provider_users_id", userId);
        post.addProperty("parent_service_provider_id", request.field("parent_service_provider_id"));
        post.addProperty("detail", detail);
        post.addProperty("image", image == null ? "" : image);
        String cardColour = request.field("card_colour");
        String textColour = request.field("text_colour");
        post.addProperty("is_card", !cardColour.isEmpty() && !textColour.isEmpty());
        post.addProperty("card_colour", cardColour);
        post.addProperty("text_colour", textColour);
        post.addProperty("valid_from", request.field("offer_valid_from"));
        post.addProperty("valid_for", days);
        post.addProperty("status", "0");
        post.addProperty("status_desc", "");
        post.addProperty("upload_date", LocalDateTime.now().format(STORED));
        post.add("likes", new JsonArray());
        post.add("comments", new JsonArray());
        posts.add(post);
        plan.addProperty("total_used_no_post_count",
                String.valueOf(Integer.parseInt(Store.text(plan, "total_used_no_post_count")) + 1));
        return Backend.reply("200", "Offer posted, it shows once approved");
    }

    /**
     * editFeedPost (EditTimeline): new text, day count, colours, card picture or photo of one of the
     * vendor's posts that is not approved yet; the post then waits for approval again.
     */
    private static JsonObject editFeedPost(Request request) {
        JsonObject post = post(request.field("service_provider_timeline_id"), request.field("service_provider_users_id"));
        if (!request.field("tag").equals("EditTimeline") || post == null) {
            return Backend.reply("201", "Offer not found");
        }
        if (Store.text(post, "status").equals("1")) {
            return Backend.reply("201", "An approved offer cannot be edited");
        }
        String detail = request.field("timeline_detail").trim();
        String days = days(request);
        if (detail.isEmpty()) {
            return Backend.reply("201", "Please write something");
        }
        if (days == null) {
            return Backend.reply("201", "The offer runs for 1 to 20 days");
        }
        post.addProperty("detail", detail);
        post.addProperty("valid_for", days);
        for (String field : new String[]{"card_colour", "text_colour"}) {
            if (!request.field(field).isEmpty()) {
                post.addProperty(field, request.field(field));
            }
        }
        if (!request.field("offer_valid_from").isEmpty()) {
            post.addProperty("valid_from", request.field("offer_valid_from"));
        }
        String vector = vectorImage(request.field("vector_image"));
        String image = request.saveFile("feed_pic");
        if (image != null || vector != null) {
            post.addProperty("image", image != null ? image : vector);
        }
        post.addProperty("status", "0");
        post.addProperty("status_desc", "");
        return Backend.reply("200", "Offer updated, it shows once approved");
    }

    /** deleteFeed: removes one of the vendor's posts, with its likes and comments. */
    private static JsonObject deleteFeed(Request request) {
        JsonObject post = post(request.field("service_provider_timeline_id"), request.field("service_provider_users_id"));
        if (post == null) {
            return Backend.reply("201", "Offer not found");
        }
        all("offer_posts").remove(post);
        return Backend.reply("200", "Offer deleted");
    }

    private static boolean likedBy(JsonObject post, String userId) {
        for (JsonElement element : post.getAsJsonArray("likes")) {
            JsonObject like = element.getAsJsonObject();
            if (userId.equals(Store.text(like, "user_id")) && Store.text(like, "like_by_type").equals("1")) {
                return true;
            }
        }
        return false;
    }

    /** All comments and replies of a post. */
    private static int commentCount(JsonObject post) {
        int count = 0;
        for (JsonElement element : post.getAsJsonArray("comments")) {
            count += 1 + element.getAsJsonObject().getAsJsonArray("sub_comment").size();
        }
        return count;
    }

    private static String shown(String stored) {
        return LocalDateTime.parse(stored, STORED).format(SHOWN);
    }

    /** ApproveOfferResponse: a page of ten of the business's approved posts, with likes and comment counts. */
    private static JsonObject getApprovedTimeline(Request request) {
        String userId = request.field("service_provider_users_id");
        JsonArray posts = posts(request.field("parent_service_provider_id"), "1");
        int from = offset(request);
        JsonArray feed = new JsonArray();
        for (int i = from; i < Math.min(posts.size(), from + PAGE); i++) {
            JsonObject post = posts.get(i).getAsJsonObject();
            JsonObject vendor = Backend.store.vendorById(Store.text(post, "service_provider_users_id"));
            JsonObject item = new JsonObject();
            item.add("feed_id", post.get("feed_id"));
            item.add("user_id", post.get("service_provider_users_id"));
            item.addProperty("user_name", Store.text(vendor, "service_provider_name"));
            item.addProperty("user_profile", Store.text(vendor, "service_provider_user_image"));
            item.addProperty("modify_date", shown(Store.text(post, "upload_date")));
            item.add("feed_msg", post.get("detail"));
            item.addProperty("upload_by_type", "1");
            JsonArray images = new JsonArray();
            JsonObject image = new JsonObject();
            image.add("feed_img", post.get("image"));
            images.add(image);
            item.add("feed_img", images);
            item.addProperty("total_comments", String.valueOf(commentCount(post)));
            boolean commented = false;
            for (JsonElement comment : post.getAsJsonArray("comments")) {
                commented |= userId.equals(Store.text(comment.getAsJsonObject(), "user_id"));
            }
            item.addProperty("comment_status", commented ? "1" : "0");
            JsonArray likes = new JsonArray();
            for (JsonElement element : post.getAsJsonArray("likes")) {
                JsonObject like = element.getAsJsonObject().deepCopy();
                like.add("feed_id", post.get("feed_id"));
                likes.add(like);
            }
            item.add("like", likes);
            item.addProperty("like_status", likedBy(post, userId) ? "1" : "0");
            feed.add(item);
        }
        JsonObject answer = Backend.reply(feed.size() > 0 ? "200" : "201", feed.size() > 0 ? "Approved offers" : "No approved offers yet");
        answer.addProperty("total_feed", posts.size());
        answer.addProperty("pos", from + feed.size());
        answer.add("feed", feed);
        return answer;
    }

    private static JsonObject approvedPost(String feedId) {
        for (JsonElement element : all("offer_posts")) {
            JsonObject post = element.getAsJsonObject();
            if (feedId.equals(Store.text(post, "feed_id")) && Store.text(post, "status").equals("1")) {
                return post;
            }
        }
        return null;
    }

    /** The vendor as the author of a like or comment, under the names the app sends. */
    private static void author(JsonObject entry, Request request, JsonObject vendor) {
        entry.addProperty("user_id", request.field("service_provider_users_id"));
        entry.addProperty("user_name", request.field("contact_person_name"));
        entry.addProperty("user_profile_pic", Store.text(vendor, "contact_person_profile"));
        entry.addProperty("block_name", request.field("service_provider_name"));
    }

    /** likeFeedNew: like_status is the state before the tap; "0" likes the post, "1" takes the like back. */
    private static JsonObject likeFeedNew(Request request) {
        JsonObject post = approvedPost(request.field("feed_id"));
        JsonObject vendor = Backend.store.vendorById(request.field("service_provider_users_id"));
        if (post == null || vendor == null) {
            return Backend.reply("201", "Offer not found");
        }
        String userId = request.field("service_provider_users_id");
        JsonArray likes = post.getAsJsonArray("likes");
        for (int i = likes.size() - 1; i >= 0; i--) {
            JsonObject like = likes.get(i).getAsJsonObject();
            if (userId.equals(Store.text(like, "user_id")) && Store.text(like, "like_by_type").equals("1")) {
                likes.remove(i);
            }
        }
        if (request.field("like_status").equals("0")) {
            JsonObject like = new JsonObject();
            author(like, request, vendor);
            like.addProperty("like_by_type", "1");
            likes.add(like);
            return Backend.reply("200", "Liked");
        }
        return Backend.reply("200", "Like removed");
    }

    /** CommentResponse: the post's comments and their replies, newest first. */
    private static JsonObject comments(JsonObject post, String message) {
        JsonArray comments = new JsonArray();
        JsonArray stored = post.getAsJsonArray("comments");
        for (int i = stored.size() - 1; i >= 0; i--) {
            JsonObject comment = stored.get(i).getAsJsonObject().deepCopy();
            comment.addProperty("modify_date", shown(Store.text(comment, "modify_date")));
            JsonArray replies = new JsonArray();
            JsonArray storedReplies = comment.getAsJsonArray("sub_comment");
            for (int j = storedReplies.size() - 1; j >= 0; j--) {
                JsonObject reply = storedReplies.get(j).getAsJsonObject();
                reply.addProperty("modify_date", shown(Store.text(reply, "modify_date")));
                replies.add(reply);
            }
            comment.add("sub_comment", replies);
            comments.add(comment);
        }
        JsonObject answer = Backend.reply("200", message);
        answer.addProperty("total_comments", String.valueOf(commentCount(post)));
        answer.add("comment", comments);
        return answer;
    }

    private static JsonObject getComments(Request request) {
        JsonObject post = approvedPost(request.field("feed_id"));
        return post == null ? Backend.reply("201", "Offer not found") : comments(post, "Comments");
    }

    /** addFeedComment and replyFeedComment: the vendor's comment, or its reply to a comment. */
    private static JsonObject comment(Request request, boolean reply) {
        JsonObject post = approvedPost(request.field("feed_id"));
        JsonObject vendor = Backend.store.vendorById(request.field("service_provider_users_id"));
        if (post == null || vendor == null) {
            return Backend.reply("201", "Offer not found");
        }
        String msg = request.field("msg").trim();
        if (msg.isEmpty()) {
            return Backend.reply("201", "Please write a comment");
        }
        JsonArray to = post.getAsJsonArray("comments");
        if (reply) {
            JsonObject parent = findComment(post, request.field("parent_comments_id"));
            if (parent == null || !parent.has("sub_comment")) {
                return Backend.reply("201", "That comment was deleted");
            }
            to = parent.getAsJsonArray("sub_comment");
        }
        int id = 0;
        for (JsonElement element : all("offer_posts")) {
            for (JsonElement comment : element.getAsJsonObject().getAsJsonArray("comments")) {
                id = Math.max(id, Integer.parseInt(Store.text(comment.getAsJsonObject(), "comments_id")));
                for (JsonElement sub : comment.getAsJsonObject().getAsJsonArray("sub_comment")) {
                    id = Math.max(id, Integer.parseInt(Store.text(sub.getAsJsonObject(), "comments_id")));
                }
            }
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("comments_id", String.valueOf(id + 1));
        author(comment, request, vendor);
        comment.addProperty("comment_by_type", "1");
        comment.addProperty("msg", msg);
        comment.addProperty("modify_date", LocalDateTime.now().format(STORED));
        if (!reply) {
            comment.add("sub_comment", new JsonArray());
        }
        to.add(comment);
        return comments(post, reply ? "Reply added" : "Comment added");
    }

    /** The comment or reply with this id on the post. */
    private static JsonObject findComment(JsonObject post, String commentsId) {
        for (JsonElement element : post.getAsJsonArray("comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (commentsId.equals(Store.text(comment, "comments_id"))) {
                return comment;
            }
            for (JsonElement sub : comment.getAsJsonArray("sub_comment")) {
                if (commentsId.equals(Store.text(sub.getAsJsonObject(), "comments_id"))) {
                    return sub.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** deleteComment: removes a comment (with its replies) or a reply, by its id and its author's. */
    private static JsonObject deleteComment(Request request) {
        String commentsId = request.field("comments_id");
        for (JsonElement element : all("offer_posts")) {
            JsonObject post = element.getAsJsonObject();
            JsonObject comment = findComment(post, commentsId);
            if (comment != null && request.field("user_id").equals(Store.text(comment, "user_id"))) {
                post.getAsJsonArray("comments").remove(comment);
                for (JsonElement parent : post.getAsJsonArray("comments")) {
                    parent.getAsJsonObject().getAsJsonArray("sub_comment").remove(comment);
                }
                return Backend.reply("200", "Comment deleted");
            }
        }
        return Backend.reply("201", "Comment not found");
    }

    /** OffersBgColorResponse: the card colours and card pictures to choose from. */
    private static JsonObject getColourPlate(Request request) {
        if (Backend.store.vendorById(request.field("service_provider_users_id")) == null) {
            return Backend.reply("201", "User not found");
        }
        JsonObject answer = Backend.reply("200", "Colours");
        answer.add("colours_list", all("offer_colours").deepCopy());
        answer.add("vectors", all("offer_vectors").deepCopy());
        return answer;
    }
}
