/*
 * Shows a vendor's restaurant orders in a RecyclerView, one card per order, and passes the accept,
 * reject, prepare, dispatch and deliver taps back through the OnAdapterItemClick listener set with
 * SetUp. Each bind fills the card's text from the order. It then builds a nested
 * UserOrdersProductAdapter for the order's products behind a collapsible "Items" row and shows a
 * rating bar when the order has a positive rating. Last, it picks which action buttons to show
 * from the order status string. The status step runs after the rating step and can hide the rating
 * row again, so the order of these two steps matters.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.RestaurantOrderListResponse;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.VariableBag;

import java.util.List;

public class UserOrdersAdapter extends RecyclerView.Adapter<UserOrdersAdapter.ViewHolder> {

    /**
     * Orders shown by position. The adapter keeps this list as given, and both getItemCount and
     * every bind read it directly, so it must not be null.
     */
    List<RestaurantOrderListResponse.OrderHistory> workReportList;
    /**
     * Stays null until SetUp is called. Every button listener checks it, so taps made before SetUp
     * do nothing.
     */
    OnAdapterItemClick onAdapterItemClick;
    Context context;
    boolean isSummary = false;
    PreferenceManager preferenceManager;

    public UserOrdersAdapter(Context context, List<RestaurantOrderListResponse.OrderHistory> workReportList) {
        this.context = context;
        this.workReportList = workReportList;
        preferenceManager = new PreferenceManager(context);
    }

    /**
     * Can be called before or after rows are bound, because the click lambdas read this field when
     * tapped, not when bound.
     */
    public void SetUp(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent for layout params but false for attaching, because the RecyclerView
        // adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_user_order_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(UserOrdersAdapter.ViewHolder holder, int position) {
        holder.tvOrderTo.setText(workReportList.get(position).getUserFullName());
        holder.tvOrderNo.setText(workReportList.get(position).getRestaurantOrderNumber());
        holder.tvOrderStatus.setText(workReportList.get(position).getOrderStatusView());
        holder.tvOrderDate.setText(workReportList.get(position).getOrderStatusDate());
        holder.tvOrderDatePlace.setText(workReportList.get(position).getOrderDate());
        // The currency text is prefixed to the raw amount string, so an amount of "250" shows as
        // that prefix followed directly by 250.
        holder.tvOrderAmount.setText(VariableBag.CURRENCY + workReportList.get(position).getTotalAmount());

        // The society name and address are put on two lines of the same view.
        holder.tvOrderToAddress.setText(workReportList.get(position).getSocietyName() + "\n" +
                workReportList.get(position).getSocietyAddress());
        // Joins unit, floor and block with " - ", so unit 101, floor 1 and block A read "101 - 1 -
        // A".
        holder.tvOrderToArea.setText(workReportList.get(position).getUnitName() + " - " +
                workReportList.get(position).getFloorName() + " - " + workReportList.get(position).getBlockName());

        // A null or empty product list hides both the items header and the nested list.
        if (workReportList.get(position).getOrderProductList() != null && workReportList.get(position).getOrderProductList().size() > 0) {
            // The nested list starts collapsed on every bind, so a recycled card never shows the
            // previous order's open list.
            holder.recyData.setVisibility(View.GONE);
            holder.imgCategoryDown.setRotation(0);
            holder.linMoreView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on each bind, replacing whatever the
            // recycled holder had.
            holder.recyData.setLayoutManager(new LinearLayoutManager(context));
            // An order with two products reads "Items (2)".
            holder.tvCount.setText("Items (" + workReportList.get(position).getOrderProductList().size() + ")");
            UserOrdersProductAdapter adapter = new UserOrdersProductAdapter(context, workReportList.get(position).getOrderProductList());
            holder.recyData.setAdapter(adapter);
            // Tapping the header toggles the nested list. The arrow turns to 180 degrees when the
            // list opens and back to 0 when it closes.
            holder.linMoreView.setOnClickListener(view -> {
                if (holder.recyData.getVisibility() == View.VISIBLE) {
                    holder.recyData.setVisibility(View.GONE);
                    holder.imgCategoryDown.setRotation(0);
                } else {
                    holder.recyData.setVisibility(View.VISIBLE);
                    holder.imgCategoryDown.setRotation(180);
                }
            });

        } else {
            holder.recyData.setVisibility(View.GONE);
            holder.linMoreView.setVisibility(View.GONE);
        }

        // Once the rating is non-null and non-empty it must be numeric text, because
        // Float.parseFloat runs on it. A rating of "3.5" shows 3.5 stars, while "0" hides the row.
        if (workReportList.get(position).getOrderRating() != null && !workReportList.get(position).getOrderRating().equalsIgnoreCase("") &&
                Float.parseFloat(workReportList.get(position).getOrderRating()) > 0) {
            holder.linRate.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating(Float.parseFloat(workReportList.get(position).getOrderRating()));
        } else {
            holder.linRate.setVisibility(View.GONE);
        }


        // getOrderStatus must not return null, since equalsIgnoreCase is called on it directly.
        // Statuses "0" to "3" hide the rating row again even for rated orders. "0" shows only
        // accept and reject. The action row then shrinks as the order advances: prepare, dispatch
        // and deliver at "1", dispatch and deliver at "2", and deliver only at "3".
        if (workReportList.get(position).getOrderStatus().equalsIgnoreCase("0")) {
            holder.linRate.setVisibility(View.GONE);
            holder.linAcceptReject.setVisibility(View.VISIBLE);
            holder.linBtnAction.setVisibility(View.GONE);
        } else if (workReportList.get(position).getOrderStatus().equalsIgnoreCase("1")) {
            holder.linRate.setVisibility(View.GONE);
            holder.linAcceptReject.setVisibility(View.GONE);
            holder.linBtnAction.setVisibility(View.VISIBLE);
            holder.tvPrepare.setVisibility(View.VISIBLE);
            holder.tvDispatch.setVisibility(View.VISIBLE);
            holder.tvDelever.setVisibility(View.VISIBLE);
        } else if (workReportList.get(position).getOrderStatus().equalsIgnoreCase("2")) {
            holder.linRate.setVisibility(View.GONE);
            holder.linAcceptReject.setVisibility(View.GONE);
            holder.linBtnAction.setVisibility(View.VISIBLE);
            holder.tvPrepare.setVisibility(View.GONE);
            holder.tvDispatch.setVisibility(View.VISIBLE);
            holder.tvDelever.setVisibility(View.VISIBLE);
        } else if (workReportList.get(position).getOrderStatus().equalsIgnoreCase("3")) {
            holder.linRate.setVisibility(View.GONE);
            holder.linAcceptReject.setVisibility(View.GONE);
            holder.linBtnAction.setVisibility(View.VISIBLE);
            holder.tvPrepare.setVisibility(View.GONE);
            holder.tvDispatch.setVisibility(View.GONE);
            holder.tvDelever.setVisibility(View.VISIBLE);
        } else if (workReportList.get(position).getOrderStatus().equalsIgnoreCase("4")) {
            holder.linAcceptReject.setVisibility(View.GONE);
            holder.linBtnAction.setVisibility(View.GONE);
        } else if (workReportList.get(position).getOrderStatus().equalsIgnoreCase("5")) {
            holder.linAcceptReject.setVisibility(View.GONE);
            holder.linBtnAction.setVisibility(View.GONE);
        }

        // Each button passes the order at the position this row was bound with to the matching
        // listener method.
        holder.tvReject.setOnClickListener(view -> {
            if (onAdapterItemClick != null) {
                onAdapterItemClick.reject(workReportList.get(position));
            }
        });
        holder.tvAccept.setOnClickListener(view -> {
            if (onAdapterItemClick != null) {
                onAdapterItemClick.accept(workReportList.get(position));
            }
        });
        holder.tvPrepare.setOnClickListener(view -> {
            if (onAdapterItemClick != null) {
                onAdapterItemClick.prepare(workReportList.get(position));
            }
        });
        holder.tvDispatch.setOnClickListener(view -> {
            if (onAdapterItemClick != null) {
                onAdapterItemClick.dispatch(workReportList.get(position));
            }
        });
        holder.tvDelever.setOnClickListener(view -> {
            if (onAdapterItemClick != null) {
                onAdapterItemClick.deliver(workReportList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return workReportList.size();
    }


    /**
     * Holds one order card's views. ButterKnife fills them from the layout ids in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderTo)
        TextView tvOrderTo;
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvOrderToArea)
        TextView tvOrderToArea;

        @BindView(R.id.tvOrderToAddress)
        TextView tvOrderToAddress;

        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.tvOrderDate)
        TextView tvOrderDate;
        @BindView(R.id.tvOrderDatePlace)
        TextView tvOrderDatePlace;
        @BindView(R.id.tvOrderAmount)
        TextView tvOrderAmount;

        @BindView(R.id.tvReject)
        TextView tvReject;
        @BindView(R.id.tvAccept)
        TextView tvAccept;
        @BindView(R.id.tvPrepare)
        TextView tvPrepare;
        @BindView(R.id.tvDispatch)
        TextView tvDispatch;
        @BindView(R.id.tvDelever)
        TextView tvDelever;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.recyData)
        RecyclerView recyData;
        @BindView(R.id.linRate)
        LinearLayout linRate;
        @BindView(R.id.linMoreView)
        LinearLayout linMoreView;
        @BindView(R.id.linAcceptReject)
        LinearLayout linAcceptReject;
        @BindView(R.id.linBtnAction)
        LinearLayout linBtnAction;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.imgCategoryDown)
        ImageView imgCategoryDown;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks invoked by the card's buttons. Each receives the same OrderHistory object that the
     * adapter's list holds at the bound position.
     */
    public interface OnAdapterItemClick {
        void accept(RestaurantOrderListResponse.OrderHistory orderHistory);

        void reject(RestaurantOrderListResponse.OrderHistory orderHistory);

        void prepare(RestaurantOrderListResponse.OrderHistory orderHistory);

        void dispatch(RestaurantOrderListResponse.OrderHistory orderHistory);

        void deliver(RestaurantOrderListResponse.OrderHistory orderHistory);

        void onClick(RestaurantOrderListResponse.OrderHistory orderHistory);
    }

}
