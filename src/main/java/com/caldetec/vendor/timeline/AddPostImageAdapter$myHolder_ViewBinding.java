/*
 * Assigns the holder's image and delete-icon views from the row by id, failing with a message
 * naming the field if either is missing or of another type. unbind clears both references.
 */
package com.caldetec.vendor.timeline;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetec.vendor.R;

public class AddPostImageAdapter$myHolder_ViewBinding implements Unbinder {
    private AddPostImageAdapter.myHolder target;

    @UiThread
    public AddPostImageAdapter$myHolder_ViewBinding(AddPostImageAdapter.myHolder target,
            View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPostImageAdapter.myHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw.
        this.target = null;

        target.image = null;
        target.iv_delete = null;
    }
}
