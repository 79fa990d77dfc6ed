/*
 * Gives typed access to the two views of the fragment_image_view layout, an ImageView and a
 * TouchImageView, both set once in the private constructor. The inflate methods inflate the layout
 * and pass the root to bind, which either returns a binding with both views or throws a
 * NullPointerException naming the first missing id.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.TouchImageView;

public final class FragmentImageViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBack;
    /**
     * Declared as TouchImageView, so the layout must put that class or a subclass under id
     * ivPostImage, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final TouchImageView ivPostImage;

    private FragmentImageViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull TouchImageView ivPostImage) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPostImage = ivPostImage;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentImageViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentImageViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root; attaching to parent,
        // which must then be non-null, happens only through the addView below.
        View root = layoutInflater.inflate(R.layout.fragment_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up ivBack first and then ivPostImage, so when both are absent only ivBack is named.
     */
    public static FragmentImageViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivPostImage;
            TouchImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPostImage == null) {
                break missingId;
            }

            // Both views were found; the root must still be a RelativeLayout, or this cast throws
            // a ClassCastException.
            return new FragmentImageViewBinding((RelativeLayout) rootView, ivBack, ivPostImage);
        }
        // id holds the lookup that failed, and getResourceName turns it into a readable name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
