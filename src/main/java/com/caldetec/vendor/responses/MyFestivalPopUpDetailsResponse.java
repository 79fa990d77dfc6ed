/*
 * Holds a festival pop-up's details decoded from JSON as Strings: the current and previous image
 * names, the festival's name, video, number and link, the pop-up status and the reply status. Gson
 * sets the private fields directly through their @SerializedName keys, so the getters and setters
 * serve callers only and play no part in decoding.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyFestivalPopUpDetailsResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("festival_pop_up_image_name")
    @Expose
    private String festivalPopUpImageName;
    /**
     * A separate key from festival_pop_up_image_name; the two are decoded independently and
     * nothing here compares them.
     */
    @SerializedName("old_festival_pop_up_image_name")
    @Expose
    private String oldFestivalPopUpImageName;
    @SerializedName("festival_name")
    @Expose
    private String festivalName;
    @SerializedName("festival_video")
    @Expose
    private String festivalVideo;
    @SerializedName("festival_number")
    @Expose
    private String festivalNumber;
    @SerializedName("festival_url")
    @Expose
    private String festivalUrl;
    /**
     * The pop-up's own status, distinct from the reply-level status field above; each is null when
     * its key is missing.
     */
    @SerializedName("festival_pop_up_status")
    @Expose
    private String festivalPopUpStatus;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFestivalPopUpImageName() {
        return festivalPopUpImageName;
    }

    public void setFestivalPopUpImageName(String festivalPopUpImageName) {
        this.festivalPopUpImageName = festivalPopUpImageName;
    }

    public String getOldFestivalPopUpImageName() {
        return oldFestivalPopUpImageName;
    }

    public void setOldFestivalPopUpImageName(String oldFestivalPopUpImageName) {
        this.oldFestivalPopUpImageName = oldFestivalPopUpImageName;
    }

    public String getFestivalName() {
        return festivalName;
    }

    public void setFestivalName(String festivalName) {
        this.festivalName = festivalName;
    }

    public String getFestivalVideo() {
        return festivalVideo;
    }

    public void setFestivalVideo(String festivalVideo) {
        this.festivalVideo = festivalVideo;
    }

    public String getFestivalNumber() {
        return festivalNumber;
    }

    public void setFestivalNumber(String festivalNumber) {
        this.festivalNumber = festivalNumber;
    }

    public String getFestivalUrl() {
        return festivalUrl;
    }

    public void setFestivalUrl(String festivalUrl) {
        this.festivalUrl = festivalUrl;
    }

    public String getFestivalPopUpStatus() {
        return festivalPopUpStatus;
    }

    public void setFestivalPopUpStatus(String festivalPopUpStatus) {
        this.festivalPopUpStatus = festivalPopUpStatus;
    }
}
