/*
 * Lists the products of one order inside an order card, one row per product showing its name and
 * variant, quantity, price and, when present, its rating. UserOrdersAdapter creates one instance
 * per bound order and hands it that order's product list. This adapter only displays rows and has
 * no click handling.
 */
package com.caldetec.vendor.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.RestaurantOrderListResponse;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.VariableBag;

import java.util.List;

public class UserOrdersProductAdapter extends RecyclerView.Adapter<UserOrdersProductAdapter.ViewHolder> {

    /**
     * Products of a single order, read directly by position. The list must not be null, since
     * getItemCount calls size on it.
     */
    List<RestaurantOrderListResponse.OrderProduct> workReportList;
    Context context;
    PreferenceManager preferenceManager;

    public UserOrdersProductAdapter(Context context, List<RestaurantOrderListResponse.OrderProduct> workReportList) {
        this.context = context;
        this.workReportList = workReportList;
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_user_order_product_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(UserOrdersProductAdapter.ViewHolder holder, int position) {
        // A product "Tea" with variant "Large" reads "Tea (Large)".
        holder.tvProduct.setText(workReportList.get(position).getRestaurantProductName() + " (" +
                workReportList.get(position).getRestaurantProductVariant() + ")");
        // A quantity of 2 shows as "2 Qty".
        holder.tvProductQty.setText(workReportList.get(position).getRestaurantProductQuantity() + " Qty");
        holder.tvProductPrice.setText(VariableBag.CURRENCY + workReportList.get(position).getRestaurantProductPrice());
        // As on the order card, a non-null, non-empty rating must be numeric because parseFloat
        // runs on it. Ratings of 0 or less hide the bar, and the else branch also hides a recycled
        // row's bar.
        if (workReportList.get(position).getRestaurantProductRating() != null && !workReportList.get(position).getRestaurantProductRating().equalsIgnoreCase("") &&
                Float.parseFloat(workReportList.get(position).getRestaurantProductRating()) > 0) {
            holder.prdRating.setVisibility(View.VISIBLE);
            holder.prdRating.setRating(Float.parseFloat(workReportList.get(position).getRestaurantProductRating()));
        } else {
            holder.prdRating.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return workReportList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProduct)
        TextView tvProduct;
        @BindView(R.id.tvProductQty)
        TextView tvProductQty;
        @BindView(R.id.tvProductPrice)
        TextView tvProductPrice;
        @BindView(R.id.prdRating)
        RatingBar prdRating;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
