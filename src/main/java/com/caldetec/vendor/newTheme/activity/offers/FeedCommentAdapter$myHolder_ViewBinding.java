/*
 * Looks up each view of a FeedCommentAdapter comment row by its id, assigns it to the matching
 * holder field, and clears those fields on unbind. Each instance binds one holder to one row view.
 * unbind may run only once, because it nulls the stored target and a second call throws
 * IllegalStateException.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class FeedCommentAdapter$myHolder_ViewBinding implements Unbinder {
  private FeedCommentAdapter.myHolder target;

  public FeedCommentAdapter$myHolder_ViewBinding(FeedCommentAdapter.myHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing from the row layout
    // or the view has another type, so the layout and holder must stay in step.
    target.ivCommentProfile = Utils.findRequiredViewAsType(source, R.id.ivCommentProfile, "field 'ivCommentProfile'", CircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tvCommentDate, "field 'tvCommentDate'", TextView.class);
    target.tvCommentReply = Utils.findRequiredViewAsType(source, R.id.tvCommentReply, "field 'tvCommentReply'", TextView.class);
    target.tvCommentDelete = Utils.findRequiredViewAsType(source, R.id.tvCommentDelete, "field 'tvCommentDelete'", TextView.class);
    target.rvSubComments = Utils.findRequiredViewAsType(source, R.id.rvSubComments, "field 'rvSubComments'", RecyclerView.class);
    target.rlt_char = Utils.findRequiredViewAsType(source, R.id.rlt_char, "field 'rlt_char'", RelativeLayout.class);
    target.txtChar = Utils.findRequiredViewAsType(source, R.id.txtChar, "field 'txtChar'", FincasysTextView.class);
  }

  @Override
  public void unbind() {
    // Taking the target into a local and clearing the field first makes a repeat call fail fast
    // instead of clearing twice.
    FeedCommentAdapter.myHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.ivCommentProfile = null;
    target.tvUsername = null;
    target.tvComment = null;
    target.tvCommentDate = null;
    target.tvCommentReply = null;
    target.tvCommentDelete = null;
    target.rvSubComments = null;
    target.rlt_char = null;
    target.txtChar = null;
  }
}
