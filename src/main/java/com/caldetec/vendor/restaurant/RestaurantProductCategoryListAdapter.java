/*
 * Shows restaurant menu categories in a RecyclerView, where each row has a name and a nested
 * vertical list built by RestaurantProductSubCategoryListAdapter. The adapter keeps a full list
 * and a displayed list, and both start as the same list. search() swaps the displayed list for a
 * filtered copy, or back to the full list, then refreshes every row. onBindViewHolder and
 * getItemCount read only the displayed list, so a position always indexes into it.
 */
package com.caldetec.vendor.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class RestaurantProductCategoryListAdapter extends RecyclerView.Adapter<RestaurantProductCategoryListAdapter.ViewHolder> {
    Context context;
    /**
     * categoryList is the full source and is never modified here; categoryListSearch is what is
     * shown, and it either aliases categoryList or holds a new filtered ArrayList.
     */
    List<ServiceProviderRestaurantMenuResponse.RestaurantCategory> categoryList, categoryListSearch;

    private RestaurantProductCategoryListAdapter.OnAdapterItemClick onAdapterItemClick;
    public void setOnClickListener(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgCategory)
        PorterShapeImageView imgCategory;
        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;
        @BindView(R.id.recySubCat)
        RecyclerView recySubCat;
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.viewSpace)
        View viewSpace;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public RestaurantProductCategoryListAdapter(Context context, List<ServiceProviderRestaurantMenuResponse.RestaurantCategory> categoryList) {

        this.context = context;
        this.categoryList = categoryList;
        // The displayed list starts as the same reference as the full list, so every category
        // shows before any search.
        categoryListSearch = categoryList;
    }

    @NonNull
    @Override
    public RestaurantProductCategoryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_category_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RestaurantProductCategoryListAdapter.ViewHolder holder, int position) {
        // Reads from the displayed list, because position indexes whatever search() left there.
        ServiceProviderRestaurantMenuResponse.RestaurantCategory model = categoryListSearch.get(position);

        //CATEGORY NAME
        holder.tvCategoryName.setText(model.getRestaurantProductCategoryName());

        //IMAGE CATEGORY
        Tools.displayImage(context, holder.imgCategory, model.getRestaurantProductCategoryImage());
        // The image is still loaded but its view is hidden, and the divider is hidden while the
        // spacer shows; these are set on every bind so a recycled row never keeps another row's
        // state.
        holder.imgCategory.setVisibility(View.GONE);

        holder.viewLine.setVisibility(View.GONE);
        holder.viewSpace.setVisibility(View.VISIBLE);

        //SUB CATEGORY
        if (model.getRestaurantSubCategoryList()!=null && model.getRestaurantSubCategoryList().size() > 0){
            holder.recySubCat.setLayoutManager(new LinearLayoutManager(context));
            RestaurantProductSubCategoryListAdapter subAdapter = new RestaurantProductSubCategoryListAdapter(context,
                    model.getRestaurantSubCategoryList());
            holder.recySubCat.setAdapter(subAdapter);
            holder.recySubCat.setVisibility(View.VISIBLE);
        } else {
            holder.recySubCat.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return categoryListSearch.size();
    }

    //FOR SEARCH
    public void search(CharSequence charSequence, LinearLayout mNoSearchFoundLayout, RecyclerView recycler_view_product_category) {
        try {
            String query = charSequence.toString().trim();
            // The query is trimmed first, so whitespace-only input counts as empty and restores
            // the full list.
            if (query.isEmpty()) {
                categoryListSearch = categoryList;
                recycler_view_product_category.setVisibility(View.VISIBLE);
                mNoSearchFoundLayout.setVisibility(View.GONE);
            } else {
                boolean found = false;
                List<ServiceProviderRestaurantMenuResponse.RestaurantCategory> rowSearchList = new ArrayList<>();
                for (ServiceProviderRestaurantMenuResponse.RestaurantCategory row : categoryList) {
                    // A match is a case-insensitive substring test on the category name; for the
                    // query " Pizza " the needle is "pizza", so "Veg Pizzas" is kept and "Burgers"
                    // is not.
                    if (row.getRestaurantProductCategoryName().toLowerCase().contains(query.toLowerCase())) {
                        found = true;
                        rowSearchList.add(row);
                    }
                }
                if (found) {
                    categoryListSearch = rowSearchList;
                    recycler_view_product_category.setVisibility(View.VISIBLE);
                    mNoSearchFoundLayout.setVisibility(View.GONE);
                } else {
                    recycler_view_product_category.setVisibility(View.GONE);
                    mNoSearchFoundLayout.setVisibility(View.VISIBLE);
                }
            }

            // Refreshes every row, since the displayed list may have been replaced wholesale.
            notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnAdapterItemClick {
        void onAddClick(int position, int childPosition,int subChildPosition, ServiceProviderRestaurantMenuResponse.RestaurantProduct restaurantProduct,
                        ServiceProviderRestaurantMenuResponse.RestaurantSubCategory restaurantCategory,ServiceProviderRestaurantMenuResponse.RestaurantCategory restaurantCategoryMain);
        void onCartClick(int position, int childPosition,int subChildPosition, ServiceProviderRestaurantMenuResponse.RestaurantProduct restaurantProduct,
                         ServiceProviderRestaurantMenuResponse.RestaurantSubCategory restaurantCategory,ServiceProviderRestaurantMenuResponse.RestaurantCategory restaurantCategoryMain);
        void onMinusClick(int position, int childPosition,int subChildPosition, ServiceProviderRestaurantMenuResponse.RestaurantProduct restaurantProduct,
                          ServiceProviderRestaurantMenuResponse.RestaurantSubCategory restaurantCategory,ServiceProviderRestaurantMenuResponse.RestaurantCategory restaurantCategoryMain);
    }


}
