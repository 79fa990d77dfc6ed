/*
 * Maps a page of feed posts: a status, the pos and total_feed values, and a list of Feed entries,
 * each holding one timeline post with its text, image, status strings, card colours and contact
 * person. Gson fills the private fields by reflection from their SerializedName keys. Renaming a
 * Java field therefore leaves the JSON binding intact, while editing an annotation string cuts
 * that field off from its key. Missing keys leave object fields null and is_card false, and extra
 * keys are ignored.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Held as text like the other scalars, and a JSON number here arrives converted, so 20 becomes
     * "20".
     */
    @SerializedName("pos")
    @Expose
    private String pos;
    /**
     * Separate from the feed list and not checked against it: "total_feed": "40" with ten entries
     * in feed is stored unchanged.
     */
    @SerializedName("total_feed")
    @Expose
    private String totalFeed;
    /**
     * Null when the key is absent; otherwise an ArrayList that Gson builds in JSON order.
     */
    @SerializedName("feed")
    @Expose
    private List<Feed> feed;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getTotalFeed() {
        return totalFeed;
    }

    public void setTotalFeed(String totalFeed) {
        this.totalFeed = totalFeed;
    }

    public List<Feed> getFeed() {
        return feed;
    }

    public void setFeed(List<Feed> feed) {
        this.feed = feed;
    }

    /**
     * One timeline post. Every field except is_card is a string, so numbers, dates and colours
     * reach callers as raw text and must be parsed where they are used.
     */
    public static class Feed implements Serializable {

        @SerializedName("feed_id")
        @Expose
        private String feedId;
        @SerializedName("service_provider_timeline_id")
        @Expose
        private String serviceProviderTimelineId;
        @SerializedName("service_provider_timeline_detail")
        @Expose
        private String serviceProviderTimelineDetail;
        @SerializedName("service_provider_timeline_image")
        @Expose
        private String serviceProviderTimelineImage;
        /**
         * The three status values come from three independent keys, and nothing here keeps status,
         * status_view and status_desc consistent with one another.
         */
        @SerializedName("service_provider_timeline_status")
        @Expose
        private String serviceProviderTimelineStatus;
        @SerializedName("service_provider_timeline_status_view")
        @Expose
        private String serviceProviderTimelineStatusView;
        @SerializedName("service_provider_timeline_status_desc")
        @Expose
        private String serviceProviderTimelineStatusDesc;
        @SerializedName("service_provider_timeline_upload_date")
        @Expose
        private String serviceProviderTimelineUploadDate;
        /**
         * A count kept as text. Integer.parseInt turns "3" into 3 but throws NumberFormatException
         * on null, on an empty string or on "3 days".
         */
        @SerializedName("timeline_approval_within_days")
        @Expose
        private String timelineApprovalWithinDays;
        /**
         * The only primitive field, so a missing key leaves it false rather than null. Gson's
         * boolean adapter also accepts a quoted string and gives true only for "true" in any
         * letter case, so "1" reads as false. A bare number such as 1 fails with a
         * JsonSyntaxException.
         */
        @SerializedName("is_card")
        @Expose
        private boolean is_card;
        /**
         * Colour values are stored as the JSON text with no format check, so a malformed value
         * only shows up where it is converted.
         */
        @SerializedName("card_colour")
        @Expose
        private String card_colour;
        @SerializedName("text_colour")
        @Expose
        private String text_colour;
        @SerializedName("old_pic")
        @Expose
        private String oldPic;
        @SerializedName("contact_person_name")
        @Expose
        private String contact_person_name;
        @SerializedName("contact_person_profile")
        @Expose
        private String contact_person_profile;

        public String getFeedId() {
            return feedId;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public String getServiceProviderTimelineId() {
            return serviceProviderTimelineId;
        }

        public void setServiceProviderTimelineId(String serviceProviderTimelineId) {
            this.serviceProviderTimelineId = serviceProviderTimelineId;
        }

        public String getServiceProviderTimelineDetail() {
            return serviceProviderTimelineDetail;
        }

        public void setServiceProviderTimelineDetail(String serviceProviderTimelineDetail) {
            this.serviceProviderTimelineDetail = serviceProviderTimelineDetail;
        }

        public String getServiceProviderTimelineImage() {
            return serviceProviderTimelineImage;
        }

        public void setServiceProviderTimelineImage(String serviceProviderTimelineImage) {
            this.serviceProviderTimelineImage = serviceProviderTimelineImage;
        }

        public String getServiceProviderTimelineStatus() {
            return serviceProviderTimelineStatus;
        }

        public void setServiceProviderTimelineStatus(String serviceProviderTimelineStatus) {
            this.serviceProviderTimelineStatus = serviceProviderTimelineStatus;
        }

        public String getServiceProviderTimelineStatusView() {
            return serviceProviderTimelineStatusView;
        }

        public void setServiceProviderTimelineStatusView(String serviceProviderTimelineStatusView) {
            this.serviceProviderTimelineStatusView = serviceProviderTimelineStatusView;
        }

        public String getServiceProviderTimelineStatusDesc() {
            return serviceProviderTimelineStatusDesc;
        }

        public void setServiceProviderTimelineStatusDesc(String serviceProviderTimelineStatusDesc) {
            this.serviceProviderTimelineStatusDesc = serviceProviderTimelineStatusDesc;
        }

        public String getServiceProviderTimelineUploadDate() {
            return serviceProviderTimelineUploadDate;
        }

        public void setServiceProviderTimelineUploadDate(String serviceProviderTimelineUploadDate) {
            this.serviceProviderTimelineUploadDate = serviceProviderTimelineUploadDate;
        }

        public String getTimelineApprovalWithinDays() {
            return timelineApprovalWithinDays;
        }

        public void setTimelineApprovalWithinDays(String timelineApprovalWithinDays) {
            this.timelineApprovalWithinDays = timelineApprovalWithinDays;
        }

        /**
         * Gson ignores accessor names, so this getter's unusual name affects only the code that
         * calls it.
         */
        public boolean getIs_card() {
            return is_card;
        }

        public void setIs_card(boolean is_card) {
            this.is_card = is_card;
        }

        public String getCard_colour() {
            return card_colour;
        }

        public void setCard_colour(String card_colour) {
            this.card_colour = card_colour;
        }

        public String getText_colour() {
            return text_colour;
        }

        public void setText_colour(String text_colour) {
            this.text_colour = text_colour;
        }

        public String getOldPic() {
            return oldPic;
        }

        public void setOldPic(String oldPic) {
            this.oldPic = oldPic;
        }

        public String getContact_person_name() {
            return contact_person_name;
        }

        public void setContact_person_name(String contact_person_name) {
            this.contact_person_name = contact_person_name;
        }

        public String getContact_person_profile() {
            return contact_person_profile;
        }

        public void setContact_person_profile(String contact_person_profile) {
            this.contact_person_profile = contact_person_profile;
        }
    }
}
