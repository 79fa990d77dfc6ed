/*
 * Connects UploadOffersFeedDialogFragment to its inflated layout for ButterKnife. The constructor
 * finds each required view by id, casts it and stores it in the fragment's field. It also attaches
 * click listeners that call the fragment's submit, add-media, cancel and back handlers. The four
 * clicked views are kept here as well, so unbind can detach their listeners and then clear every
 * field it set.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class UploadOffersFeedDialogFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; a second call to unbind detects this and throws.
     */
    private UploadOffersFeedDialogFragment target;

    /**
     * These four views are held only so unbind can remove the listeners set in the constructor.
     */
    private View btSubmitView;
    private View ivAddMediaView;
    private View btCancelView;
    private View imgBackView;

    @UiThread
    public UploadOffersFeedDialogFragment_ViewBinding(final UploadOffersFeedDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested type; the quoted text names the field in that error message.
        target.cir_user_pic = Utils.findRequiredViewAsType(source, R.id.cir_user_pic, "field 'cir_user_pic'", CircularImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", FincasysTextView.class);
        target.tv_user_unit_name = Utils.findRequiredViewAsType(source, R.id.tv_user_unit_name, "field 'tv_user_unit_name'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", FincasysTextView.class);
        target.et_post = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'et_post'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_img, "field 'recyclerView'", RecyclerView.class);
        // This view is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'bt_submit'");
        target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", FincasysTextView.class);
        btSubmitView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has finished being handled, so rapid repeat taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bt_submit();
            }
        });
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add_media, "field 'iv_add_media' and method 'iv_add_media'");
        target.iv_add_media = Utils.castView(view, R.id.iv_add_media, "field 'iv_add_media'", LinearLayout.class);
        ivAddMediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_add_media();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'bt_cancel'");
        target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", TextView.class);
        btCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bt_cancel();
            }
        });
        target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
        target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tvPostingDate = Utils.findRequiredViewAsType(source, R.id.tvPostingDate, "field 'tvPostingDate'", TextView.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
        // The back view has no field, only a handler, so only its listener is attached.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'imgBack'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadOffersFeedDialogFragment target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of running a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the fragment holds no views once its layout is
        // gone; those fields stay null until the fragment is bound again.
        target.cir_user_pic = null;
        target.tv_user_name = null;
        target.tv_user_unit_name = null;
        target.tvTitle = null;
        target.et_post = null;
        target.recyclerView = null;
        target.bt_submit = null;
        target.mainLayout = null;
        target.iv_add_media = null;
        target.bt_cancel = null;
        target.iv_minus = null;
        target.iv_plus = null;
        target.tv_number = null;
        target.tvPostingDate = null;
        target.llDate = null;

        // Detaching the listeners drops the anonymous listeners' references to the fragment.
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
        ivAddMediaView.setOnClickListener(null);
        ivAddMediaView = null;
        btCancelView.setOnClickListener(null);
        btCancelView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
