/*
 * Turns a list of restaurant product categories into RecyclerView rows, and decides from each
 * row's approve status which controls it shows. onCreateViewHolder inflates a row, and its
 * ViewHolder looks up the views once. onBindViewHolder fills the views and wires the edit, delete
 * and switch actions to the receiver in onAdapterItemClick. SetUp can be called before or after
 * rows are bound, because each listener reads that field only when it fires; while no receiver is
 * set, every action does nothing. The list is kept as given, not copied, so the caller must notify
 * the adapter after changing it.
 */
package com.caldetec.vendor.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.ProductCategoryListResponse;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.Tools;

import java.util.List;

/**
 * Lists a vendor's product categories with name, image, approval status, edit and delete icons
 * and an active switch, in the rows SubCategoryListAdapter uses, and hands each action to the
 * OnAdapterItemClick receiver passed to SetUp.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {
    OnAdapterItemClick onAdapterItemClick;
    Context context;
    List<ProductCategoryListResponse.RestaurantCategory> workReportList;

    public void SetUp(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    public CategoryListAdapter(Context context, List<ProductCategoryListResponse.RestaurantCategory> workReportList) {
        this.context = context;
        this.workReportList = workReportList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_category_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductCategoryListResponse.RestaurantCategory response = workReportList.get(position);
        // Only a status of "1", in any letter case, counts as approved, and a null status counts
        // as not approved instead of throwing. Approval sets the status colour and decides whether
        // the switch shows.
        boolean approved = response.getApproveStatus() != null && response.getApproveStatus().equalsIgnoreCase("1");

        holder.tvtitle.setText(response.getRestaurantProductCategoryName());
        Tools.displayImage(context, holder.ivImage, response.getRestaurantProductCategoryImage());
        holder.tvStatus.setTextColor(ContextCompat.getColor(context, approved ? R.color.green_500 : R.color.red_500));
        holder.tvStatus.setText(response.getApprove_status_view() + "");

        // As for subcategories: approved ("1") and pending ("0") rows can be edited.
        holder.ivEdit.setVisibility(approved || "0".equals(response.getApproveStatus()) ? View.VISIBLE : View.GONE);
        // The edit and delete icons pass the bound position and category to the receiver through
        // onSingleClick. The delete icon's visibility is not set here, so it keeps whatever the
        // layout gives it.
        holder.ivEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onAdapterItemClick != null) {
                    onAdapterItemClick.onClick(position, response);
                }
            }
        });
        holder.ivDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (onAdapterItemClick != null) {
                    onAdapterItemClick.onDelete(position, response);
                }
            }
        });

        // The label needs both the edit flag and an edit category id other than "0". A null id
        // passes this test, because "0".equals(null) is false. Example: isEdit true with id "0"
        // hides the label.
        if (response.isEdit() && !"0".equals(response.getRestaurantEditCategoryId())) {
            holder.tvEditStaus.setText("Edit request sent");
            holder.tvEditStaus.setVisibility(View.VISIBLE);
        } else {
            holder.tvEditStaus.setVisibility(View.GONE);
        }

        // Status "0" is active. The listener is set after the state, so binding sends nothing.
        holder.switchActive.setOnCheckedChangeListener(null);
        // The listener is cleared first because a recycled holder still carries the previous row's
        // listener. Without that, setChecked below would report a status for the previous row's
        // category. Example: a category status of "0" checks the switch, and any other value, null
        // included, leaves it off.
        if (approved) {
            holder.switchActive.setVisibility(View.VISIBLE);
            holder.switchActive.setChecked("0".equals(response.getRestaurantProductCategoryStatus()));
        } else {
            holder.switchActive.setVisibility(View.GONE);
        }
        // A user toggle sends the code for the new state: on gives "0", off gives "1". It is sent
        // together with this row's category.
        holder.switchActive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onAdapterItemClick != null) {
                onAdapterItemClick.onActiveDeactive(isChecked ? "0" : "1", response);
            }
        });
    }

    @Override
    public int getItemCount() {
        return workReportList.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so each rebind only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvtitle, tvStatus, tvEditStaus;
        ImageView ivEdit, ivDelete, ivImage;
        SwitchCompat switchActive;

        public ViewHolder(View view) {
            super(view);
            tvtitle = view.findViewById(R.id.tvtitle);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvEditStaus = view.findViewById(R.id.tvEditStaus);
            ivEdit = view.findViewById(R.id.ivEdit);
            ivDelete = view.findViewById(R.id.ivDelete);
            ivImage = view.findViewById(R.id.ivImage);
            switchActive = view.findViewById(R.id.switchActive);
        }
    }

    public interface OnAdapterItemClick {
        void onClick(int position, ProductCategoryListResponse.RestaurantCategory workReport);

        void onDelete(int position, ProductCategoryListResponse.RestaurantCategory workReport);

        /**
         * status is "0" when the switch is turned on and "1" when it is turned off.
         */
        void onActiveDeactive(String status, ProductCategoryListResponse.RestaurantCategory workReport);
    }
}
