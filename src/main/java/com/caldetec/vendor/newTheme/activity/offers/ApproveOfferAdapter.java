/*
 * Shows a paged feed of approved offers in a RecyclerView, reading rows straight from the feed
 * list inside the ApproveOfferResponse it was given. upEndDData grows that same list in place.
 * Each bind fills in the poster header, the first post image, the message, the comment and like
 * counts, and up to three liker avatars. It also routes like, comment and liker-strip taps to a
 * FeedInterface set through setUpInterface. When a bind lands four rows before the end, atLast is
 * called with paging details so the host can fetch the next page and pass it back through
 * upEndDData.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.ApproveOfferResponse;
import com.caldetec.vendor.timeline.AspectRatioImageView;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.SeeMoreTextView;
import com.caldetec.vendor.utils.Tools;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class ApproveOfferAdapter extends RecyclerView.Adapter<ApproveOfferAdapter.OfferViewHolder> {
    /**
     * This response backs every row, since getItemCount and onBindViewHolder both read its feed
     * list. That list therefore has to be non-null before the adapter is attached.
     */
    ApproveOfferResponse approveOfferResponse;
    List<ApproveOfferResponse.Feed> feeds;
    /**
     * Every use of this interface is null-checked, so rows still bind and taps do nothing until
     * setUpInterface is called.
     */
    FeedInterface feedInterface;
    Context context;
    /**
     * The preference manager supplies the like/comment panel switch, label strings looked up by
     * key, and the signed-in user's ID and profile picture used while binding.
     */
    PreferenceManager preferenceManager;
    public ApproveOfferAdapter(ApproveOfferResponse approveOfferResponse, Context context) {
        this.approveOfferResponse = approveOfferResponse;
        this.context = context;
        this.preferenceManager = new PreferenceManager(context);
    }
    public void setUpInterface(FeedInterface feedInterface) {
        this.feedInterface = feedInterface;
    }
    /**
     * Rebinds only the row at pos, reading its current data from the held feed list.
     */
    public void notifyData(int pos){
        notifyItemChanged(pos);
    }

    /**
     * Appends the new page's items to the held list in place. For example, with 10 rows held, 10
     * arriving and pos 6, the list grows to 20 and rows 6 to 15 are marked changed. The range
     * starts at pos and spans the number of new items.
     */
    public void upEndDData(ApproveOfferResponse approveOfferResponse,int pos){
        this.approveOfferResponse.getFeed().addAll(approveOfferResponse.getFeed());
        Log.d("$$", "upEndDData: "+this.approveOfferResponse.getFeed().size());
        notifyItemRangeChanged(pos,approveOfferResponse.getFeed().size());
    }
    /**
     * Builds a new response that carries only the message, status, total and page position of
     * data; the feed list of data is not carried over.
     */
    public ApproveOfferResponse filterBlockData(ApproveOfferResponse data){
    ApproveOfferResponse approveOfferResponse = new ApproveOfferResponse();
    approveOfferResponse.setMessage(data.getMessage());
    approveOfferResponse.setStatus(data.getStatus());
    approveOfferResponse.setTotalFeed(data.getTotalFeed());
    approveOfferResponse.setPos(data.getPos());
        Log.d("***filterdDataSize", "filterBlockData: "+approveOfferResponse.getFeed().size());
        return approveOfferResponse;

    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_row_approved_offers_img, parent, false);
        OfferViewHolder viewHolder = new OfferViewHolder(view);
        return viewHolder;

    }

    @Override
    public int getItemCount() {
        return approveOfferResponse.getFeed().size();
    }

    @SuppressLint("LogNotTimber")
    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // This local variable shadows the field of the same name and holds the single feed item
        // for this row. The click listeners below capture it along with this bind's position.
        ApproveOfferResponse.Feed feeds = approveOfferResponse.getFeed().get(position);
        Tools.displayImageProfileCir(context, holder.cir_profile, feeds.getUser_profile());
        holder.tv_user_name.setText(feeds.getUserName());
       holder.tv_time_post.setText(feeds.getModifyDate());

        // A stored preference decides, for every row alike, whether the like and comment panel is
        // shown.
        if(preferenceManager.getIsSpPostLikeComment()){

            holder.ln_view_like_comment.setVisibility(View.VISIBLE);
        }else{
            holder.ln_view_like_comment.setVisibility(View.GONE);
        }

        // Only the first image of the item is displayed. get(0) is called unguarded, so each feed
        // item needs at least one image.
        Glide.with(context).load(feeds.getFeedImg().get(0).getFeedImg())
                .apply(new RequestOptions().placeholder(R.drawable.banner_placeholder).error(R.drawable.banner_placeholder))
                .into(holder.imageView);
        // A null, empty or whitespace-only message hides the text view instead of showing an empty
        // block.
        if (feeds.getFeedMsg() != null && feeds.getFeedMsg().trim().length() > 0) {
            holder.tv_msg_contain.setContent(feeds.getFeedMsg());
            holder.tv_msg_contain.setVisibility(View.VISIBLE);
        }else {
            holder.tv_msg_contain.setVisibility(View.GONE);
        }



        // A null, blank or "0" count shows the zero-comments label and the no-comment icon. Any
        // other value is followed by the comments label, so "3" shows as "3 " plus that label.
        if (feeds.getTotalComments()!=null && feeds.getTotalComments().trim().length()>0 && !feeds.getTotalComments().equalsIgnoreCase("0")) {
            holder.tv_comment_count.setText(feeds.getTotalComments()+" "+preferenceManager.getJSONKeyStringObject("comments_timeline"));

        }else {
            holder.iv_comment.setImageResource(R.drawable.ic_no_comment_feed);
            holder.tv_comment_count.setText(preferenceManager.getJSONKeyStringObject("comments_0"));
        }

        // The comment icon is then set again from the comment status, which overrides the icon
        // chosen in the branch above.
        if (feeds.getCommentStatus()!=null && !feeds.getCommentStatus().equalsIgnoreCase("0")) {
            holder.iv_comment.setImageResource(R.drawable.ic_comment_feed);
        }else {
            holder.iv_comment.setImageResource(R.drawable.ic_no_comment_feed);
        }

        // The like count shown is the size of the like list, not a stored number. A null list
        // shows the zero-likes label and the unliked icon.
        if (feeds.getLike() != null) {
            holder.tv_liks_count.setText(feeds.getLike().size()+" "+ preferenceManager.getJSONKeyStringObject("likes"));

            // Any like status other than "0" shows the liked icon. The status is read here without
            // a null check whenever the like list exists.
            if (!feeds.getLike_status().equalsIgnoreCase("0")) {
                holder.iv_fav.setImageResource(R.drawable.ic_like_feed);
            } else {

                holder.iv_fav.setImageResource(R.drawable.ic_unlike_feed);
            }
        }else {
            holder.tv_liks_count.setText(preferenceManager.getJSONKeyStringObject("likes_0"));
            holder.iv_fav.setImageResource(R.drawable.ic_unlike_feed);
        }
        // For the liker avatars, a null or empty list hides the strip, one or two likers show that
        // many avatars, and three or more show exactly three.
        if(feeds.getLike()!=null) {
            if (feeds.getLike().size() > 0) {
                holder.linLayTotal.setVisibility(View.VISIBLE);
                if (feeds.getLike().size() == 1) {
                    holder.pro1.setVisibility(View.VISIBLE);
                    holder.pro2.setVisibility(View.GONE);
                    holder.pro3.setVisibility(View.GONE);

                    if (feeds.getLike().equals("1")){
                        Tools.displayImageProfileCir(context,holder.pro1,preferenceManager.getKeyValueString("userProfile"));
                    }else {
                        Tools.displayImageProfileCir(context, holder.pro1, feeds.getLike().get(0).getUserProfilePic());
                    }

                } else if (feeds.getLike().size() == 2) {
                    holder.pro1.setVisibility(View.VISIBLE);
                    holder.pro2.setVisibility(View.VISIBLE);
                    holder.pro3.setVisibility(View.GONE);

                    Tools.displayImageProfileCir(context, holder.pro1, feeds.getLike().get(0).getUserProfilePic());
                    Tools.displayImageProfileCir(context, holder.pro2, feeds.getLike().get(1).getUserProfilePic());


                } else {
                    // With three or more likers, only entries 0 to 2 are read, so a list of 10
                    // still shows three avatars.
                    holder.pro1.setVisibility(View.VISIBLE);
                    holder.pro2.setVisibility(View.VISIBLE);
                    holder.pro3.setVisibility(View.VISIBLE);

                    if (feeds.getLike_status().equals("1")) {


                        // If the signed-in user's ID matches any of the first three likers, those
                        // three are shown in list order.
                        if (feeds.getLike().get(0).getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) || feeds.getLike().get(1).getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) || feeds.getLike().get(2).getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId())) {
                            Tools.displayImageProfileCir(context, holder.pro1, feeds.getLike().get(0).getUserProfilePic());
                            Tools.displayImageProfileCir(context, holder.pro2, feeds.getLike().get(1).getUserProfilePic());
                            Tools.displayImageProfileCir(context, holder.pro3, feeds.getLike().get(2).getUserProfilePic());
                        }else{
                            // The user liked the post but is not among the first three likers: show their own profile first
                            Tools.displayImageProfileCir(context, holder.pro1, preferenceManager.getKeyValueString("userProfile"));
                            Tools.displayImageProfileCir(context, holder.pro2, feeds.getLike().get(1).getUserProfilePic());
                            Tools.displayImageProfileCir(context, holder.pro3, feeds.getLike().get(2).getUserProfilePic());

                        }
                    } else {


                        Tools.displayImageProfileCir(context, holder.pro1, feeds.getLike().get(0).getUserProfilePic());
                        Tools.displayImageProfileCir(context, holder.pro2, feeds.getLike().get(1).getUserProfilePic());
                        Tools.displayImageProfileCir(context, holder.pro3, feeds.getLike().get(2).getUserProfilePic());
                    }

                }


            } else {
                holder.linLayTotal.setVisibility(View.GONE);
            }
        }else {
            holder.linLayTotal.setVisibility(View.GONE);
        }

        // A tap reports the current like status to the host, "1" when it is "1" and "0" otherwise,
        // and flips the heart icon right away. This listener changes neither the count text nor
        // the feed item, and does nothing without an interface.
        holder.lin_like.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feeds.getLike_status() != null && feeds.getLike_status().equalsIgnoreCase("1")) {
                    if (feedInterface != null) {
                        feedInterface.like(feeds, position, "1");
                        holder.iv_fav.setImageResource(R.drawable.ic_unlike_feed);
                    }
                } else {
                    if (feedInterface != null) {
                        feedInterface.like(feeds, position, "0");
                        holder.iv_fav.setImageResource(R.drawable.ic_like_feed);
                    }
                }

            }
        });

        // A comment tap passes the whole feed item and the bound position to the host.
        holder.lin_comment_post.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null) {
                    feedInterface.comment(feeds, position);
                }
            }
        });

        // A tap on the avatar strip passes the full like list, not just the three likers shown.
        holder.linLayTotal.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (feedInterface != null) {
                    feedInterface.likeList(feeds.getLike(),position);
                }
            }
        });

        // Ask for the next page when nearing the end of the list
        if ((approveOfferResponse.getFeed().size()-position)==4){
            // For example, with 20 rows only the bind of position 16 matches (20 - 16 = 4). The
            // host then receives the response's saved total and page position plus the current
            // size 20. The check runs again whenever row 16 is rebound, so the call can repeat for
            // the same page.
            if (feedInterface!=null){
                feedInterface.atLast(true,position,approveOfferResponse.getTotalFeed(),approveOfferResponse.getPos(),approveOfferResponse.getFeed().size());

            }
        }


    }
    @Override
    public long getItemId(int position) {
        // The item ID is the position itself, so it changes whenever rows shift.
        return position;
    }
    public class OfferViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cir_profile)
        CircularImageView cir_profile;
        @BindView(R.id.tv_user_name)
        FincasysTextView tv_user_name;
        @BindView(R.id.tv_time_post)
        FincasysTextView tv_time_post;
        @BindView(R.id.tv_liks_count)
        FincasysTextView tv_liks_count;
        @BindView(R.id.iv_fav)
        ImageView iv_fav;
        @BindView(R.id.tv_comment_count)
        FincasysTextView tv_comment_count;
        @BindView(R.id.iv_comment)
        ImageView iv_comment;
        @BindView(R.id.iv_post_img)
        AspectRatioImageView imageView;
        @BindView(R.id.linLayTotal)
        LinearLayout linLayTotal;
        @BindView(R.id.pro1)
        CircularImageView pro1;
        @BindView(R.id.pro2)
        CircularImageView pro2;
        @BindView(R.id.pro3)
        CircularImageView pro3;

        @BindView(R.id.lin_like)
        LinearLayout lin_like;

        @BindView(R.id.lin_comment_post)
        LinearLayout lin_comment_post;

        @BindView(R.id.ln_view_like_comment)
        LinearLayout ln_view_like_comment;
        @BindView(R.id.tv_msg_contain)
        SeeMoreTextView tv_msg_contain;
        public OfferViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * These are the callbacks the host implements; each one receives the position the row had when
     * it was bound.
     */
    public interface FeedInterface {

        void like(ApproveOfferResponse.Feed post_id, int position, String status);

        void comment(ApproveOfferResponse.Feed post_id, int position);

        void likeList(List<ApproveOfferResponse.Like> like, int pos);


        /**
         * The host receives last as true, the bound position, the total and page position stored
         * in the response, and the current list size.
         */
        void atLast(boolean last, int position, int totalFeed, int Pos, int feed);
    }
}
