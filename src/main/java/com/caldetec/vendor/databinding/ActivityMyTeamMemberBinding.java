/*
 * Gives typed access to the fourteen required views of the activity_my_team_member layout, whose
 * root is a RelativeLayout. inflate creates the tree from that layout and passes its root to bind.
 * bind resolves each child by id in turn and builds the binding only if every one is present;
 * otherwise it throws with the name of the first missing id. Callers then reach the search field,
 * list, refresh layout, add button and the rest through final fields fixed at construction.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Construction goes only through bind via the private constructor, so a caller that holds an
 * instance can rely on every field being non-null.
 */
public final class ActivityMyTeamMemberBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting its argument to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FincasysEditText etSearchMember;

  @NonNull
  public final FloatingActionButton fabAddMember;

  @NonNull
  public final ImageView imgCloseSearch;

  @NonNull
  public final ImageView imgMemberBack;

  @NonNull
  public final ImageView imgSearchBar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linToolBar;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final RelativeLayout llSearchbar;

  @NonNull
  public final RecyclerView rcvTeamMember;

  @NonNull
  public final SwipeRefreshLayout refreshMember;

  @NonNull
  public final RelativeLayout relativeNoDataFound;

  @NonNull
  public final FincasysTextView titleName;

  /**
   * Typed as plain View, so bind accepts a view of any class for this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View view;

  private ActivityMyTeamMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull FincasysEditText etSearchMember, @NonNull FloatingActionButton fabAddMember,
      @NonNull ImageView imgCloseSearch, @NonNull ImageView imgMemberBack,
      @NonNull ImageView imgSearchBar, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linToolBar, @NonNull RelativeLayout ll,
      @NonNull RelativeLayout llSearchbar, @NonNull RecyclerView rcvTeamMember,
      @NonNull SwipeRefreshLayout refreshMember, @NonNull RelativeLayout relativeNoDataFound,
      @NonNull FincasysTextView titleName, @NonNull View view) {
    this.rootView = rootView;
    this.etSearchMember = etSearchMember;
    this.fabAddMember = fabAddMember;
    this.imgCloseSearch = imgCloseSearch;
    this.imgMemberBack = imgMemberBack;
    this.imgSearchBar = imgSearchBar;
    this.ivIcon = ivIcon;
    this.linToolBar = linToolBar;
    this.ll = ll;
    this.llSearchbar = llSearchbar;
    this.rcvTeamMember = rcvTeamMember;
    this.refreshMember = refreshMember;
    this.relativeNoDataFound = relativeNoDataFound;
    this.titleName = titleName;
    this.view = view;
  }

  /**
   * Returns the view given to bind, which is the top of the tree that all the fields below belong
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens only through addView below, so the method still
    // returns a binding over the layout root. Passing attachToParent as true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamMemberBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; after a break it still holds the id of the view
    // that was not found.
    int id;
    // Lookups run in the order the fields are listed, and the first null jumps past the rest of
    // the block straight to the throw.
    missingId: {
      id = R.id.etSearchMember;
      FincasysEditText etSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMember == null) {
        break missingId;
      }

      id = R.id.fabAddMember;
      // The result is cast to the variable's type on assignment, so a view with this id of another
      // class throws ClassCastException instead of being reported as missing.
      FloatingActionButton fabAddMember = ViewBindings.findChildViewById(rootView, id);
      if (fabAddMember == null) {
        break missingId;
      }

      id = R.id.imgCloseSearch;
      ImageView imgCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSearch == null) {
        break missingId;
      }

      id = R.id.imgMemberBack;
      ImageView imgMemberBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMemberBack == null) {
        break missingId;
      }

      id = R.id.imgSearchBar;
      ImageView imgSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linToolBar;
      LinearLayout linToolBar = ViewBindings.findChildViewById(rootView, id);
      if (linToolBar == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llSearchbar;
      RelativeLayout llSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchbar == null) {
        break missingId;
      }

      id = R.id.rcvTeamMember;
      RecyclerView rcvTeamMember = ViewBindings.findChildViewById(rootView, id);
      if (rcvTeamMember == null) {
        break missingId;
      }

      id = R.id.refreshMember;
      SwipeRefreshLayout refreshMember = ViewBindings.findChildViewById(rootView, id);
      if (refreshMember == null) {
        break missingId;
      }

      id = R.id.relativeNoDataFound;
      RelativeLayout relativeNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (relativeNoDataFound == null) {
        break missingId;
      }

      id = R.id.titleName;
      FincasysTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view with this id satisfies the check, since no narrower type is asked for.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views; the layout root itself must be a
      // RelativeLayout or the cast throws.
      return new ActivityMyTeamMemberBinding((RelativeLayout) rootView, etSearchMember,
          fabAddMember, imgCloseSearch, imgMemberBack, imgSearchBar, ivIcon, linToolBar, ll,
          llSearchbar, rcvTeamMember, refreshMember, relativeNoDataFound, titleName, view);
    }
    // Example: with etSearchMember and fabAddMember present but imgCloseSearch absent, id equals
    // R.id.imgCloseSearch, and the message ends with its package:id/imgCloseSearch resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
