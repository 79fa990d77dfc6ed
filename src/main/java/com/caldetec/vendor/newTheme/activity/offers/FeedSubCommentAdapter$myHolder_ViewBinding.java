/*
 * Fills the seven view fields of a FeedSubCommentAdapter reply row from its inflated layout by id
 * and type, and clears them on unbind. A missing id or a wrong view type fails during construction
 * with an exception naming the field. unbind works once and throws IllegalStateException after
 * that.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class FeedSubCommentAdapter$myHolder_ViewBinding implements Unbinder {
  private FeedSubCommentAdapter.myHolder target;

  public FeedSubCommentAdapter$myHolder_ViewBinding(FeedSubCommentAdapter.myHolder target,
      View source) {
    this.target = target;

    // Each field needs a view of the listed type in the reply row layout; for example,
    // ivCommentProfile must be a CircularImageView.
    target.ivCommentProfile = Utils.findRequiredViewAsType(source, R.id.ivCommentProfile, "field 'ivCommentProfile'", CircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tvCommentDate, "field 'tvCommentDate'", TextView.class);
    target.tvCommentDelete = Utils.findRequiredViewAsType(source, R.id.tvCommentDelete, "field 'tvCommentDelete'", TextView.class);
    target.rlt_char = Utils.findRequiredViewAsType(source, R.id.rlt_char, "field 'rlt_char'", RelativeLayout.class);
    target.txtChar = Utils.findRequiredViewAsType(source, R.id.txtChar, "field 'txtChar'", FincasysTextView.class);
  }

  @Override
  public void unbind() {
    FeedSubCommentAdapter.myHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, so a repeat unbind throws
    // instead of doing nothing.
    this.target = null;

    // Drops the holder's references to the row views.
    target.ivCommentProfile = null;
    target.tvUsername = null;
    target.tvComment = null;
    target.tvCommentDate = null;
    target.tvCommentDelete = null;
    target.rlt_char = null;
    target.txtChar = null;
  }
}
