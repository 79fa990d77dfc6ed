/*
 * Lists restaurant products with name, variant, price, image, description, veg marker and rating,
 * and tracks a cart quantity stored as a numeric string on each product object. Like the category
 * adapter, it keeps a full list and a displayed list, and search() replaces the displayed list
 * with a filtered copy. The add-to-cart, plus and minus buttons change the quantity on the items
 * at the bound position in both lists and update the count text. They then report the position and
 * product to the listener set through setOnClickListener. updatedata replaces an item in the full
 * list and redraws all rows.
 */
package com.caldetec.vendor.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.ServiceProviderRestaurantMenuResponse;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.SeeMoreTextView;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class RestaurantProductItemAdapter extends RecyclerView.Adapter<RestaurantProductItemAdapter.Viewholder> {
    Context context;
    /**
     * productListSearch aliases productList until search() builds a filtered ArrayList; row
     * contents and the item count come only from productListSearch.
     */
    List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> productList, productListSearch;
    /**
     * Created once from the context and used to read the currency prefix for every price.
     */
    PreferenceManager preferenceManager;


    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnAdapterItemClick onAdapterItemClick;

    public RestaurantProductItemAdapter(Context context, List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> productList) {

        this.context = context;
        this.productList = productList;
        productListSearch = productList;
        preferenceManager = new PreferenceManager(context);

    }

    public void setOnClickListener(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }
    /**
     * Writes into the full list, so position is a full-list index; while no filter is active the
     * displayed list is the same list and shows the change.
     */
    public void updatedata(int position,ServiceProviderRestaurantMenuResponse.RestaurantProduct model){
        productList.set(position,model);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_canteen, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        holder.tvTitle.setText(productListSearch.get(position).getRestaurantProductName());
        holder.tvSubTitle.setText(productListSearch.get(position).getRestaurantProductVariant());
        // The stored currency string and the price string are joined with no separator.
        holder.tvAmount.setText(preferenceManager.getKeyValueString(VariableBag.CURRENCY) + productListSearch.get(position).getRestaurantProductPrice());

        Tools.displayImage(context, holder.imgCanteenItem, productListSearch.get(position).getRestaurantProductImage());

        holder.tvSubDesc.setContent(productListSearch.get(position).getRestaurantProductDesc(), 2, 80);

        //ISVEG
        if (productListSearch.get(position).getIsVeg().equalsIgnoreCase("1")) {
            holder.ivVeg.setImageResource(R.drawable.ic_veg);
        } else {
            holder.ivVeg.setImageResource(R.drawable.ic_non_veg);
        }

        // The add-to-cart button and the quantity controls are both hidden on every bind, so
        // recycled rows start from the same state; the click handlers below check or change these
        // visibilities.
        holder.addCart.setVisibility(View.GONE);
        holder.llQty.setVisibility(View.GONE);

        // The divider is drawn under every displayed row except the last one.
        if (position == productListSearch.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // The rating block shows only when the total is non-null, non-blank and parses to a
        // positive integer; a total of "12" with an average of "4.5" shows "12 Rating" and a 4.5
        // bar, while "0" or "" hides it.
        if (productListSearch.get(position).getRestaurantProductTotalRating()!=null && productListSearch.get(position).getRestaurantProductTotalRating().trim().length()>0){
            if (Integer.parseInt(productListSearch.get(position).getRestaurantProductTotalRating())>0){
                holder.linRating.setVisibility(View.VISIBLE);
                holder.tvRateCount.setText(productListSearch.get(position).getRestaurantProductTotalRating() + " Rating");
                holder.ratingBar.setRating(Float.parseFloat(productListSearch.get(position).getProductAverageRating()));
            } else {
                holder.linRating.setVisibility(View.GONE);
            }
        }else{
            holder.linRating.setVisibility(View.GONE);
        }

        // The cart quantity text is both displayed and parsed by the handlers below, so it must
        // stay an integer string.
        holder.noOfItem.setText(productListSearch.get(position).getCartQuantity());

        //ADDCART
        holder.addCart.setOnClickListener(view -> {
            // Acts only while the button is visible: it swaps the button for the quantity
            // controls, raises the quantity by one (e.g. "0" to "1") and flags the product as in
            // the cart before calling onCartClick.
            if (holder.addCart.getVisibility() == View.VISIBLE) {
                holder.addCart.setVisibility(View.GONE);
                holder.llQty.setVisibility(View.VISIBLE);
                int qty = Integer.parseInt(productListSearch.get(position).getCartQuantity())+1;
                productListSearch.get(position).setCartQuantity(String.valueOf(qty));
                // The full list holds the same product objects, so it sees the change too.
                holder.noOfItem.setText(productListSearch.get(position).getCartQuantity());
                productListSearch.get(position).setAlreadyInCart(true);
                if (onAdapterItemClick != null) {
                    onAdapterItemClick.onCartClick(position, productListSearch.get(position));
                }
            }
        });

        //ADD ITEM
        holder.addItem.setOnClickListener(view -> {
            // Adds one without changing visibility; "2" becomes "3" and the new text is shown
            // before onAddClick.
            int qty = Integer.parseInt(productListSearch.get(position).getCartQuantity())+1;
            productListSearch.get(position).setCartQuantity(String.valueOf(qty));
            holder.noOfItem.setText(productListSearch.get(position).getCartQuantity());
            if (onAdapterItemClick != null) {
                onAdapterItemClick.onAddClick(position, productListSearch.get(position));
            }
        });

        //REMOVE
        holder.removeItem.setOnClickListener(view -> {
            // Subtracts one; at zero or below (e.g. "1" to "0") it restores the add-to-cart
            // button, hides the quantity controls and clears the in-cart flag on both items, then
            // shows the count and calls onMinusClick.
            int qty = Integer.parseInt(productListSearch.get(position).getCartQuantity())-1;
            productListSearch.get(position).setCartQuantity(String.valueOf(qty));
            if (qty < 1) {
                holder.addCart.setVisibility(View.VISIBLE);
                holder.llQty.setVisibility(View.GONE);
                productListSearch.get(position).setAlreadyInCart(false);
            }
            holder.noOfItem.setText(productListSearch.get(position).getCartQuantity());
            if (onAdapterItemClick != null) {
                onAdapterItemClick.onMinusClick(position, productListSearch.get(position));
            }
        });
    }

    public void search(CharSequence charSequence, View mNoSearchFoundLayout, RecyclerView recylerProducts) {
        try {
            String query = charSequence.toString().trim();
            // A trimmed empty query restores the full list and the list view.
            if (query.isEmpty()) {
                productListSearch = productList;
                recylerProducts.setVisibility(View.VISIBLE);
                mNoSearchFoundLayout.setVisibility(View.GONE);
            } else {
                boolean found = false;
                List<ServiceProviderRestaurantMenuResponse.RestaurantProduct> rowSearchList = new ArrayList<>();
                for (ServiceProviderRestaurantMenuResponse.RestaurantProduct row : productList) {
                    // A product matches when the query appears, ignoring case, in its name or its
                    // variant; the query "half" keeps a product whose variant is "Half Plate".
                    if (row.getRestaurantProductName().toLowerCase().contains(query.toLowerCase()) ||
                            row.getRestaurantProductVariant().toLowerCase().contains(query.toLowerCase())) {
                        found = true;
                        rowSearchList.add(row);
                    }
                }
                if (found) {
                    productListSearch = rowSearchList;
                    recylerProducts.setVisibility(View.VISIBLE);
                    mNoSearchFoundLayout.setVisibility(View.GONE);
                } else {
                    recylerProducts.setVisibility(View.GONE);
                    mNoSearchFoundLayout.setVisibility(View.VISIBLE);
                }
            }

            // Refreshes every row, since the displayed list may have been replaced.
            notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return productListSearch.size();
    }

    /**
     * Holds a row's views, filled by ButterKnife.bind at construction, before onBindViewHolder
     * sets their contents and click handlers.
     */
    public static class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgCanteenItem)
        PorterShapeImageView imgCanteenItem;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.addCart)
        TextView addCart;
        @BindView(R.id.addItem)
        ImageView addItem;
        @BindView(R.id.removeItem)
        ImageView removeItem;
        @BindView(R.id.noOfItem)
        TextView noOfItem;
        @BindView(R.id.llQty)
        LinearLayout llQty;
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.ivVeg)
        ImageView ivVeg;
        @BindView(R.id.tvSubDesc)
        SeeMoreTextView tvSubDesc;
        @BindView(R.id.linRating)
        LinearLayout linRating;
        @BindView(R.id.tvRateCount)
        TextView tvRateCount;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAdapterItemClick {
        void onAddClick(int position, ServiceProviderRestaurantMenuResponse.RestaurantProduct restaurantProduct);
        void onCartClick(int position, ServiceProviderRestaurantMenuResponse.RestaurantProduct restaurantProduct);
        void onMinusClick(int position, ServiceProviderRestaurantMenuResponse.RestaurantProduct restaurantProduct);
    }


}
