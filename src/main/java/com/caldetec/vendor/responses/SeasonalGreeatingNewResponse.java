/*
 * Maps a seasonal-greetings JSON reply onto plain objects: a status string and a list of
 * greetings, each with a title and a list of entries that each hold one cover image value. Gson
 * fills the fields by their @SerializedName keys, so the JSON key, not the Java name, has to match
 * the server. A key missing from the reply leaves its field null.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeasonalGreeatingNewResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("seasonal_greetings")
    @Expose
    private List<SeasonalGreeting> seasonalGreetings;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SeasonalGreeting> getSeasonalGreetings() {
        return seasonalGreetings;
    }

    public void setSeasonalGreetings(List<SeasonalGreeting> seasonalGreetings) {
        this.seasonalGreetings = seasonalGreetings;
    }

    public static class SeasonalGreeting implements Serializable {

        @SerializedName("title")
        @Expose
        private String title;
        /**
         * The key is "image_array", yet each element is an object wrapping cover_image rather than
         * a bare string, so the list is read as ImageArray objects.
         */
        @SerializedName("image_array")
        @Expose
        private List<ImageArray> imageArray;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ImageArray> getImageArray() {
            return imageArray;
        }

        public void setImageArray(List<ImageArray> imageArray) {
            this.imageArray = imageArray;
        }
    }

    public static class ImageArray implements Serializable {

        @SerializedName("cover_image")
        @Expose
        private String coverImage;

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }
    }
}
