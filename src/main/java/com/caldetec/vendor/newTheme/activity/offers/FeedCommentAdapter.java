/*
 * Shows a list of feed comments in a RecyclerView, one row per comment, with each comment's
 * replies in a nested list driven by FeedSubCommentAdapter. The owner passes in the list and a
 * userId, then registers a CommentClickInterFace through setOnClickListener. Profile, reply and
 * delete taps are forwarded to that listener along with the row position, and the owner later
 * calls deleteComment or updateData to change the list. Delete events from a nested reply list are
 * raised through the same listener with isSubComment set to true and the parent row position
 * added, so one callback handles both levels.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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

public class FeedCommentAdapter extends RecyclerView.Adapter<FeedCommentAdapter.myHolder> {
    /**
     * The list passed in is held by reference, so deleteComment's removals also change the
     * caller's list object.
     */
    private List<CommentResponse.Comment> comments;
    private final Context context;
    /**
     * Compared with the signed-in user's id on every bind. When they match, delete is offered on
     * every row, not only on the signed-in user's own comments. It is also passed down to each
     * nested reply adapter.
     */
    private final String userId;
    /**
     * Supplies the signed-in user's id for the delete-visibility check.
     */
    PreferenceManager preferenceManager;

    /**
     * Receives every row event and is null until setOnClickListener is called.
     */
    private CommentClickInterFace commentClickInterFace;

    public FeedCommentAdapter(List<CommentResponse.Comment> comments, String userId, Context context){
        this.comments = comments;
        this.context = context;
        this.userId = userId;
        preferenceManager = new PreferenceManager(context);
    }
    /**
     * Click handlers read this field when the click happens, so setting it after rows are bound
     * still reaches their taps. The messageStatus calls made during binding only reach a listener
     * already set.
     */
    public void setOnClickListener(CommentClickInterFace commentClickInterFace){
        this.commentClickInterFace = commentClickInterFace;
    }
    /**
     * Replaces the list only when the new one is non-null and non-empty. A null or empty list
     * leaves the current rows showing, so this method cannot clear all comments.
     */
    public void updateData(List<CommentResponse.Comment> comments){
        if(comments!=null && comments.size()>0) {
            this.comments = comments;
            notifyDataSetChanged();
        }
    }
    /**
     * With isSubComment set, removes the reply at subPosition inside the comment at position;
     * otherwise it removes the comment at position. For example, deleteComment(2, 0, true) drops
     * the first reply of the third comment and keeps the comment itself. Both indexes must be in
     * range, or List.remove throws.
     */
    public void deleteComment(int position,int subPosition,boolean isSubComment){
        if(isSubComment){
            comments.get(position).getSubComment().remove(subPosition);
        }else{
            comments.remove(position);
        }
        // A full refresh is used because a reply removal changes only a nested list, and rebinding
        // recreates every nested adapter from the current data.
        notifyDataSetChanged();
    }
    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_feed_comment, parent, false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(myHolder holder, final int position) {
        // Rows are recycled, so the letter block is hidden and the avatar shown again on every
        // bind.
        holder.rlt_char.setVisibility(View.GONE);
        holder.ivCommentProfile.setVisibility(View.VISIBLE);
        Tools.displayImageProfileCir(context, holder.ivCommentProfile, comments.get(position).getUserProfilePic());
        // A comment-by type of "1" gets a primary-coloured avatar border and anything else gets
        // white. On API 23 and above the colour is resolved through Context.getColor; below that,
        // it is resolved through Resources.getColor.
        if (comments.get(position).getCommentByType().equalsIgnoreCase("1")) {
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
        // Avatar and name taps both open the comment author's profile through the listener.
        holder.ivCommentProfile.setOnClickListener(view->commentClickInterFace.viewProfile(comments.get(position).getUserId()));
        holder.tvUsername.setOnClickListener(view->commentClickInterFace.viewProfile(comments.get(position).getUserId()));
        // When the date is null, the date text is cleared.
        if(comments.get(position).getModifyDate()!=null){
            holder.tvCommentDate.setText(""+comments.get(position).getModifyDate());
        }else{
            holder.tvCommentDate.setText("");
        }
        // Delete is shown when the signed-in user wrote the comment or equals the adapter's
        // userId. messageStatus receives "1" or "0" on every bind, so the listener ends up with
        // the result for the most recently bound row.
        if(comments.get(position).getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) ||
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
        // Sends subPosition -1 and isSubComment false, which steers deleteComment to remove the
        // top-level entry at this bind-time position.
        holder.tvCommentDelete.setOnClickListener(new OnSingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                if(commentClickInterFace!=null) {
                    commentClickInterFace.deleteComment(comments.get(position).getCommentsId(),
                            comments.get(position).getUserId(),position,-1,false);
                }
            }
        });
        holder.tvCommentReply.setOnClickListener(new OnSingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                if(commentClickInterFace!=null){
                    commentClickInterFace.onReplyComment(comments.get(position).getCommentsId(),
                            comments.get(position).getUserId(),position);
                }
            }
        });
        // A non-empty block name is appended in parentheses after passing through
        // Tools.capFirstLetter; otherwise only the user name is shown.
        if(comments.get(position).getBlockName()!=null && comments.get(position).getBlockName().length()>0){
            holder.tvUsername.setText(comments.get(position).getUserName()+" ("+Tools.capFirstLetter(comments.get(position).getBlockName())+")");
        }else{
            holder.tvUsername.setText(comments.get(position).getUserName());
        }
        holder.tvComment.setText(comments.get(position).getMsg());
        // Rows with replies get a new vertical FeedSubCommentAdapter on every bind. It shares this
        // comment's reply list, so removals made by deleteComment appear once the list is
        // refreshed.
        if(comments.get(position).getSubComment()!=null && comments.get(position).getSubComment().size()>0) {
            holder.rvSubComments.setVisibility(View.VISIBLE);
            holder.rvSubComments.setHasFixedSize(true);
            holder.rvSubComments.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            FeedSubCommentAdapter adapter = new FeedSubCommentAdapter(comments.get(position).getSubComment(), userId, context);
            holder.rvSubComments.setAdapter(adapter);
            // Nested delete events are raised again with this row's position, the reply's
            // subPosition and isSubComment true, which matches the sub-comment branch of
            // deleteComment. The nested messageStatus is ignored.
            adapter.setOnClickListener(new FeedSubCommentAdapter.CommentClickInterFace() {
                @Override
                public void deleteComment(String commentId, String userId, int subPosition) {
                    if(commentClickInterFace!=null){
                        commentClickInterFace.deleteComment(commentId,userId,position,subPosition,true);
                    }
                }

                @Override
                public void messageStatus(String status) {

                }

                @Override
                public void viewProfile(String userId) {
                    if(commentClickInterFace!=null){
                        commentClickInterFace.viewProfile(userId);
                    }
                }
            });
        }else{
            // Hiding the nested list stops a recycled row from showing another comment's replies.
            holder.rvSubComments.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null from construction on, because its size is read directly.
        return comments.size();
    }
    /**
     * Events raised by this adapter. For a top-level comment, subPosition is -1 and isSubComment
     * is false.
     */
    public interface CommentClickInterFace{
        void viewProfile(String userId);
        void deleteComment(String commentId, String authorId, int position, int subPosition,boolean isSubComment);
        void onReplyComment(String commentId, String authorId, int position);
        void messageStatus(String status);
    }
     /**
      * Holds a row's views, filled by ButterKnife.bind. rlt_char is only touched to hide it, and
      * txtChar is bound but never read here.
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
        @BindView(R.id.tvCommentReply)
        TextView tvCommentReply;
        @BindView(R.id.tvCommentDelete)
        TextView tvCommentDelete;
        @BindView(R.id.rvSubComments)
        RecyclerView rvSubComments;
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
