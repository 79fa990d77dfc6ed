/*
 * Shows a menu's restaurant subcategories as collapsible rows, each holding its own nested product
 * list built with RestaurantProductItemAdapter. Two list references are kept: categoryList is the
 * full list from the constructor, and categoryListSearch is the one actually bound and counted;
 * both start as the same list. search narrows categoryListSearch by subcategory name, switches a
 * results view and a not-found view, and refreshes the rows. Tapping a row header shows or hides
 * that row's product list and turns its arrow.
 */
package com.caldetec.vendor.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.ServiceProviderRestaurantMenuResponse;
import com.caldetec.vendor.utils.Tools;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class RestaurantProductSubCategoryListAdapter extends RecyclerView.Adapter<RestaurantProductSubCategoryListAdapter.ViewHolder> {

    Context context;
    private OnAdapterItemClick onAdapterItemClick;

    public void setOnClickListener(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    /**
     * Full, unfiltered list and the source that search filters; nothing in this class reassigns it
     * after construction.
     */
    List<ServiceProviderRestaurantMenuResponse.RestaurantSubCategory> categoryList;
    /**
     * List that getItemCount and onBindViewHolder read. It starts as the same reference as
     * categoryList, and search either points it back at categoryList or at a new filtered
     * ArrayList.
     */
    List<ServiceProviderRestaurantMenuResponse.RestaurantSubCategory> categoryListSearch;

    public RestaurantProductSubCategoryListAdapter(Context context, List<ServiceProviderRestaurantMenuResponse.RestaurantSubCategory> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
        this.categoryListSearch = categoryList;
    }


    @NonNull
    @Override
    public RestaurantProductSubCategoryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_category_raw, parent, false);
        return new RestaurantProductSubCategoryListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RestaurantProductSubCategoryListAdapter.ViewHolder holder, int position) {
        // The position indexes the filtered list, so it can differ from the item's index in
        // categoryList.
        ServiceProviderRestaurantMenuResponse.RestaurantSubCategory item = categoryListSearch.get(position);
        holder.tvCategoryName.setText(item.getRestaurantProductSubCategoryName());
        holder.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.grey_60));
        holder.tvCategoryName.setTextSize(12);

        // The image is still loaded into imgCategory, but the next line hides that view, so the
        // row shows text only.
        Tools.displayImage(context, holder.imgCategory, item.getRestaurantProductSubCategoryImage());

        holder.imgCategory.setVisibility(View.GONE);

        // Only the last row drops its divider; with 3 items, position 2 hides viewLine and
        // positions 0 and 1 show it.
        if (position == categoryListSearch.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // Only subcategories with at least one product get a count suffix, a nested list and an
        // arrow; "Soups" with 4 products is shown as "Soups (4)". A null or empty product list
        // keeps the plain name and hides both the list and the arrow.
        if (item.getRestaurantProductList() != null && item.getRestaurantProductList().size() > 0) {
            holder.tvCategoryName.setText(item.getRestaurantProductSubCategoryName()+" ("+item.getRestaurantProductList().size()+")");
            // A new layout manager and adapter are set on every bind, so a recycled holder shows
            // this item's products rather than the previous row's.
            holder.recySubCat.setLayoutManager(new LinearLayoutManager(context));
            RestaurantProductItemAdapter restaurantProductItemAdapter = new RestaurantProductItemAdapter(context, item.getRestaurantProductList());
            holder.recySubCat.setAdapter(restaurantProductItemAdapter);
            // Every bind starts the nested list expanded, whatever state the holder was in before.
            holder.recySubCat.setVisibility(View.VISIBLE);

            holder.imgCategoryDown.setVisibility(View.VISIBLE);
            holder.imgCategoryDown.setRotation(180);
            // Toggles the product list and rotates the arrow accordingly
            holder.linClick.setOnClickListener(view -> {
                // The open or closed state lives only in the view's visibility, not in the item,
                // so it is lost when the row is rebound; 180 degrees marks open and 0 marks
                // closed.
                if (holder.recySubCat.getVisibility() == View.VISIBLE) {
                    holder.recySubCat.setVisibility(View.GONE);
                    holder.imgCategoryDown.setRotation(0);
                } else {
                    holder.recySubCat.setVisibility(View.VISIBLE);
                    holder.imgCategoryDown.setRotation(180);
                }
            });
        } else {
            holder.recySubCat.setVisibility(View.GONE);
            holder.imgCategoryDown.setVisibility(View.GONE);
            holder.linClick.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return categoryListSearch.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;

        @BindView(R.id.imgCategory)
        PorterShapeImageView imgCategory;

        @BindView(R.id.imgCategoryDown)
        ImageView imgCategoryDown;

        @BindView(R.id.recySubCat)
        RecyclerView recySubCat;
        @BindView(R.id.linClick)
        LinearLayout linClick;
        @BindView(R.id.viewLine)
        View viewLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks carry the product's position, the subcategory's position, the product and its
     * parent subcategory; setOnClickListener stores the receiver in onAdapterItemClick.
     */
    public interface OnAdapterItemClick {
        void onAddClick(int productPosition, int position, ServiceProviderRestaurantMenuResponse.RestaurantProduct item,
                        ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory);

        void onMinusClick(int productPosition, int position, ServiceProviderRestaurantMenuResponse.RestaurantProduct item,
                          ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory);

        void onCartClick(int productPosition, int position, ServiceProviderRestaurantMenuResponse.RestaurantProduct item,
                         ServiceProviderRestaurantMenuResponse.RestaurantSubCategory subCategory);
    }

    /**
     * Trims the query; an empty query restores the full list. Otherwise it keeps names that
     * contain the query, ignoring case, so "sou" matches "Soups". If nothing matches,
     * categoryListSearch keeps its previous contents and only the recycler is hidden while
     * notFound is shown. Any exception in the body is printed and swallowed, and
     * notifyDataSetChanged is then skipped.
     */
    public void search(CharSequence s, LinearLayout notFound, RecyclerView recyMyWorks) {
        try {
            String searchString = s.toString().trim();
            if (searchString.isEmpty()) {
                categoryListSearch = categoryList;
                recyMyWorks.setVisibility(View.VISIBLE);
                notFound.setVisibility(View.GONE);
            } else {

                List<ServiceProviderRestaurantMenuResponse.RestaurantSubCategory> tempList = new ArrayList<>();
                boolean isFound = false;

                for (ServiceProviderRestaurantMenuResponse.RestaurantSubCategory itemSearch : categoryList) {
                    if (itemSearch.getRestaurantProductSubCategoryName().toLowerCase().contains(searchString.toLowerCase())) {
                        tempList.add(itemSearch);
                        isFound = true;
                    }
                }

                // isFound is true exactly when tempList is non-empty.
                if (isFound) {
                    categoryListSearch = tempList;
                    recyMyWorks.setVisibility(View.VISIBLE);
                    notFound.setVisibility(View.GONE);
                } else {
                    recyMyWorks.setVisibility(View.GONE);
                    notFound.setVisibility(View.VISIBLE);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
