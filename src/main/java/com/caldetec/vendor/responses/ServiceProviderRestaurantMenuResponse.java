/*
 * Describes a restaurant menu reply as three levels, categories, subcategories and products, which
 * Gson fills from JSON by the @SerializedName keys. The same levels can arrive two ways: as three
 * flat top-level lists, and nested, where a category holds its subcategory list and a subcategory
 * holds its product list. In the flat lists each record points to its parent by id: a subcategory
 * carries the category id and a product the subcategory id. Every type implements Serializable,
 * which Java serialization needs for each object in the graph.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceProviderRestaurantMenuResponse implements Serializable {

    /**
     * The list keys are capitalised ("RestaurantCategoryList") while the record keys are
     * snake_case; each must match the server's spelling exactly, or the list stays null.
     */
    @SerializedName("RestaurantCategoryList")
    @Expose
    private List<RestaurantCategory> restaurantCategoryList;
    @SerializedName("RestaurantSubCategoryList")
    @Expose
    private List<RestaurantSubCategory> restaurantSubCategoryList;
    /**
     * A flat product list. To place a product, match its restaurant_product_sub_category_id
     * against a subcategory's id: a product with "7" belongs to the subcategory whose
     * restaurant_product_sub_category_id is "7".
     */
    @SerializedName("RestaurantProductList")
    @Expose
    private List<RestaurantProduct> restaurantProductList;

    public List<RestaurantCategory> getRestaurantCategoryList() {
        return restaurantCategoryList;
    }

    /**
     * Setters store the list reference as given, without copying it, so later changes to that list
     * show through the getter.
     */
    public void setRestaurantCategoryList(List<RestaurantCategory> restaurantCategoryList) {
        this.restaurantCategoryList = restaurantCategoryList;
    }

    public List<RestaurantSubCategory> getRestaurantSubCategoryList() {
        return restaurantSubCategoryList;
    }

    public void setRestaurantSubCategoryList(List<RestaurantSubCategory> restaurantSubCategoryList) {
        this.restaurantSubCategoryList = restaurantSubCategoryList;
    }

    public List<RestaurantProduct> getRestaurantProductList() {
        return restaurantProductList;
    }

    public void setRestaurantProductList(List<RestaurantProduct> restaurantProductList) {
        this.restaurantProductList = restaurantProductList;
    }

    /**
     * One menu category with its name and image value, and its own subcategories under the same
     * "RestaurantSubCategoryList" key the top level uses.
     */
    public static class RestaurantCategory implements Serializable {

        @SerializedName("restaurant_product_category_id")
        @Expose
        private String restaurantProductCategoryId;
        @SerializedName("restaurant_product_category_name")
        @Expose
        private String restaurantProductCategoryName;
        /**
         * Holds whatever image value the server sends; this class does no loading or checking of
         * it.
         */
        @SerializedName("restaurant_product_category_image")
        @Expose
        private String restaurantProductCategoryImage;
        /**
         * Null when the reply gives this category no nested list, so code walking the tree has to
         * check before iterating.
         */
        @SerializedName("RestaurantSubCategoryList")
        @Expose
        private List<RestaurantSubCategory> restaurantSubCategoryList;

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

        public String getRestaurantProductCategoryImage() {
            return restaurantProductCategoryImage;
        }

        public void setRestaurantProductCategoryImage(String restaurantProductCategoryImage) {
            this.restaurantProductCategoryImage = restaurantProductCategoryImage;
        }

        public List<RestaurantSubCategory> getRestaurantSubCategoryList() {
            return restaurantSubCategoryList;
        }

        public void setRestaurantSubCategoryList(List<RestaurantSubCategory> restaurantSubCategoryList) {
            this.restaurantSubCategoryList = restaurantSubCategoryList;
        }
    }

    /**
     * One subcategory; restaurant_product_category_id links it to its parent category, so it can
     * be placed from the flat list without the nesting.
     */
    public static class RestaurantSubCategory implements Serializable {

        @SerializedName("restaurant_product_category_id")
        @Expose
        private String restaurantProductCategoryId;
        @SerializedName("restaurant_product_sub_category_id")
        @Expose
        private String restaurantProductSubCategoryId;
        @SerializedName("restaurant_product_sub_category_name")
        @Expose
        private String restaurantProductSubCategoryName;
        @SerializedName("restaurant_product_sub_category_image")
        @Expose
        private String restaurantProductSubCategoryImage;
        /**
         * The products nested under this subcategory, read from the same "RestaurantProductList"
         * key as the top-level list.
         */
        @SerializedName("RestaurantProductList")
        @Expose
        private List<RestaurantProduct> restaurantProductList;

        public String getRestaurantProductCategoryId() {
            return restaurantProductCategoryId;
        }

        public void setRestaurantProductCategoryId(String restaurantProductCategoryId) {
            this.restaurantProductCategoryId = restaurantProductCategoryId;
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

        public String getRestaurantProductSubCategoryImage() {
            return restaurantProductSubCategoryImage;
        }

        public void setRestaurantProductSubCategoryImage(String restaurantProductSubCategoryImage) {
            this.restaurantProductSubCategoryImage = restaurantProductSubCategoryImage;
        }

        public List<RestaurantProduct> getRestaurantProductList() {
            return restaurantProductList;
        }

        public void setRestaurantProductList(List<RestaurantProduct> restaurantProductList) {
            this.restaurantProductList = restaurantProductList;
        }
    }

    /**
     * One menu item. Ids, price, ratings, the veg flag and the cart quantity are all kept as the
     * text the server sends, so arithmetic or comparison needs a parse first: a price of "120.50"
     * read with Double.parseDouble gives 120.5.
     */
    public static class RestaurantProduct implements Serializable {

        @SerializedName("restaurant_product_sub_category_id")
        @Expose
        private String restaurantProductSubCategoryId;
        @SerializedName("restaurant_product_name")
        @Expose
        private String restaurantProductName;
        @SerializedName("restaurant_product_variant")
        @Expose
        private String restaurantProductVariant;
        @SerializedName("restaurant_product_price")
        @Expose
        private String restaurantProductPrice;
        @SerializedName("restaurant_product_image")
        @Expose
        private String restaurantProductImage;
        @SerializedName("restaurant_product_desc")
        @Expose
        private String restaurantProductDesc;
        /**
         * A String rather than a boolean, so its value is compared as text; nothing here converts
         * it.
         */
        @SerializedName("is_veg")
        @Expose
        private String isVeg;
        /**
         * Two rating keys, restaurant_product_total_rating and product_average_rating, the second
         * without the restaurant_ prefix; any rename on either side has to keep these exact
         * spellings.
         */
        @SerializedName("restaurant_product_total_rating")
        @Expose
        private String restaurantProductTotalRating;
        @SerializedName("product_average_rating")
        @Expose
        private String productAverageRating;
        /**
         * Text like the other counts here; a key missing from the reply leaves it null rather than
         * zero.
         */
        @SerializedName("cart_quantity")
        @Expose
        private String cartQuantity;
        /**
         * The only primitive field: with the key missing it keeps the Java default false, and it
         * can never be null.
         */
        @SerializedName("already_in_cart")
        @Expose
        private boolean alreadyInCart;

        public String getRestaurantProductSubCategoryId() {
            return restaurantProductSubCategoryId;
        }

        public void setRestaurantProductSubCategoryId(String restaurantProductSubCategoryId) {
            this.restaurantProductSubCategoryId = restaurantProductSubCategoryId;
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

        public String getRestaurantProductImage() {
            return restaurantProductImage;
        }

        public void setRestaurantProductImage(String restaurantProductImage) {
            this.restaurantProductImage = restaurantProductImage;
        }

        public String getRestaurantProductDesc() {
            return restaurantProductDesc;
        }

        public void setRestaurantProductDesc(String restaurantProductDesc) {
            this.restaurantProductDesc = restaurantProductDesc;
        }

        public String getIsVeg() {
            return isVeg;
        }

        public void setIsVeg(String isVeg) {
            this.isVeg = isVeg;
        }

        public String getRestaurantProductTotalRating() {
            return restaurantProductTotalRating;
        }

        public void setRestaurantProductTotalRating(String restaurantProductTotalRating) {
            this.restaurantProductTotalRating = restaurantProductTotalRating;
        }

        public String getProductAverageRating() {
            return productAverageRating;
        }

        public void setProductAverageRating(String productAverageRating) {
            this.productAverageRating = productAverageRating;
        }

        public String getCartQuantity() {
            return cartQuantity;
        }

        public void setCartQuantity(String cartQuantity) {
            this.cartQuantity = cartQuantity;
        }

        /**
         * Follows the JavaBean is-prefix for booleans, while the JSON key stays "already_in_cart".
         */
        public boolean isAlreadyInCart() {
            return alreadyInCart;
        }

        public void setAlreadyInCart(boolean alreadyInCart) {
            this.alreadyInCart = alreadyInCart;
        }
    }
}
