/*
 * Holds the JSON body of a comment listing as Gson maps it: a message, a total count and a list of
 * comments, each of which may carry its own list of replies as SubComment entries. Gson fills
 * every private field by reflection from the key in its SerializedName and skips the setters; it
 * ignores JSON keys with no matching field. The getters and setters serve only code that reads or
 * builds these objects by hand. All three types are Serializable, so the whole tree can be written
 * with Java serialization, and every nested element type has to stay Serializable for that to keep
 * working.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as text, and Gson's string adapter also takes a bare JSON number, so "total_comments":
     * 12 arrives as "12". Nothing ties it to the size of the comment list: a total of "30" next to
     * ten entries is stored as is.
     */
    @SerializedName("total_comments")
    @Expose
    private String totalComments;
    /**
     * Stays null when the key is missing, so callers must check before iterating. When the key is
     * present, Gson builds it as an ArrayList of Comment in JSON order.
     */
    @SerializedName("comment")
    @Expose
    private List<Comment> comment;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(String totalComments) {
        this.totalComments = totalComments;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

    /**
     * One top-level comment. Its first eight fields use the same JSON keys as SubComment, but the
     * two classes are unrelated types, so code that handles both kinds must read each one
     * separately or copy between them.
     */
    public static class Comment implements Serializable {

        @SerializedName("comments_id")
        @Expose
        private String commentsId;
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
        @SerializedName("comment_by_type")
        @Expose
        private String commentByType;
        @SerializedName("msg")
        @Expose
        private String msg;
        /**
         * Kept as the server's unparsed text, so turning it into a time needs a parser that
         * matches whatever format the server sends.
         */
        @SerializedName("modify_date")
        @Expose
        private String modifyDate;
        /**
         * Replies to this comment, left null when the key is absent. SubComment has no list of its
         * own, so replies nest only one level deep.
         */
        @SerializedName("sub_comment")
        @Expose
        private List<SubComment> subComment;

        public String getCommentsId() {
            return commentsId;
        }

        public void setCommentsId(String commentsId) {
            this.commentsId = commentsId;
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

        public String getCommentByType() {
            return commentByType;
        }

        public void setCommentByType(String commentByType) {
            this.commentByType = commentByType;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }

        public List<SubComment> getSubComment() {
            return subComment;
        }

        public void setSubComment(List<SubComment> subComment) {
            this.subComment = subComment;
        }
    }

    /**
     * One reply under a Comment, with the same eight keys and types but without the sub_comment
     * list.
     */
    public static class SubComment implements Serializable {

        @SerializedName("comments_id")
        @Expose
        private String commentsId;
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
        @SerializedName("comment_by_type")
        @Expose
        private String commentByType;
        @SerializedName("msg")
        @Expose
        private String msg;
        @SerializedName("modify_date")
        @Expose
        private String modifyDate;

        public String getCommentsId() {
            return commentsId;
        }

        public void setCommentsId(String commentsId) {
            this.commentsId = commentsId;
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

        public String getCommentByType() {
            return commentByType;
        }

        public void setCommentByType(String commentByType) {
            this.commentByType = commentByType;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }
    }
}
