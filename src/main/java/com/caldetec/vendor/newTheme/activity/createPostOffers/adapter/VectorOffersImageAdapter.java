/*
 * Shows offer vector images in a RecyclerView and reports a tapped image through VectorInterface.
 * Each row loads its image URL with Tools.displayImage into the ImageView that ButterKnife binds
 * in the view holder. The list passed in is read directly, so a change to it appears only after
 * the adapter is notified.
 */
package com.caldetec.vendor.newTheme.activity.createPostOffers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.OffersBgColorResponse;
import com.caldetec.vendor.utils.Tools;

import java.util.List;

public class VectorOffersImageAdapter  extends RecyclerView.Adapter<VectorOffersImageAdapter.VectorViewHolder> {
    Context context;
    List<OffersBgColorResponse.Vectors> vectors;
    VectorInterface vectorInterface;

    /**
     * Must be called before the first tap, since the click handler calls this listener without a
     * null check.
     */
    public void SetUp(VectorInterface vectorInterface)
    {
        this.vectorInterface =vectorInterface;
    }

    public interface VectorInterface {
        void VectorClick(OffersBgColorResponse.Vectors vectors);
    }

    public VectorOffersImageAdapter(List<OffersBgColorResponse.Vectors> vectors, Context context) {
        this.vectors = vectors;
        this.context = context;
    }

    @NonNull
    @Override
    public VectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_vector, parent, false);
        return new VectorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VectorViewHolder holder, final int position) {

        Tools.displayImage(context,holder.iv_vector,vectors.get(position).getVector_image());
        holder.iv_vector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole entry, so the listener can read both its id and its image.
                vectorInterface.VectorClick(vectors.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; zero items gives an empty grid.
        return vectors.size();
    }

    public class VectorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_vector)
        ImageView iv_vector;

        public VectorViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills iv_vector through the holder's binding class, which fails if the row layout
            // has no such ImageView.
            ButterKnife.bind(this, itemView);

        }
    }
}
