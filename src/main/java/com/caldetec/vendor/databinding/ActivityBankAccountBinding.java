/*
 * Builds and holds the views of the activity_bank_account layout, whose top view is a
 * RelativeLayout. The views are a RecyclerView, an add-account LinearLayout, a no-data
 * LinearLayout with its TextView, and a SwipeRefreshLayout. inflate creates the tree and passes it
 * to bind. bind resolves all five ids before the private constructor stores them, so every public
 * field is non-null once an instance exists.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class ActivityBankAccountBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root it is given to that type. Any other root
   * type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView accountRecyclerview;

  @NonNull
  public final LinearLayout addAccount;

  @NonNull
  public final LinearLayout nodataLayout;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvNoData;

  private ActivityBankAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView accountRecyclerview, @NonNull LinearLayout addAccount,
      @NonNull LinearLayout nodataLayout, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.accountRecyclerview = accountRecyclerview;
    this.addAccount = addAccount;
    this.nodataLayout = nodataLayout;
    this.swipe = swipe;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_account, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.accountRecyclerview;
      // The found view is cast to the declared type on assignment. An id that exists on a
      // different view class therefore throws ClassCastException here instead of breaking out.
      RecyclerView accountRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (accountRecyclerview == null) {
        break missingId;
      }

      // Order decides what gets reported. If both addAccount and tvNoData are absent, the break
      // fires here, and only the name of addAccount reaches the message.
      id = R.id.addAccount;
      LinearLayout addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.nodataLayout;
      LinearLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityBankAccountBinding((RelativeLayout) rootView, accountRecyclerview,
          addAccount, nodataLayout, swipe, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
