/*
 * Defines the decoded shape of news feed entries: Newsfeed holds an id, a message and a list of
 * FeedImg, and each FeedImg wraps one image string under the same feed_img key its parent uses for
 * the list. NewsFeedResponse declares no fields of its own and only groups the two static types.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsFeedResponse implements Serializable {


    public static class Newsfeed implements Serializable {

        @SerializedName("feed_id")
        @Expose
        private String feedId;
        @SerializedName("feed_msg")
        @Expose
        private String feedMsg;
        @SerializedName("feed_img")
        @Expose
        private List<FeedImg> feedImg;

        /**
         * feedId has a getter but no setter, so it is set only when Gson writes the field directly
         * during decoding.
         */
        public String getFeedId() {
            return feedId;
        }

        public String getFeedMsg() {
            return feedMsg;
        }

        public void setFeedMsg(String feedMsg) {
            this.feedMsg = feedMsg;
        }

        public List<FeedImg> getFeedImg() {
            return feedImg;
        }

        public void setFeedImg(List<FeedImg> feedImg) {
            this.feedImg = feedImg;
        }
    }

    public static class FeedImg implements Serializable {

        @SerializedName("feed_img")
        @Expose
        private String feedImg;

        /**
         * Returns the single image string of this element, distinct from the list that
         * Newsfeed.getFeedImg returns.
         */
        public String getFeedImg() {
            return feedImg;
        }

        public void setFeedImg(String feedImg) {
            this.feedImg = feedImg;
        }
    }
}
