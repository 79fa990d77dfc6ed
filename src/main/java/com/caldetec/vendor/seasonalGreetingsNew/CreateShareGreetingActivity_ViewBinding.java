/*
 * Connects a greeting-sharing screen to its layout by looking up about forty views by id and
 * storing them in fields of the activity. Tapping the share, back and home views calls the
 * activity's own methods. The activity's view fields are only set after this object is built, and
 * they are only valid until unbind runs. unbind clears those fields and removes the three click
 * listeners, and it may run only once.
 */
package com.caldetec.vendor.seasonalGreetingsNew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysButton;
import com.caldetec.vendor.utils.FincasysTextView;
import com.github.angads25.toggle.widget.LabeledSwitch;

/**
 * Keeps a single target activity and the three clickable views in fields, so that unbind can undo
 * exactly what the constructor set up.
 */
public class CreateShareGreetingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and the null value is how a
   * second unbind call is detected.
   */
  private CreateShareGreetingActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The same applies to the two fields
   * below.
   */
  private View view7f0a0378;

  private View view7f0a0357;

  private View view7f0a036b;

  /**
   * Searches the activity's whole window from its decor view. The activity must already have set
   * its content view, or the required lookups below find nothing and throw.
   */
  public CreateShareGreetingActivity_ViewBinding(CreateShareGreetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the same bindings can be built from any view tree that holds
   * these ids. Every lookup is required, so a layout lacking any of these ids fails here rather
   * than later with a null field.
   */
  public CreateShareGreetingActivity_ViewBinding(final CreateShareGreetingActivity target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view. Each value is copied into its own field right
    // after lookup so that all three stay reachable.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted description names the field in that error message.
    target.linLayMain = Utils.findRequiredViewAsType(source, R.id.linLayMain, "field 'linLayMain'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FincasysTextView.class);
    target.img_backgrund = Utils.findRequiredViewAsType(source, R.id.img_backgrund, "field 'img_backgrund'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", FincasysButton.class);
    target.lyt_left_logo = Utils.findRequiredViewAsType(source, R.id.lyt_left_logo, "field 'lyt_left_logo'", LinearLayout.class);
    target.lyt_left_text = Utils.findRequiredViewAsType(source, R.id.lyt_left_text, "field 'lyt_left_text'", LinearLayout.class);
    target.card_left_logo = Utils.findRequiredViewAsType(source, R.id.card_left_logo, "field 'card_left_logo'", CardView.class);
    target.img_left_companyLogo = Utils.findRequiredViewAsType(source, R.id.img_left_companyLogo, "field 'img_left_companyLogo'", ImageView.class);
    target.lyt_to_left = Utils.findRequiredViewAsType(source, R.id.lyt_to_left, "field 'lyt_to_left'", LinearLayout.class);
    target.txt_left_to_name = Utils.findRequiredViewAsType(source, R.id.txt_left_to_name, "field 'txt_left_to_name'", FincasysTextView.class);
    target.txt_left_title = Utils.findRequiredViewAsType(source, R.id.txt_left_title, "field 'txt_left_title'", FincasysTextView.class);
    target.txt_left_desc = Utils.findRequiredViewAsType(source, R.id.txt_left_desc, "field 'txt_left_desc'", FincasysTextView.class);
    target.lyt_from_left = Utils.findRequiredViewAsType(source, R.id.lyt_from_left, "field 'lyt_from_left'", LinearLayout.class);
    target.txt_left_from_user_name = Utils.findRequiredViewAsType(source, R.id.txt_left_from_user_name, "field 'txt_left_from_user_name'", FincasysTextView.class);
    target.txt_left_from_company_name = Utils.findRequiredViewAsType(source, R.id.txt_left_from_company_name, "field 'txt_left_from_company_name'", FincasysTextView.class);
    target.lyt_right_logo = Utils.findRequiredViewAsType(source, R.id.lyt_right_logo, "field 'lyt_right_logo'", LinearLayout.class);
    target.lyt_right_text = Utils.findRequiredViewAsType(source, R.id.lyt_right_text, "field 'lyt_right_text'", LinearLayout.class);
    target.card_right_logo = Utils.findRequiredViewAsType(source, R.id.card_right_logo, "field 'card_right_logo'", CardView.class);
    target.img_right_companyLogo = Utils.findRequiredViewAsType(source, R.id.img_right_companyLogo, "field 'img_right_companyLogo'", ImageView.class);
    target.lyt_to_right = Utils.findRequiredViewAsType(source, R.id.lyt_to_right, "field 'lyt_to_right'", LinearLayout.class);
    target.txt_right_to_name = Utils.findRequiredViewAsType(source, R.id.txt_right_to_name, "field 'txt_right_to_name'", FincasysTextView.class);
    target.txt_right_title = Utils.findRequiredViewAsType(source, R.id.txt_right_title, "field 'txt_right_title'", FincasysTextView.class);
    target.txt_right_desc = Utils.findRequiredViewAsType(source, R.id.txt_right_desc, "field 'txt_right_desc'", FincasysTextView.class);
    target.lyt_from_right = Utils.findRequiredViewAsType(source, R.id.lyt_from_right, "field 'lyt_from_right'", LinearLayout.class);
    target.txt_right_from_user_name = Utils.findRequiredViewAsType(source, R.id.txt_right_from_user_name, "field 'txt_right_from_user_name'", FincasysTextView.class);
    target.txt_right_from_company_name = Utils.findRequiredViewAsType(source, R.id.txt_right_from_company_name, "field 'txt_right_from_company_name'", FincasysTextView.class);
    // The views for the top layout sit beside the left and right variants above. All three sets
    // are bound together, whichever one the activity shows.
    target.lyt_main_top = Utils.findRequiredViewAsType(source, R.id.lyt_main_top, "field 'lyt_main_top'", LinearLayout.class);
    target.txt_top_desc = Utils.findRequiredViewAsType(source, R.id.txt_top_desc, "field 'txt_top_desc'", FincasysTextView.class);
    target.txt_top_titile = Utils.findRequiredViewAsType(source, R.id.txt_top_titile, "field 'txt_top_titile'", FincasysTextView.class);
    target.card_top_logo = Utils.findRequiredViewAsType(source, R.id.card_top_logo, "field 'card_top_logo'", CardView.class);
    target.img_top_logo = Utils.findRequiredViewAsType(source, R.id.img_top_logo, "field 'img_top_logo'", ImageView.class);
    target.txt_top_bottom_from_user_name = Utils.findRequiredViewAsType(source, R.id.txt_top_bottom_from_user_name, "field 'txt_top_bottom_from_user_name'", FincasysTextView.class);
    target.txt_top_bottom_from_company_name = Utils.findRequiredViewAsType(source, R.id.txt_top_bottom_from_company_name, "field 'txt_top_bottom_from_company_name'", FincasysTextView.class);
    target.top_top_from_user_name = Utils.findRequiredViewAsType(source, R.id.top_top_from_user_name, "field 'top_top_from_user_name'", FincasysTextView.class);
    target.top_top_from_company_name = Utils.findRequiredViewAsType(source, R.id.top_top_from_company_name, "field 'top_top_from_company_name'", FincasysTextView.class);
    // A radio group and three radio buttons, bound as separate fields so the activity can read or
    // set the choice either way.
    target.select_radio_from_type = Utils.findRequiredViewAsType(source, R.id.select_radio_from_type, "field 'select_radio_from_type'", RadioGroup.class);
    target.select_userName = Utils.findRequiredViewAsType(source, R.id.select_userName, "field 'select_userName'", RadioButton.class);
    target.select_userName_company = Utils.findRequiredViewAsType(source, R.id.select_userName_company, "field 'select_userName_company'", RadioButton.class);
    target.select_compnay_name = Utils.findRequiredViewAsType(source, R.id.select_compnay_name, "field 'select_compnay_name'", RadioButton.class);
    target.lyt_edit_company_logo = Utils.findRequiredViewAsType(source, R.id.lyt_edit_company_logo, "field 'lyt_edit_company_logo'", LinearLayout.class);
    target.visible_logo = Utils.findRequiredViewAsType(source, R.id.visible_logo, "field 'visible_logo'", ImageView.class);
    // LabeledSwitch comes from a third-party toggle library. A layout that uses another switch
    // type for this id fails the type check.
    target.switchshowLogo = Utils.findRequiredViewAsType(source, R.id.switchshowLogo, "field 'switchshowLogo'", LabeledSwitch.class);
    // findRequiredView skips the type check, because only setOnClickListener is needed, which
    // every View has.
    view = Utils.findRequiredView(source, R.id.ivShareCard, "method 'ivShareCard'");
    view7f0a0378 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls ivShareCard only once
    // and not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener holds the final target parameter, not the field. It keeps working until
        // unbind removes it, even though the field is set to null.
        target.ivShareCard();
      }
    });
    // Same pattern for the back control. The description string names the activity method Back
    // that the tap calls.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    view7f0a0357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Back();
      }
    });
    // Same pattern for the home control, which calls the activity's Home method.
    view = Utils.findRequiredView(source, R.id.ivHome, "method 'Home'");
    view7f0a036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Home();
      }
    });
  }

  /**
   * Call once, when the views should no longer be used, typically as the activity is destroyed.
   * Afterwards every bound field on the activity is null.
   */
  @Override
  public void unbind() {
    CreateShareGreetingActivity target = this.target;
    // A second call throws instead of failing quietly, because the first call has already cleared
    // the fields and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the object is marked unbound even if a later step
    // fails.
    this.target = null;

    // Nulling each field lets the activity stop referencing the view tree. Any activity code that
    // reads these fields after unbind gets null.
    target.linLayMain = null;
    target.tvTitle = null;
    target.img_backgrund = null;
    target.btnShare = null;
    target.lyt_left_logo = null;
    target.lyt_left_text = null;
    target.card_left_logo = null;
    target.img_left_companyLogo = null;
    target.lyt_to_left = null;
    target.txt_left_to_name = null;
    target.txt_left_title = null;
    target.txt_left_desc = null;
    target.lyt_from_left = null;
    target.txt_left_from_user_name = null;
    target.txt_left_from_company_name = null;
    target.lyt_right_logo = null;
    target.lyt_right_text = null;
    target.card_right_logo = null;
    target.img_right_companyLogo = null;
    target.lyt_to_right = null;
    target.txt_right_to_name = null;
    target.txt_right_title = null;
    target.txt_right_desc = null;
    target.lyt_from_right = null;
    target.txt_right_from_user_name = null;
    target.txt_right_from_company_name = null;
    target.lyt_main_top = null;
    target.txt_top_desc = null;
    target.txt_top_titile = null;
    target.card_top_logo = null;
    target.img_top_logo = null;
    target.txt_top_bottom_from_user_name = null;
    target.txt_top_bottom_from_company_name = null;
    target.top_top_from_user_name = null;
    target.top_top_from_company_name = null;
    target.select_radio_from_type = null;
    target.select_userName = null;
    target.select_userName_company = null;
    target.select_compnay_name = null;
    target.lyt_edit_company_logo = null;
    target.visible_logo = null;
    target.switchshowLogo = null;

    // Each listener captures the activity. Removing the listeners breaks the reference from the
    // views back to the activity, and then the stored view references are dropped too.
    view7f0a0378.setOnClickListener(null);
    view7f0a0378 = null;
    view7f0a0357.setOnClickListener(null);
    view7f0a0357 = null;
    view7f0a036b.setOnClickListener(null);
    view7f0a036b = null;
  }
}
