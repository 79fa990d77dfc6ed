/*
 * Shows a vendor's products in a RecyclerView, one raw_category_list row per RestaurantProduct,
 * with name, image, approval status, edit and delete icons and an active switch. The owner
 * registers an OnAdapterItemClick through SetUp. Edit, delete and switch actions go out through
 * that callback together with the bound product, so the adapter itself never changes the list.
 * Every callback is checked for null, so rows still render when no listener is set.
 */
package com.caldetec.vendor.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.ProductListResponse;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {
    Context context;
    boolean isSummary = false;
    PreferenceManager preferenceManager;
    List<ProductListResponse.RestaurantProduct> workReportList;
    OnAdapterItemClick onAdapterItemClick;

    public ProductListAdapter(Context context, List<ProductListResponse.RestaurantProduct> list) {
        this.context = context;
        this.workReportList = list;
        // A PreferenceManager is built from the given context when the adapter is created.
        preferenceManager = new PreferenceManager(context);
    }

    public void SetUp(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_category_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ProductListResponse.RestaurantProduct workReport = workReportList.get(position);
        holder.tvtitle.setText(workReport.getRestaurantProductName());
        Tools.displayImage(context, holder.ivImage, workReport.getRestaurantProductImage());
        // An approve status of "1" colours the status text green; null or any other value colours
        // it red.
        if (workReport.getApproveStatus() != null && workReport.getApproveStatus().equalsIgnoreCase("1"))
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.green_500));
        else
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.red_500));

        // The edit icon is shown only for status "1" or "0"; a null or any other status hides it.
        if (workReport.getApproveStatus() != null && workReport.getApproveStatus().equalsIgnoreCase("1") ||
                workReport.getApproveStatus() != null && workReport.getApproveStatus().equalsIgnoreCase("0"))
            holder.ivEdit.setVisibility(View.VISIBLE);
        else
            holder.ivEdit.setVisibility(View.GONE);

        // Prefixing with "" always produces a String, so a null status label prints as the text
        // "null".
        holder.tvStatus.setText("" + workReport.getApproveStatusView());
        // The listeners capture the position and product at bind time, so a callback reports the
        // row as it was when bound.
        holder.ivEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onAdapterItemClick != null)
                    onAdapterItemClick.onClick(position, workReport);
            }
        });

        holder.ivDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onAdapterItemClick != null)
                    onAdapterItemClick.onDelete(position, workReport);
            }
        });

        // The "Edit request sent" label needs both isEdit and an edit product id other than "0".
        if (workReport.isEdit() && !workReport.getRestaurantEditProductId().equalsIgnoreCase("0")) {
            holder.tvEditStaus.setText("Edit request sent");
            holder.tvEditStaus.setVisibility(View.VISIBLE);
        } else
            holder.tvEditStaus.setVisibility(View.GONE);

        // The old listener is removed before setChecked, so a recycled holder does not fire a
        // status change for the product it is now being bound to.
        holder.switchActive.setOnCheckedChangeListener(null);
        if (workReport.getApproveStatus() != null && workReport.getApproveStatus().equalsIgnoreCase("1")) {
            holder.switchActive.setVisibility(View.VISIBLE);
            // The switch is on when the product status is "0", matching the listener below, which
            // reports "0" when switched on and "1" when switched off.
            holder.switchActive.setChecked(workReport.getRestaurantProductStatus().equalsIgnoreCase("0"));
        } else {
            holder.switchActive.setVisibility(View.GONE);
        }
        holder.switchActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (onAdapterItemClick != null)
                        onAdapterItemClick.onActiveDeactive("0", workReport);
                } else {
                    if (onAdapterItemClick != null)
                        onAdapterItemClick.onActiveDeactive("1", workReport);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workReportList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivEdit)
        ImageView ivEdit;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.tvtitle)
        TextView tvtitle;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvEditStaus)
        TextView tvEditStaus;
        @BindView(R.id.switchActive)
        SwitchCompat switchActive;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onActiveDeactive receives the status the product should take, "0" for on and "1" for off,
     * not the switch state.
     */
    public interface OnAdapterItemClick {
        void onClick(int position, ProductListResponse.RestaurantProduct workReportList);

        void onDelete(int position, ProductListResponse.RestaurantProduct workReportList);

        void onActiveDeactive(String strStatus, ProductListResponse.RestaurantProduct workReportList);
    }
}
