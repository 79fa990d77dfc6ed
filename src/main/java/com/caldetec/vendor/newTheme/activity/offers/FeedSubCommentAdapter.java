/*
 * Shows the replies under one feed comment, one row per reply, in the nested RecyclerView that
 * FeedCommentAdapter sets up. The parent passes in the reply list and userId, then sets a
 * CommentClickInterFace that forwards profile and delete taps upward. A delete reports only the
 * reply's position within this list, and the parent adds its own row position. Binding mirrors the
 * top-level rows: avatar, border colour by commenter type, date, delete visibility for the
 * signed-in user or the adapter's userId, and name with block name.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.CommentResponse;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class FeedSubCommentAdapter extends RecyclerView.Adapter<FeedSubCommentAdapter.myHolder> {
    /**
     * Same list object as the parent comment's reply list. FeedCommentAdapter.deleteComment
     * removes from it directly.
     */
    private List<CommentResponse.SubComment> subComments;
    private final Context context;
    /**
     * When this equals the signed-in id, delete appears on every reply.
     */
    private final String userId;
    PreferenceManager preferenceManager;

    /**
     * Null until setOnClickListener is called. FeedCommentAdapter sets it right after creating
     * this adapter.
     */
    private CommentClickInterFace commentClickInterFace;

    public FeedSubCommentAdapter(List<CommentResponse.SubComment> subComments, String userId, Context context){
        this.subComments = subComments;
        this.context = context;
        this.userId = userId;
        preferenceManager = new PreferenceManager(context);
    }
    public void setOnClickListener(CommentClickInterFace commentClickInterFace){
        this.commentClickInterFace = commentClickInterFace;
    }
    /**
     * Unlike the parent adapter, this accepts any list, and an empty one clears the rows. The list
     * must not be null, because getItemCount reads its size.
     */
    public void updateData(List<CommentResponse.SubComment> subComments){
        this.subComments = subComments;
        notifyDataSetChanged();
    }
    /**
     * Removes the reply at position and redraws all rows, so position must be in range.
     * FeedCommentAdapter does not call this; it removes from the shared list itself.
     */
    public void deleteComment(int position){
        subComments.remove(position);
        notifyDataSetChanged();
    }
    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_feed_sub_comment, parent, false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(myHolder holder, final int position) {
        // Recycled rows get the letter block hidden and the avatar shown again.
        holder.rlt_char.setVisibility(View.GONE);
        holder.ivCommentProfile.setVisibility(View.VISIBLE);
        Tools.displayImageProfileCir(context, holder.ivCommentProfile, subComments.get(position).getUserProfilePic());
        // Type "1" gets a primary border and anything else white. Below API 23, the colour is read
        // through the context's resources.
        if (subComments.get(position).getCommentByType().equalsIgnoreCase("1")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.ivCommentProfile.setBorderColor(context.getColor(R.color.colorPrimary));
            } else {
                holder.ivCommentProfile.setBorderColor(context.getResources().getColor(R.color.colorPrimary));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.ivCommentProfile.setBorderColor(context.getColor(R.color.colorWhite));
            } else {
                holder.ivCommentProfile.setBorderColor(context.getResources().getColor(R.color.colorWhite));
            }
        }
        // Profile taps read the listener when the click happens and pass the reply author's id.
        holder.ivCommentProfile.setOnClickListener(new OnSingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                commentClickInterFace.viewProfile(subComments.get(position).getUserId());
            }
        });
        holder.tvUsername.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                commentClickInterFace.viewProfile(subComments.get(position).getUserId());
            }
        });
        if(subComments.get(position).getModifyDate()!=null){
            holder.tvCommentDate.setText(""+subComments.get(position).getModifyDate());
        }
        // Delete is shown for the reply's author or when the adapter's userId is the signed-in id.
        // The parent's messageStatus implementation ignores the status sent here.
        if(subComments.get(position).getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) ||
                userId.equalsIgnoreCase(preferenceManager.getRegisteredUserId())){
            if(commentClickInterFace!=null){
                commentClickInterFace.messageStatus("1");
            }
            holder.tvCommentDelete.setVisibility(View.VISIBLE);
        }else{
            if(commentClickInterFace!=null){
                commentClickInterFace.messageStatus("0");
            }
            holder.tvCommentDelete.setVisibility(View.GONE);
        }
        // Reports the reply's id, author and position in this list. The parent turns this into its
        // own deleteComment with isSubComment true.
        holder.tvCommentDelete.setOnClickListener(new OnSingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                if(commentClickInterFace!=null) {
                    commentClickInterFace.deleteComment(subComments.get(position).getCommentsId(),
                            subComments.get(position).getUserId(),position);
                }
            }
        });
        // The name is always followed by the block name in parentheses, unlike the parent, which
        // leaves out the parentheses when the block name is empty.
        holder.tvUsername.setText(subComments.get(position).getUserName() + " (" + Tools.Companion.capFirstLetter(subComments.get(position).getBlockName()) + ")");
        holder.tvComment.setText(subComments.get(position).getMsg());
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list held, which must be non-null.
        return subComments.size();
    }
    /**
     * deleteComment carries only the reply position; the parent supplies the comment's row
     * position.
     */
    public interface CommentClickInterFace{
        void viewProfile(String userId);
        void deleteComment(String commentId, String authorId, int position);
        void messageStatus(String status);
    }
     /**
      * Same views as the parent's holder, without the reply button and nested list.
      */
     static class myHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCommentProfile)
        CircularImageView ivCommentProfile;
        @BindView(R.id.tvUsername)
        TextView tvUsername;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvCommentDate)
        TextView tvCommentDate;
        @BindView(R.id.tvCommentDelete)
        TextView tvCommentDelete;
        @BindView(R.id.rlt_char)
        RelativeLayout rlt_char;
        @BindView(R.id.txtChar)
        FincasysTextView txtChar;

        myHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
