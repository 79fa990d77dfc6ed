/*
 * Gives typed access to the views of the activity_call_request layout: a LinearLayout root with a
 * search field and its icons, a RecyclerView, a SwipeRefreshLayout, a title, and a no-data layout
 * and text. inflate creates the tree from that layout and passes it to bind, and bind can also
 * wrap a tree inflated elsewhere. bind resolves all eleven views by id or throws, so a returned
 * instance never holds a null field.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysEditText;
import com.caldetec.vendor.utils.FincasysTextView;

/**
 * Immutable holder: all references are final and fixed when bind constructs the object.
 */
public final class ActivityCallRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields point straight into the live view tree, so work on them changes the screen
   * directly; each was checked non-null by bind.
   */
  @NonNull
  public final FincasysEditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCloseSearch;

  @NonNull
  public final ImageView imgSearchBar;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout llClose;

  @NonNull
  public final RelativeLayout llSearchbar;

  @NonNull
  public final RecyclerView rvCallBackRequest;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final FincasysTextView titleName;

  @NonNull
  public final FincasysTextView tvNoData;

  /**
   * Only bind calls this constructor, after every lookup has passed.
   */
  private ActivityCallRequestBinding(@NonNull LinearLayout rootView,
      @NonNull FincasysEditText etSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgCloseSearch, @NonNull ImageView imgSearchBar,
      @NonNull LinearLayout layoutNoData, @NonNull RelativeLayout llClose,
      @NonNull RelativeLayout llSearchbar, @NonNull RecyclerView rvCallBackRequest,
      @NonNull SwipeRefreshLayout swipe, @NonNull FincasysTextView titleName,
      @NonNull FincasysTextView tvNoData) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgCloseSearch = imgCloseSearch;
    this.imgSearchBar = imgSearchBar;
    this.layoutNoData = layoutNoData;
    this.llClose = llClose;
    this.llSearchbar = llSearchbar;
    this.rvCallBackRequest = rvCallBackRequest;
    this.swipe = swipe;
    this.titleName = titleName;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for no parent and no attach; the root's layout attributes then produce no layout
   * params until it is added to a container.
   */
  @NonNull
  public static ActivityCallRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the inflater returns this layout's root. A given parent
   * only shapes that root's layout params, and addView attaches it afterwards when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityCallRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallRequestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Falling out of this labelled block by break leaves id set to the failed lookup: if etSearch,
    // imgBack and imgCloseSearch are found but imgSearchBar is not, the error names imgSearchBar.
    missingId: {
      // Order is fixed, so with several views missing the first in this sequence is the one
      // reported.
      id = R.id.etSearch;
      FincasysEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCloseSearch;
      ImageView imgCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSearch == null) {
        break missingId;
      }

      id = R.id.imgSearchBar;
      ImageView imgSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBar == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.llClose;
      RelativeLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llSearchbar;
      RelativeLayout llSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchbar == null) {
        break missingId;
      }

      id = R.id.rvCallBackRequest;
      RecyclerView rvCallBackRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvCallBackRequest == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      FincasysTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only once all eleven views are found; casting the root throws ClassCastException
      // if it is not a LinearLayout.
      return new ActivityCallRequestBinding((LinearLayout) rootView, etSearch, imgBack,
          imgCloseSearch, imgSearchBar, layoutNoData, llClose, llSearchbar, rvCallBackRequest, swipe,
          titleName, tvNoData);
    }
    // The int id is turned into its full resource name for the message; an id these resources do
    // not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
