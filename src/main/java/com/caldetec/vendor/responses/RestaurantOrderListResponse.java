/*
 * Holds a decoded restaurant order history as a single list of OrderHistory entries. Each entry
 * describes one order: its id, number, status, dates, total, customer name, address parts and
 * rating, plus a nested list of OrderProduct lines with name, variant, quantity, price and rating.
 * Every value is kept as the text the server sent. Gson creates the outer object, each
 * OrderHistory and each OrderProduct through implicit no-argument constructors and writes their
 * fields directly; the accessors serve callers. The class declares no status or message field, so
 * only order_history is read.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RestaurantOrderListResponse implements Serializable {

    /**
     * Null when the reply lacks order_history, while an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("order_history")
    @Expose
    private List<OrderHistory> orderHistory;

    public List<OrderHistory> getOrderHistory() {
        return orderHistory;
    }

    public void setOrderHistory(List<OrderHistory> orderHistory) {
        this.orderHistory = orderHistory;
    }

    /**
     * Static and Serializable, so each order serializes on its own or as part of the outer list,
     * together with its products, since OrderProduct is Serializable too.
     */
    public static class OrderHistory implements Serializable {

        @SerializedName("restaurant_order_id")
        @Expose
        private String restaurantOrderId;
        @SerializedName("restaurant_order_number")
        @Expose
        private String restaurantOrderNumber;
        /**
         * orderStatus and orderStatusView come from separate keys read independently, and nothing
         * here derives one from the other; orderStatusDate is likewise kept apart from orderDate.
         */
        @SerializedName("order_status")
        @Expose
        private String orderStatus;
        @SerializedName("order_status_view")
        @Expose
        private String orderStatusView;
        @SerializedName("order_status_date")
        @Expose
        private String orderStatusDate;
        @SerializedName("order_date")
        @Expose
        private String orderDate;
        /**
         * The total stays the text as sent; it is not recomputed from the product lines' prices
         * and quantities.
         */
        @SerializedName("total_amount")
        @Expose
        private String totalAmount;
        @SerializedName("user_full_name")
        @Expose
        private String userFullName;
        /**
         * The location arrives split into society name, society address, unit, floor and block.
         * Nothing here joins them, so a caller builds any single address line itself.
         */
        @SerializedName("society_name")
        @Expose
        private String societyName;
        @SerializedName("society_address")
        @Expose
        private String societyAddress;
        @SerializedName("unit_name")
        @Expose
        private String unitName;
        @SerializedName("floor_name")
        @Expose
        private String floorName;
        @SerializedName("block_name")
        @Expose
        private String blockName;
        /**
         * The rating of the whole order, separate from each product's restaurantProductRating;
         * either is null if its key is missing.
         */
        @SerializedName("order_rating")
        @Expose
        private String orderRating;
        /**
         * Null when order_product_list is absent; otherwise each array element becomes one
         * OrderProduct.
         */
        @SerializedName("order_product_list")
        @Expose
        private List<OrderProduct> orderProductList;

        public String getRestaurantOrderId() {
            return restaurantOrderId;
        }

        public void setRestaurantOrderId(String restaurantOrderId) {
            this.restaurantOrderId = restaurantOrderId;
        }

        public String getRestaurantOrderNumber() {
            return restaurantOrderNumber;
        }

        public void setRestaurantOrderNumber(String restaurantOrderNumber) {
            this.restaurantOrderNumber = restaurantOrderNumber;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusView() {
            return orderStatusView;
        }

        public void setOrderStatusView(String orderStatusView) {
            this.orderStatusView = orderStatusView;
        }

        public String getOrderStatusDate() {
            return orderStatusDate;
        }

        public void setOrderStatusDate(String orderStatusDate) {
            this.orderStatusDate = orderStatusDate;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public void setUserFullName(String userFullName) {
            this.userFullName = userFullName;
        }

        public String getSocietyName() {
            return societyName;
        }

        public void setSocietyName(String societyName) {
            this.societyName = societyName;
        }

        public String getSocietyAddress() {
            return societyAddress;
        }

        public void setSocietyAddress(String societyAddress) {
            this.societyAddress = societyAddress;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public String getBlockName() {
            return blockName;
        }

        public void setBlockName(String blockName) {
            this.blockName = blockName;
        }

        public String getOrderRating() {
            return orderRating;
        }

        public void setOrderRating(String orderRating) {
            this.orderRating = orderRating;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it change this order.
         */
        public List<OrderProduct> getOrderProductList() {
            return orderProductList;
        }

        public void setOrderProductList(List<OrderProduct> orderProductList) {
            this.orderProductList = orderProductList;
        }
    }

    /**
     * Declared at the top level of the response rather than inside OrderHistory, so other code
     * refers to it as RestaurantOrderListResponse.OrderProduct. It must stay Serializable for
     * OrderHistory to serialize.
     */
    public static class OrderProduct implements Serializable {

        @SerializedName("restaurant_product_name")
        @Expose
        private String restaurantProductName;
        /**
         * The variant is its own key and is null when a reply line omits it.
         */
        @SerializedName("restaurant_product_variant")
        @Expose
        private String restaurantProductVariant;
        /**
         * Quantity and price are both kept as text; nothing here multiplies them or checks that
         * they are numbers.
         */
        @SerializedName("restaurant_product_quantity")
        @Expose
        private String restaurantProductQuantity;
        @SerializedName("restaurant_product_price")
        @Expose
        private String restaurantProductPrice;
        /**
         * The per-product rating, read independently of the order-level orderRating.
         */
        @SerializedName("restaurant_product_rating")
        @Expose
        private String restaurantProductRating;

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

        public String getRestaurantProductQuantity() {
            return restaurantProductQuantity;
        }

        public void setRestaurantProductQuantity(String restaurantProductQuantity) {
            this.restaurantProductQuantity = restaurantProductQuantity;
        }

        public String getRestaurantProductPrice() {
            return restaurantProductPrice;
        }

        public void setRestaurantProductPrice(String restaurantProductPrice) {
            this.restaurantProductPrice = restaurantProductPrice;
        }

        public String getRestaurantProductRating() {
            return restaurantProductRating;
        }

        public void setRestaurantProductRating(String restaurantProductRating) {
            this.restaurantProductRating = restaurantProductRating;
        }
    }
}
