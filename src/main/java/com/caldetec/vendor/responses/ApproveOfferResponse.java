/*
 * Gson-mapped page of feed posts, holding a status and message, a total count, a position and the
 * posts themselves. Each post carries its author, text, date, images and likes. Feed, FeedImg and
 * Like are separate nested types because the JSON nests objects: images come as an array of
 * objects, each holding one feed_img string, and likes come as an array of user records. All the
 * nested types implement Serializable, so the whole page can be written with Java serialization.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The approved timeline posts, a page at a time. A new instance starts with an empty feed
 * list, so pages can be added to it.
 */
public class ApproveOfferResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is an int, so Gson reads a JSON number straight into it. When the key is absent it
     * stays 0, which callers cannot tell apart from an empty result.
     */
    @SerializedName("total_feed")
    @Expose
    private int totalFeed;
    /**
     * Also stays 0 when the key is missing, and nothing in this class relates pos to totalFeed or
     * to the size of feed.
     */
    @SerializedName("pos")
    @Expose
    private int pos;
    /**
     * The initializer runs because Gson builds this class through its no-argument constructor, so
     * a response without a feed key keeps an empty list. An explicit "feed": null still replaces
     * it with null.
     */
    @SerializedName("feed")
    @Expose
    private List<Feed> feed = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotalFeed() {
        return totalFeed;
    }

    public void setTotalFeed(int totalFeed) {
        this.totalFeed = totalFeed;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public List<Feed> getFeed() {
        return feed;
    }

    public void setFeed(List<Feed> feed) {
        this.feed = feed;
    }

    /**
     * One post. Counts and flags such as total_comments, comment_status and like_status arrive as
     * strings, not as numbers or booleans.
     */
    public static class Feed implements Serializable {

        @SerializedName("feed_id")
        @Expose
        private String feedId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("user_profile")
        @Expose
        private String user_profile;
        /**
         * Kept as the string the server sends, with no date parsing done here.
         */
        @SerializedName("modify_date")
        @Expose
        private String modifyDate;
        @SerializedName("feed_msg")
        @Expose
        private String feedMsg;
        @SerializedName("upload_by_type")
        @Expose
        private String uploadByType;
        /**
         * Gson expects an array of objects here. For example,
         * [{"feed_img":"a.jpg"},{"feed_img":"b.jpg"}] gives two FeedImg items, while a bare array
         * of strings would fail to parse.
         */
        @SerializedName("feed_img")
        @Expose
        private List<FeedImg> feedImg;
        /**
         * Stored as text, so showing it needs no conversion, but counting with it needs parsing,
         * for example "3" to 3.
         */
        @SerializedName("total_comments")
        @Expose
        private String totalComments;
        @SerializedName("comment_status")
        @Expose
        private String commentStatus;
        /**
         * Like feedImg, this list has no initializer, so it is null rather than empty when its key
         * is missing.
         */
        @SerializedName("like")
        @Expose
        private List<Like> like;
        @SerializedName("like_status")
        @Expose
        private String like_status;

        public String getFeedId() {
            return feedId;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUser_profile() {
            return user_profile;
        }

        public void setUser_profile(String user_profile) {
            this.user_profile = user_profile;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }

        public String getFeedMsg() {
            return feedMsg;
        }

        public void setFeedMsg(String feedMsg) {
            this.feedMsg = feedMsg;
        }

        public String getUploadByType() {
            return uploadByType;
        }

        public void setUploadByType(String uploadByType) {
            this.uploadByType = uploadByType;
        }

        public List<FeedImg> getFeedImg() {
            return feedImg;
        }

        public void setFeedImg(List<FeedImg> feedImg) {
            this.feedImg = feedImg;
        }

        public String getTotalComments() {
            return totalComments;
        }

        public void setTotalComments(String totalComments) {
            this.totalComments = totalComments;
        }

        public String getCommentStatus() {
            return commentStatus;
        }

        public void setCommentStatus(String commentStatus) {
            this.commentStatus = commentStatus;
        }

        public List<Like> getLike() {
            return like;
        }

        public void setLike(List<Like> like) {
            this.like = like;
        }

        public String getLike_status() {
            return like_status;
        }

        public void setLike_status(String like_status) {
            this.like_status = like_status;
        }
    }

    /**
     * Wraps one image string so that the JSON object shape maps onto a type, and its only field
     * reuses the key feed_img at this inner level.
     */
    public static class FeedImg implements Serializable {

        @SerializedName("feed_img")
        @Expose
        private String feedImg;

        public String getFeedImg() {
            return feedImg;
        }

        public void setFeedImg(String feedImg) {
            this.feedImg = feedImg;
        }
    }

    /**
     * One user's like on a post. Its feed_id repeats the post's id, so a Like carries the id of
     * the Feed it belongs to.
     */
    public static class Like implements Serializable {

        @SerializedName("feed_id")
        @Expose
        private String feedId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("user_profile_pic")
        @Expose
        private String userProfilePic;
        @SerializedName("block_name")
        @Expose
        private String blockName;
        @SerializedName("like_by_type")
        @Expose
        private String likeByType;

        public String getFeedId() {
            return feedId;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public void setUserProfilePic(String userProfilePic) {
            this.userProfilePic = userProfilePic;
        }

        public String getBlockName() {
            return blockName;
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }

        public String getLikeByType() {
            return likeByType;
        }

        public void setLikeByType(String likeByType) {
            this.likeByType = likeByType;
        }
    }
}
