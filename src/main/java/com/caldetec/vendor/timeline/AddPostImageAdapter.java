/*
 * Shows a grid of post images in one of two modes fixed at construction by isFirst. With isFirst
 * true, each item's URL is parsed as a Uri and set on the ImageView directly. A delete icon is
 * also shown, and tapping it hands the item's URL and position to the Clickdelete callback. With
 * isFirst false, images load through Glide with a placeholder that also stands in on error, and
 * the delete icon is hidden.
 */
package com.caldetec.vendor.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.OnSingleClickListener;

import java.util.List;

public class AddPostImageAdapter extends RecyclerView.Adapter<AddPostImageAdapter.myHolder> {
    List<UpdateImageHelper> list;
    Context context;
    boolean isFirst;

    // Define listener member variable
    private Clickdelete clickdelete;


    // Define the listener interface
    public interface Clickdelete {
        void click(String url, int position);
    }

    public AddPostImageAdapter(Context context, List<UpdateImageHelper> list, boolean isFirst) {
        this.list = list;
        this.context = context;
        this.isFirst = isFirst;

    }

    /**
     * The callback set here is invoked directly by the delete listener, so register it before
     * showing a list with isFirst true.
     */
    public void setUpInterFace(Clickdelete clickdelete) {
        this.clickdelete = clickdelete;
    }

    @androidx.annotation.NonNull
    @Override
    public myHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false);
        return new myHolder(v);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull myHolder holder, final int position) {
        if (isFirst) {
            holder.image.setImageURI(Uri.parse(list.get(position).getUrl()));
        } else {
            try {
                // Exceptions thrown while starting the Glide request are caught and printed,
                // leaving the ImageView unchanged. Later load failures show the placeholder
                // through error().
                Glide.with(context).load(list.get(position).getUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.banner_placeholder).error(R.drawable.banner_placeholder))
                        .into(holder.image);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Set on every bind. The callback gets the URL and the position captured at bind time.
        holder.iv_delete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                clickdelete.click(list.get(position).getUrl(), position);
            }
        });
        // Visibility is written in both branches on every bind, so a recycled holder never keeps a
        // stale state.
        if (isFirst) {
            holder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.iv_delete.setVisibility(View.GONE);
        }

    }

    class myHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;


        myHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
