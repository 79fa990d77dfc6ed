/*
 * Holds a server reply that Gson builds from JSON: a message string, a status string and a list of
 * product records. Each product record has two parallel sets of values. The first is the product's
 * own id, name, variant, price, description, image and veg text. The second is a matching set read
 * from keys that contain "edit", plus approval strings and an is_edit flag. Every method only
 * reads or writes one field, so the class enforces no rules of its own. Whatever the JSON holds,
 * or leaves out, is exactly what callers get back.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductListResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The key RestaurantProductList is matched with its exact mixed case. If the reply leaves it
     * out, this stays null, so callers must check for null before iterating.
     */
    @SerializedName("RestaurantProductList")
    @Expose
    private List<RestaurantProduct> restaurantProductList;

    /**
     * Returns the field itself, not a copy, so a change made to the list is seen by every holder
     * of this response.
     */
    public List<RestaurantProduct> getRestaurantProductList() {
        return restaurantProductList;
    }

    public void setRestaurantProductList(List<RestaurantProduct> restaurantProductList) {
        this.restaurantProductList = restaurantProductList;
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
     * Non-static inner class, so each product holds a hidden reference to an enclosing
     * ProductListResponse. Java serialization writes that reference along with the product's own
     * fields.
     */
    public class RestaurantProduct implements Serializable {

        @SerializedName("approve_status")
        @Expose
        private String approveStatus;
        @SerializedName("approve_status_view")
        @Expose
        private String approveStatusView;
        @SerializedName("restaurant_product_image")
        @Expose
        private String restaurantProductImage;
        /**
         * Kept apart from restaurant_product_image, and nothing here links the two, so a caller
         * that needs both must read both.
         */
        @SerializedName("old_restaurant_product_image")
        @Expose
        private String oldRestaurantProductImage;
        @SerializedName("restaurant_product_id")
        @Expose
        private String restaurantProductId;
        @SerializedName("restaurant_product_name")
        @Expose
        private String restaurantProductName;
        @SerializedName("restaurant_product_variant")
        @Expose
        private String restaurantProductVariant;
        /**
         * The veg marker is text, not a boolean, so it has to be compared as a string against
         * whatever values the server sends.
         */
        @SerializedName("is_veg")
        @Expose
        private String isVeg;
        @SerializedName("is_edit_veg")
        @Expose
        private String isEditVeg;
        @SerializedName("restaurant_product_desc")
        @Expose
        private String restaurantProductDesc;
        /**
         * Gson's string handling also accepts a bare JSON number here and stores its text, so 12.5
         * and "12.5" both end up as the string "12.5". Any arithmetic needs an explicit parse,
         * which fails on blank or non-numeric text.
         */
        @SerializedName("restaurant_product_price")
        @Expose
        private String restaurantProductPrice;
        @SerializedName("restaurant_product_status")
        @Expose
        private String restaurantProductStatus;
        /**
         * Primitive boolean: if is_edit is missing or null in the JSON, Gson leaves it at false.
         */
        @SerializedName("is_edit")
        @Expose
        private boolean isEdit;
        /**
         * These edit fields mirror the product fields above but are independent strings. Nothing
         * in this class copies one set into the other or checks that they agree.
         */
        @SerializedName("restaurant_edit_product_id")
        @Expose
        private String restaurantEditProductId;
        @SerializedName("restaurant_edit_product_name")
        @Expose
        private String restaurantEditProductName;
        @SerializedName("restaurant_edit_product_variant")
        @Expose
        private String restaurantEditProductVariant;
        @SerializedName("restaurant_edit_product_price")
        @Expose
        private String restaurantEditProductPrice;
        @SerializedName("restaurant_edit_product_desc")
        @Expose
        private String restaurantEditProductDesc;
        @SerializedName("restaurant_edit_product_image")
        @Expose
        private String restaurantEditProductImage;
        @SerializedName("old_restaurant_edit_product_image")
        @Expose
        private String oldRestaurantEditProductImage;

        public String getRestaurantProductDesc() {
            return restaurantProductDesc;
        }

        public void setRestaurantProductDesc(String restaurantProductDesc) {
            this.restaurantProductDesc = restaurantProductDesc;
        }

        public String getRestaurantEditProductDesc() {
            return restaurantEditProductDesc;
        }

        public void setRestaurantEditProductDesc(String restaurantEditProductDesc) {
            this.restaurantEditProductDesc = restaurantEditProductDesc;
        }

        public String getIsVeg() {
            return isVeg;
        }

        public void setIsVeg(String isVeg) {
            this.isVeg = isVeg;
        }

        public String getIsEditVeg() {
            return isEditVeg;
        }

        public void setIsEditVeg(String isEditVeg) {
            this.isEditVeg = isEditVeg;
        }

        public String getRestaurantEditProductVariant() {
            return restaurantEditProductVariant;
        }

        public void setRestaurantEditProductVariant(String restaurantEditProductVariant) {
            this.restaurantEditProductVariant = restaurantEditProductVariant;
        }

        public String getRestaurantEditProductPrice() {
            return restaurantEditProductPrice;
        }

        public void setRestaurantEditProductPrice(String restaurantEditProductPrice) {
            this.restaurantEditProductPrice = restaurantEditProductPrice;
        }

        /**
         * This pair and getIsEdit/setIsEdit below read and write the same primitive field, so
         * either pair can be used.
         */
        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public String getRestaurantEditProductName() {
            return restaurantEditProductName;
        }

        public void setRestaurantEditProductName(String restaurantEditProductName) {
            this.restaurantEditProductName = restaurantEditProductName;
        }

        public String getRestaurantEditProductImage() {
            return restaurantEditProductImage;
        }

        public void setRestaurantEditProductImage(String restaurantEditProductImage) {
            this.restaurantEditProductImage = restaurantEditProductImage;
        }

        public String getOldRestaurantEditProductImage() {
            return oldRestaurantEditProductImage;
        }

        public void setOldRestaurantEditProductImage(String oldRestaurantEditProductImage) {
            this.oldRestaurantEditProductImage = oldRestaurantEditProductImage;
        }

        public String getRestaurantProductId() {
            return restaurantProductId;
        }

        public void setRestaurantProductId(String restaurantProductId) {
            this.restaurantProductId = restaurantProductId;
        }

        public String getRestaurantProductName() {
            return restaurantProductName;
        }

        public void setRestaurantProductName(String restaurantProductName) {
            this.restaurantProductName = restaurantProductName;
        }

        public String getRestaurantProductVariant() {
            return restaurantProductVariant;
        }

        public void setRestaurantProductVariant(String restaurantProductVariant) {
            this.restaurantProductVariant = restaurantProductVariant;
        }

        public String getRestaurantProductPrice() {
            return restaurantProductPrice;
        }

        public void setRestaurantProductPrice(String restaurantProductPrice) {
            this.restaurantProductPrice = restaurantProductPrice;
        }

        public String getRestaurantProductStatus() {
            return restaurantProductStatus;
        }

        public void setRestaurantProductStatus(String restaurantProductStatus) {
            this.restaurantProductStatus = restaurantProductStatus;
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

        public String getRestaurantProductImage() {
            return restaurantProductImage;
        }

        public void setRestaurantProductImage(String restaurantProductImage) {
            this.restaurantProductImage = restaurantProductImage;
        }

        public String getOldRestaurantProductImage() {
            return oldRestaurantProductImage;
        }

        public void setOldRestaurantProductImage(String oldRestaurantProductImage) {
            this.oldRestaurantProductImage = oldRestaurantProductImage;
        }

        /**
         * Autoboxes the primitive, so the result is never null.
         */
        public Boolean getIsEdit() {
            return isEdit;
        }

        /**
         * Unboxes its argument, so passing null throws NullPointerException instead of clearing
         * the flag.
         */
        public void setIsEdit(Boolean isEdit) {
            this.isEdit = isEdit;
        }

        public String getRestaurantEditProductId() {
            return restaurantEditProductId;
        }

        public void setRestaurantEditProductId(String restaurantEditProductId) {
            this.restaurantEditProductId = restaurantEditProductId;
        }

    }
}
