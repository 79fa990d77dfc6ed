/*
 * Collects typed references to the views of the activity_home_page_new layout, whose root must be
 * a DrawerLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and hands them, with the root, to the
 * private constructor. The resulting object only stores those references in final fields and
 * exposes the root through getRoot. If any child is absent, bind throws instead of returning a
 * partly filled object, so every field of a returned instance is non-null.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomePageNewBinding implements ViewBinding {
  /**
   * Same object as drawerLayout: bind casts the one root view for both, so either reference
   * reaches the drawer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RecyclerView ListSideMenu;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout linNav;

  @NonNull
  public final LinearLayout linPoweredByClick;

  @NonNull
  public final RelativeLayout llProfile;

  @NonNull
  public final LinearLayout llProfileName;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar psBar;

  @NonNull
  public final RelativeLayout relNavView;

  @NonNull
  public final FincasysTextView tvBlockName;

  @NonNull
  public final FincasysTextView tvDrowerVersion;

  @NonNull
  public final FincasysTextView tvPoweredBy;

  @NonNull
  public final FincasysTextView tvUserName;

  @NonNull
  public final ShapeableImageView userProfile;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments as given and
   * checks nothing, relying on bind to have found every view.
   */
  private ActivityHomePageNewBinding(@NonNull DrawerLayout rootView,
      @NonNull RecyclerView ListSideMenu, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout linNav, @NonNull LinearLayout linPoweredByClick,
      @NonNull RelativeLayout llProfile, @NonNull LinearLayout llProfileName,
      @NonNull NavigationView navView, @NonNull ProgressBar psBar,
      @NonNull RelativeLayout relNavView, @NonNull FincasysTextView tvBlockName,
      @NonNull FincasysTextView tvDrowerVersion, @NonNull FincasysTextView tvPoweredBy,
      @NonNull FincasysTextView tvUserName, @NonNull ShapeableImageView userProfile) {
    this.rootView = rootView;
    this.ListSideMenu = ListSideMenu;
    this.drawerLayout = drawerLayout;
    this.linNav = linNav;
    this.linPoweredByClick = linPoweredByClick;
    this.llProfile = llProfile;
    this.llProfileName = llProfileName;
    this.navView = navView;
    this.psBar = psBar;
    this.relNavView = relNavView;
    this.tvBlockName = tvBlockName;
    this.tvDrowerVersion = tvDrowerVersion;
    this.tvPoweredBy = tvPoweredBy;
    this.tvUserName = tvUserName;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching, so the root is left detached and gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityHomePageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets it build layout params for the
    // root, and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_page_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePageNewBinding bind(@NonNull View rootView) {
    // Always set to the id about to be looked up, so after a break it names the first view that
    // was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path after it; the return
    // inside is reached only when all thirteen child lookups succeed.
    missingId: {
      id = R.id.ListSideMenu;
      // Lookups go through ViewBindings.findChildViewById, which searches below the root rather
      // than the root itself and returns null instead of throwing when nothing matches.
      RecyclerView ListSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (ListSideMenu == null) {
        break missingId;
      }

      // No lookup here: the root itself is the drawerLayout, cast without a check. A root of
      // another type therefore fails here with ClassCastException, though only after ListSideMenu
      // was found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lin_nav;
      RelativeLayout linNav = ViewBindings.findChildViewById(rootView, id);
      if (linNav == null) {
        break missingId;
      }

      id = R.id.linPoweredByClick;
      LinearLayout linPoweredByClick = ViewBindings.findChildViewById(rootView, id);
      if (linPoweredByClick == null) {
        break missingId;
      }

      id = R.id.llProfile;
      RelativeLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llProfileName;
      LinearLayout llProfileName = ViewBindings.findChildViewById(rootView, id);
      if (llProfileName == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.ps_bar;
      ProgressBar psBar = ViewBindings.findChildViewById(rootView, id);
      if (psBar == null) {
        break missingId;
      }

      id = R.id.rel_nav_view;
      RelativeLayout relNavView = ViewBindings.findChildViewById(rootView, id);
      if (relNavView == null) {
        break missingId;
      }

      id = R.id.tv_block_name;
      FincasysTextView tvBlockName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockName == null) {
        break missingId;
      }

      id = R.id.tvDrowerVersion;
      FincasysTextView tvDrowerVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDrowerVersion == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      FincasysTextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      FincasysTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_profile;
      ShapeableImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      return new ActivityHomePageNewBinding((DrawerLayout) rootView, ListSideMenu, drawerLayout,
          linNav, linPoweredByClick, llProfile, llProfileName, navView, psBar, relNavView,
          tvBlockName, tvDrowerVersion, tvPoweredBy, tvUserName, userProfile);
    }
    // Turns the numeric id into its full resource name, such as
    // com.caldetec.vendor:id/nav_view when the nav_view lookup failed, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
