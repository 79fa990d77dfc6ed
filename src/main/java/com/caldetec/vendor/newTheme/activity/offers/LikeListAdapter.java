/*
 * Shows a list of likes in a RecyclerView, one row per ApproveOfferResponse.Like, with a circular
 * profile picture and a label made of the user name followed by the block name in parentheses. The
 * caller passes in the list and a Context, then may register a likeClickInterface through
 * setUpListner. Taps on a row's picture or name send that like's user id to the listener. The list
 * is kept by reference, so the caller's later changes to it appear only after the adapter is
 * notified.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.ApproveOfferResponse;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.Tools;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class LikeListAdapter extends RecyclerView.Adapter<LikeListAdapter.myHolder> {

    private final List<ApproveOfferResponse.Like> likes;
    /**
     * Stays null until setUpListner is called; both click handlers check for null, so a tap made
     * before registration does nothing.
     */
    private likeClickInterface likeClickInterface;

    private final Context context;

    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public LikeListAdapter(List<ApproveOfferResponse.Like> allCity, Context context) {
        this.likes = allCity;
        this.context = context;
    }

    public void setUpListner(LikeListAdapter.likeClickInterface likeClickInterface) {
        this.likeClickInterface = likeClickInterface;
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_like_list, parent, false);
        return new myHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull myHolder holder, int position) {

        // Each bound row shows the picture and hides the character badge, whatever visibility a
        // recycled holder had before.
        holder.rlt_char.setVisibility(View.GONE);
        holder.cir_profile.setVisibility(View.VISIBLE);

        // A like whose type equals "1", ignoring case, gets a primary-colour border and any other
        // type gets a white one; getLikeByType must not return null here.
        if (likes.get(position).getLikeByType().equalsIgnoreCase("1")) {
            // Context.getColor exists only from API 23 (M), so older releases look the colour up
            // through Resources.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cir_profile.setBorderColor(context.getColor(R.color.colorPrimary));
            } else {
                holder.cir_profile.setBorderColor(context.getResources().getColor(R.color.colorPrimary));
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cir_profile.setBorderColor(context.getColor(R.color.colorWhite));
            } else {
                holder.cir_profile.setBorderColor(context.getResources().getColor(R.color.colorWhite));
            }
        }

        Tools.displayImageProfileCir(context, holder.cir_profile, likes.get(position).getUserProfilePic());

        // The picture and the name report the same user id, read from the list at the position
        // given to this bind call.
        holder.cir_profile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (likeClickInterface != null) {
                    likeClickInterface.profile(likes.get(position).getUserId());
                }
            }
        });

        holder.tv_user_name.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (likeClickInterface != null) {
                    likeClickInterface.profile(likes.get(position).getUserId());
                }
            }
        });

        // For example, user name "A" in block "B" appears as "A(B)", with no space before the
        // bracket.
        holder.tv_user_name.setText(likes.get(position).getUserName() + "(" + likes.get(position).getBlockName() + ")");
    }

    @Override
    public int getItemCount() {
        return likes.size();
    }

    static class myHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cir_profile)
        CircularImageView cir_profile;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;

        @BindView(R.id.linLayLikeClick)
        LinearLayout linLayLikeClick;

        @BindView(R.id.rlt_char)
        RelativeLayout rlt_char;
        @BindView(R.id.txtChar)
        FincasysTextView txtChar;

        myHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the user id of the like whose picture or name was tapped.
     */
    public interface likeClickInterface {
        void profile(String userId);
    }

}
