/*
 * Lists offer background colours as tinted swatches in a RecyclerView and reports a tapped colour
 * to a listener. The adapter reads the caller's list directly, so that list's size and order
 * define the swatches. The listener from setUp is optional, and taps are ignored without it.
 */
package com.caldetec.vendor.newTheme.activity.createPostOffers.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.OffersBgColorResponse;

import java.util.List;

public class ColorPostOffersAdapter   extends RecyclerView.Adapter<ColorPostOffersAdapter.MyColorHolder> {


    public interface ColorPickInterface {
        void color(OffersBgColorResponse.Colours colours);
    }

    List<OffersBgColorResponse.Colours> coloursList;
    private Context context;
    private ColorPickInterface colorPickInterface;

    public void setUp(ColorPickInterface colorPickInterface) {
        this.colorPickInterface = colorPickInterface;
    }

    public ColorPostOffersAdapter(Context ctx, List<OffersBgColorResponse.Colours> colours) {
        this.context = ctx;
        coloursList = colours;
    }

    @NonNull
    @Override
    public MyColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_color_post_offers, parent, false);
        return new MyColorHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyColorHolder holder, final int position) {

        // SRC_IN keeps the swatch image's shape and replaces its opaque pixels with the colour.
        // The string must be in a form Color.parseColor accepts, such as "#FF5722", or binding
        // throws IllegalArgumentException.
        holder.tv_color.setColorFilter(Color.parseColor(coloursList.get(position).getBackgroundColor()), PorterDuff.Mode.SRC_IN);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This null check lets the adapter be shown before setUp is called.
                if (colorPickInterface != null) {
                    colorPickInterface.color(coloursList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no swatches.
        return coloursList.size();
    }

    class MyColorHolder extends RecyclerView.ViewHolder {

        ImageView tv_color;

        public MyColorHolder(View itemView) {
            super(itemView);

            tv_color = itemView.findViewById(R.id.tv_color);

        }

    }
}
