/*
 * Lists a vendor's product subcategories with name, image, approval status, edit and delete icons
 * and an active switch. It forwards each user action to the OnAdapterItemClick receiver passed to
 * SetUp. Rows are read straight from workReportList, and the adapter never changes that list.
 * Approval status "1" colours the status green and shows the switch, and status "0" or "1" shows
 * the edit icon.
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
import com.caldetec.vendor.responses.ProductSubCategoryListResponse;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;

import java.util.List;

public class SubCategoryListAdapter extends RecyclerView.Adapter<SubCategoryListAdapter.ViewHolder> {
    /**
     * It may stay null if SetUp is never called; every callback below checks for null before it is
     * used.
     */
    OnAdapterItemClick onAdapterItemClick;
    boolean isSummary = false;
    Context context;
    List<ProductSubCategoryListResponse.RestaurantSubCategory> workReportList;

    PreferenceManager preferenceManager;

    public void SetUp(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    public SubCategoryListAdapter(Context context, List<ProductSubCategoryListResponse.RestaurantSubCategory> workReportList) {
        this.context = context;
        this.workReportList = workReportList;
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_category_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductSubCategoryListResponse.RestaurantSubCategory response = workReportList.get(position);

        holder.tvtitle.setText(response.getRestaurantProductSubCategoryName());

        Tools.displayImage(context, holder.ivImage, response.getRestaurantProductSubCategoryImage());


        // Only an approval status equal to "1", ignoring case, is green; any other value,
        // including null, is red.
        if (response.getApproveStatus() != null && response.getApproveStatus().equalsIgnoreCase("1")) {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.green_500));
        } else {
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.red_500));
        }
        // Concatenating with an empty string turns the value into a String before it is set as
        // text.
        holder.tvStatus.setText(response.getApproveStatusView() + "");

        // The edit icon shows for approval status "0" or "1"; null or any other value hides it.
        if ((response.getApproveStatus() != null && response.getApproveStatus().equalsIgnoreCase("1")) ||
                response.getApproveStatus() != null && response.getApproveStatus().equalsIgnoreCase("0")) {
            holder.ivEdit.setVisibility(View.VISIBLE);
        } else {
            holder.ivEdit.setVisibility(View.GONE);
        }

        // The listener captures position and response as they were at bind time.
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

        // The "Edit request sent" label appears only when isEdit is true and the edit subcategory
        // id is not "0".
        if (response.isEdit() && !response.getRestaurantEditSubCategoryId().equalsIgnoreCase("0")) {
            holder.tvEditStaus.setText("Edit request sent");
            holder.tvEditStaus.setVisibility(View.VISIBLE);
        } else {
            holder.tvEditStaus.setVisibility(View.GONE);
        }

        // Detach the listener so recycling the view doesn't fire a status change
        holder.switchActive.setOnCheckedChangeListener(null);
        // For approved rows the switch is checked when the subcategory status is "0"; status "1"
        // leaves it unchecked. For unapproved rows the switch is hidden but keeps its previous
        // checked state.
        if (response.getApproveStatus() != null && response.getApproveStatus().equalsIgnoreCase("1")) {
            holder.switchActive.setVisibility(View.VISIBLE);
            holder.switchActive.setChecked(response.getRestaurantProductSubCategoryStatus().equalsIgnoreCase("0") ? true : false);
        } else {
            holder.switchActive.setVisibility(View.GONE);
        }

        // This listener is attached only after setChecked, so setting the state above fires no
        // callback. A user toggle sends the reverse of the bind mapping: checked sends "0" and
        // unchecked sends "1".
        holder.switchActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (onAdapterItemClick != null) {
                        onAdapterItemClick.onActiveDeactive("0", response);
                    }
                } else {
                    if (onAdapterItemClick != null) {
                        onAdapterItemClick.onActiveDeactive("1", response);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workReportList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvtitle)
        TextView tvtitle;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        @BindView(R.id.tvEditStaus)
        TextView tvEditStaus;

        @BindView(R.id.ivEdit)
        ImageView ivEdit;

        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        @BindView(R.id.switchActive)
        SwitchCompat switchActive;

        @BindView(R.id.ivImage)
        ImageView ivImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAdapterItemClick {
        void onClick(int position, ProductSubCategoryListResponse.RestaurantSubCategory modelServiceCategory);

        void onDelete(int position, ProductSubCategoryListResponse.RestaurantSubCategory modelServiceCategory);

        /**
         * status is "0" when the switch is turned on and "1" when it is turned off.
         */
        void onActiveDeactive(String status, ProductSubCategoryListResponse.RestaurantSubCategory modelServiceCategory);
    }
}
