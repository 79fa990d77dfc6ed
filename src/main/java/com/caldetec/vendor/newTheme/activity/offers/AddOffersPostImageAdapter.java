/*
 * Shows offer post images in a RecyclerView, one row per UpdateOffersImageHelper, each with the
 * image and a delete icon. When isFirst is true, the URL string is parsed as a Uri and set
 * directly on the view; otherwise Glide loads it with a placeholder. Tapping delete hands the
 * row's URL and position to the Clickdelete callback. That callback is read without a null check,
 * so setUpInterFace has to be called before any row can be tapped.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.OnSingleClickListener;

import java.util.List;

public class AddOffersPostImageAdapter extends RecyclerView.Adapter<AddOffersPostImageAdapter.myHolder>{
    List<UpdateOffersImageHelper> list;
    Context context;
    private Clickdelete clickdelete;
    /**
     * This flag is fixed at construction and applies to every row; it decides whether a URL is
     * read as a local Uri or fetched through Glide.
     */
    boolean isFirst;

    public AddOffersPostImageAdapter(Context context,List<UpdateOffersImageHelper> list,boolean isFirst){
        this.list = list;
        this.context = context;
        this.isFirst = isFirst;
    }
    public void setUpInterFace(Clickdelete clickdelete){
        this.clickdelete = clickdelete;
    }
    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_offers_post_image,parent,false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myHolder holder, @SuppressLint("RecyclerView") int position) {

       if(isFirst){
           holder.image.setImageURI(Uri.parse(list.get(position).getUrl()));
       }else {
           // An exception thrown while starting the load is only printed, and the row keeps
           // whatever image it had. When Glide's own load fails, the placeholder is shown as the
           // error image.
           try {
               Glide.with(context)
                       .load(list.get(position).getUrl())
                       .apply(new RequestOptions().placeholder(R.drawable.banner_placeholder).error(R.drawable.banner_placeholder))
                       .into(holder.image);
           } catch (Exception e) {
               e.printStackTrace();
           }

       }



        // The listener captures the position from this bind, so the callback receives that value,
        // not the row's later index.
        holder.iv_delete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clickdelete.click(list.get(position).getUrl(),position);
            }
        });

        if(isFirst){
            holder.iv_delete.setVisibility(View.VISIBLE);
        }else{
            holder.iv_delete.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The list is the caller's own reference. Changes made to it show up here once the caller
        // notifies the adapter.
        return list.size();
    }
    class myHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;

        myHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface Clickdelete{
    void  click(String url,int Pos);
    }
}
