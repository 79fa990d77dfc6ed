/*
 * Holds a server reply that Gson builds from JSON: a message string, a status string and a list of
 * subcategory records. Each record carries its own id, name, image, old image and status. It also
 * carries a second id, name, image and old image read from keys containing "edit", plus approval
 * strings and an is_edit flag. The methods only get or set single fields and add no checks, so
 * missing keys show up as null strings or a false flag.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductSubCategoryListResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * If the key RestaurantSubCategoryList is absent, the list stays null, so callers have to test
     * for null before looping.
     */
    @SerializedName("RestaurantSubCategoryList")
    @Expose
    private List<RestaurantSubCategory> restaurantSubCategoryList;

    /**
     * Hands back the stored list itself, so changes to it show through this response.
     */
    public List<RestaurantSubCategory> getRestaurantSubCategoryList() {
        return restaurantSubCategoryList;
    }

    public void setRestaurantSubCategoryList(List<RestaurantSubCategory> restaurantSubCategoryList) {
        this.restaurantSubCategoryList = restaurantSubCategoryList;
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
     * Non-static inner class, so every subcategory keeps a reference to an enclosing response
     * object, and Java serialization writes that reference along with it.
     */
    public class RestaurantSubCategory implements Serializable {

        @SerializedName("approve_status")
        @Expose
        private String approveStatus;
        @SerializedName("approve_status_view")
        @Expose
        private String approveStatusView;
        /**
         * The current image and the old image are separate strings, and no method here relates
         * them.
         */
        @SerializedName("restaurant_product_sub_category_image")
        @Expose
        private String restaurantProductSubCategoryImage;
        @SerializedName("old_restaurant_product_sub_category_image")
        @Expose
        private String oldRestaurantProductSubCategoryImage;
        /**
         * Primitive boolean, left false when is_edit is missing or null in the JSON.
         */
        @SerializedName("is_edit")
        @Expose
        private boolean isEdit;
        /**
         * The edit id, name and images are stored separately from the
         * restaurant_product_sub_category values below, and this class never syncs or compares the
         * two sets.
         */
        @SerializedName("restaurant_edit_sub_category_id")
        @Expose
        private String restaurantEditSubCategoryId;
        @SerializedName("restaurant_product_sub_category_id")
        @Expose
        private String restaurantProductSubCategoryId;
        @SerializedName("restaurant_edit_sub_category_name")
        @Expose
        private String restaurantEditSubCategoryName;
        @SerializedName("restaurant_edit_sub_category_image")
        @Expose
        private String restaurantEditSubCategoryImage;
        @SerializedName("old_restaurant_edit_sub_category_image")
        @Expose
        private String oldRestaurantEditSubCategoryImage;
        @SerializedName("restaurant_product_sub_category_name")
        @Expose
        private String restaurantProductSubCategoryName;
        /**
         * The status is plain text, so it must be compared as a string.
         */
        @SerializedName("restaurant_product_sub_category_status")
        @Expose
        private String restaurantProductSubCategoryStatus;

        public String getRestaurantProductSubCategoryStatus() {
            return restaurantProductSubCategoryStatus;
        }

        public void setRestaurantProductSubCategoryStatus(String restaurantProductSubCategoryStatus) {
            this.restaurantProductSubCategoryStatus = restaurantProductSubCategoryStatus;
        }

        public String getRestaurantEditSubCategoryImage() {
            return restaurantEditSubCategoryImage;
        }

        public void setRestaurantEditSubCategoryImage(String restaurantEditSubCategoryImage) {
            this.restaurantEditSubCategoryImage = restaurantEditSubCategoryImage;
        }

        /**
         * This class has only the isEdit/setEdit pair of accessors for the flag.
         */
        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public String getRestaurantEditSubCategoryId() {
            return restaurantEditSubCategoryId;
        }

        public void setRestaurantEditSubCategoryId(String restaurantEditSubCategoryId) {
            this.restaurantEditSubCategoryId = restaurantEditSubCategoryId;
        }

        public String getRestaurantEditSubCategoryName() {
            return restaurantEditSubCategoryName;
        }

        public void setRestaurantEditSubCategoryName(String restaurantEditSubCategoryName) {
            this.restaurantEditSubCategoryName = restaurantEditSubCategoryName;
        }

        public String getOldRestaurantEditSubCategoryImage() {
            return oldRestaurantEditSubCategoryImage;
        }

        public void setOldRestaurantEditSubCategoryImage(String oldRestaurantEditSubCategoryImage) {
            this.oldRestaurantEditSubCategoryImage = oldRestaurantEditSubCategoryImage;
        }

        public String getRestaurantProductSubCategoryId() {
            return restaurantProductSubCategoryId;
        }

        public void setRestaurantProductSubCategoryId(String restaurantProductSubCategoryId) {
            this.restaurantProductSubCategoryId = restaurantProductSubCategoryId;
        }

        public String getRestaurantProductSubCategoryName() {
            return restaurantProductSubCategoryName;
        }

        public void setRestaurantProductSubCategoryName(String restaurantProductSubCategoryName) {
            this.restaurantProductSubCategoryName = restaurantProductSubCategoryName;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getApproveStatusView() {
            return approveStatusView;
        }

        public void setApproveStatusView(String approveStatusView) {
            this.approveStatusView = approveStatusView;
        }

        public String getRestaurantProductSubCategoryImage() {
            return restaurantProductSubCategoryImage;
        }

        public void setRestaurantProductSubCategoryImage(String restaurantProductSubCategoryImage) {
            this.restaurantProductSubCategoryImage = restaurantProductSubCategoryImage;
        }

        public String getOldRestaurantProductSubCategoryImage() {
            return oldRestaurantProductSubCategoryImage;
        }

        public void setOldRestaurantProductSubCategoryImage(String oldRestaurantProductSubCategoryImage) {
            this.oldRestaurantProductSubCategoryImage = oldRestaurantProductSubCategoryImage;
        }
    }
}
