/*
 * Models a restaurant product-category list reply decoded by Gson: message, status and a list of
 * RestaurantCategory entries. Each entry pairs the current category fields (id, name, image,
 * previous image, status) with a parallel set of edit fields and an is_edit flag. It also carries
 * an approval status in raw and _view forms. Only getters and setters exist, so no value is
 * checked or derived, and both classes are Serializable so a list can pass through Java
 * serialization.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductCategoryListResponse implements Serializable {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The key RestaurantCategoryList is Pascal case, unlike the lower-case message and status
     * keys, and must match the server exactly. An absent key leaves the list null rather than
     * empty.
     */
    @SerializedName("RestaurantCategoryList")
    @Expose
    private List<RestaurantCategory> restaurantCategoryList;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Returns the stored list reference, not a copy, so edits made through it change this
     * response.
     */
    public List<RestaurantCategory> getRestaurantCategoryList() {
        return restaurantCategoryList;
    }

    public void setRestaurantCategoryList(List<RestaurantCategory> restaurantCategoryList) {
        this.restaurantCategoryList = restaurantCategoryList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }




    /**
     * Static nested and Serializable, so entries can be built without an outer instance and can be
     * serialized inside the list.
     */
    public static class RestaurantCategory implements Serializable {
        @SerializedName("restaurant_product_category_image")
        @Expose
        private String restaurantProductCategoryImage;
        @SerializedName("restaurant_product_category_name")
        @Expose
        private String restaurantProductCategoryName;
        @SerializedName("restaurant_product_category_id")
        @Expose
        private String restaurantProductCategoryId;
        /**
         * The old_* image keys sit beside the current image keys. This class never copies one into
         * the other, so both must come from the reply or the setters.
         */
        @SerializedName("old_restaurant_product_category_image")
        @Expose
        private String oldRestaurantProductCategoryImage;
        /**
         * approve_status and approve_status_view are independent keys. The view form is not
         * generated from the raw one, so setting one leaves the other unchanged.
         */
        @SerializedName("approve_status")
        @Expose
        private String approveStatus;
        @SerializedName("approve_status_view")
        @Expose
        private String approve_status_view;
        /**
         * The category status is an uninterpreted String. Any comparison against particular values
         * is the caller's concern and must allow null.
         */
        @SerializedName("restaurant_product_category_status")
        @Expose
        private String restaurantProductCategoryStatus;
        /**
         * A primitive boolean, so a missing is_edit key leaves false. Gson binds the field and
         * ignores the isEdit() and setEdit() accessors, so renaming them does not change the JSON.
         */
        @SerializedName("is_edit")
        @Expose
        private boolean isEdit;
        /**
         * The restaurant_edit_category_* fields mirror the category's id, name, image and old
         * image. Nothing here ties them to isEdit, so callers decide when to read them, and each
         * stays null when its key is absent.
         */
        @SerializedName("restaurant_edit_category_id")
        @Expose
        private String restaurantEditCategoryId;
        @SerializedName("restaurant_edit_category_name")
        @Expose
        private String restaurantEditCategoryName;
        @SerializedName("restaurant_edit_category_image")
        @Expose
        private String restaurantEditCategoryImage;
        @SerializedName("old_restaurant_edit_category_image")
        @Expose
        private String oldRestaurantEditCategoryImage;

        public String getRestaurantEditCategoryName() {
            return restaurantEditCategoryName;
        }

        public void setRestaurantEditCategoryName(String restaurantEditCategoryName) {
            this.restaurantEditCategoryName = restaurantEditCategoryName;
        }

        public String getRestaurantEditCategoryImage() {
            return restaurantEditCategoryImage;
        }

        public void setRestaurantEditCategoryImage(String restaurantEditCategoryImage) {
            this.restaurantEditCategoryImage = restaurantEditCategoryImage;
        }

        public String getOldRestaurantEditCategoryImage() {
            return oldRestaurantEditCategoryImage;
        }

        public void setOldRestaurantEditCategoryImage(String oldRestaurantEditCategoryImage) {
            this.oldRestaurantEditCategoryImage = oldRestaurantEditCategoryImage;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public String getRestaurantEditCategoryId() {
            return restaurantEditCategoryId;
        }

        public void setRestaurantEditCategoryId(String restaurantEditCategoryId) {
            this.restaurantEditCategoryId = restaurantEditCategoryId;
        }

        public String getRestaurantProductCategoryStatus() {
            return restaurantProductCategoryStatus;
        }

        public void setRestaurantProductCategoryStatus(String restaurantProductCategoryStatus) {
            this.restaurantProductCategoryStatus = restaurantProductCategoryStatus;
        }

        public String getApprove_status_view() {
            return approve_status_view;
        }

        public void setApprove_status_view(String approve_status_view) {
            this.approve_status_view = approve_status_view;
        }

        public String getRestaurantProductCategoryId() {
            return restaurantProductCategoryId;
        }

        public void setRestaurantProductCategoryId(String restaurantProductCategoryId) {
            this.restaurantProductCategoryId = restaurantProductCategoryId;
        }

        public String getRestaurantProductCategoryName() {
            return restaurantProductCategoryName;
        }

        public void setRestaurantProductCategoryName(String restaurantProductCategoryName) {
            this.restaurantProductCategoryName = restaurantProductCategoryName;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getRestaurantProductCategoryImage() {
            return restaurantProductCategoryImage;
        }

        public void setRestaurantProductCategoryImage(String restaurantProductCategoryImage) {
            this.restaurantProductCategoryImage = restaurantProductCategoryImage;
        }

        public String getOldRestaurantProductCategoryImage() {
            return oldRestaurantProductCategoryImage;
        }

        public void setOldRestaurantProductCategoryImage(String oldRestaurantProductCategoryImage) {
            this.oldRestaurantProductCategoryImage = oldRestaurantProductCategoryImage;
        }

    }

}
