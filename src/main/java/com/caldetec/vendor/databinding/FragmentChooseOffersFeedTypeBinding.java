/*
 * Binds the fragment_choose_offers_feed_type layout, giving typed access to btnClose and the two
 * LinearLayouts lytCreateOffer and lytUploadFeed. The inflate overloads create the tree and pass
 * its root to bind. bind resolves each required child in turn and stops at the first one missing,
 * so a returned binding never holds a null field.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;

public final class FragmentChooseOffersFeedTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FincasysTextView btnClose;

  @NonNull
  public final LinearLayout lytCreateOffer;

  @NonNull
  public final LinearLayout lytUploadFeed;

  private FragmentChooseOffersFeedTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FincasysTextView btnClose, @NonNull LinearLayout lytCreateOffer,
      @NonNull LinearLayout lytUploadFeed) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lytCreateOffer = lytCreateOffer;
    this.lytUploadFeed = lytUploadFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseOffersFeedTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not built against any container, so the
    // caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseOffersFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_offers_feed_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseOffersFeedTypeBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in the order btn_close, lyt_create_offer, lyt_upload_feed, and id is overwritten
    // before each one. The exception therefore names the first missing view: if only
    // lyt_upload_feed is absent, the message ends with that resource name.
    missingId: {
      id = R.id.btn_close;
      FincasysTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.lyt_create_offer;
      LinearLayout lytCreateOffer = ViewBindings.findChildViewById(rootView, id);
      if (lytCreateOffer == null) {
        break missingId;
      }

      id = R.id.lyt_upload_feed;
      LinearLayout lytUploadFeed = ViewBindings.findChildViewById(rootView, id);
      if (lytUploadFeed == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new FragmentChooseOffersFeedTypeBinding((LinearLayout) rootView, btnClose,
          lytCreateOffer, lytUploadFeed);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
