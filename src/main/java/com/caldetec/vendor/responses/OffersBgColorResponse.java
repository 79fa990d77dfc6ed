/*
 * Holds a reply for offer styling: status, message, a list of Colours entries and a list of
 * Vectors entries. Each Colours entry pairs an id with background and text colour strings, and
 * each Vectors entry has an id, an image and an image name. Gson writes the annotated fields
 * directly. The two nested classes are static and Serializable, so the whole reply serializes
 * together with its lists. Colour values stay text and nothing here parses them.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OffersBgColorResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when colours_list is absent, just as vectors below is null when its key is absent.
     */
    @SerializedName("colours_list")
    @Expose
    private List<Colours> coloursList;
    @SerializedName("vectors")
    @Expose
    private List<Vectors> vectors;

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

    public List<Colours> getColoursList() {
        return coloursList;
    }

    public void setColoursList(List<Colours> coloursList) {
        this.coloursList = coloursList;
    }

    public List<Vectors> getVectors() {
        return vectors;
    }

    public void setVectors(List<Vectors> vectors) {
        this.vectors = vectors;
    }

    public static class Colours implements Serializable {

        @SerializedName("sp_offers_color_id")
        @Expose
        private String spOffersColorId;
        /**
         * Background and text colours arrive together in one entry, so both come from the same
         * item.
         */
        @SerializedName("background_color")
        @Expose
        private String backgroundColor;
        @SerializedName("text_color")
        @Expose
        private String textColor;

        public String getSpOffersColorId() {
            return spOffersColorId;
        }

        public void setSpOffersColorId(String spOffersColorId) {
            this.spOffersColorId = spOffersColorId;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }

    public static class Vectors implements Serializable {

        /**
         * Fields and accessors in Vectors keep snake_case, reading as getVector_id,
         * getVector_image and getVector_image_name.
         */
        @SerializedName("vector_id")
        @Expose
        private String vector_id;
        @SerializedName("vector_image")
        @Expose
        private String vector_image;
        @SerializedName("vector_image_name")
        @Expose
        private String vector_image_name;

        /**
         * Declaring the three-argument constructor removes Java's implicit no-argument one, so
         * this empty constructor restores it for code that creates instances without arguments,
         * such as Gson's usual instance creation.
         */
        public Vectors() {
        }

        /**
         * Builds an entry directly from its three values without any JSON; each value is stored as
         * given, null included.
         */
        public Vectors(String vector_id, String vector_image, String vector_image_name) {
            this.vector_id = vector_id;
            this.vector_image = vector_image;
            this.vector_image_name = vector_image_name;
        }

        public String getVector_id() {
            return vector_id;
        }

        public void setVector_id(String vector_id) {
            this.vector_id = vector_id;
        }

        public String getVector_image() {
            return vector_image;
        }

        public void setVector_image(String vector_image) {
            this.vector_image = vector_image;
        }

        public String getVector_image_name() {
            return vector_image_name;
        }

        public void setVector_image_name(String vector_image_name) {
            this.vector_image_name = vector_image_name;
        }
    }
}
