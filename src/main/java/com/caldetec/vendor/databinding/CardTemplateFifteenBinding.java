/*
 * Holds typed references to the views of the card_template_fifteen layout, whose root must be a
 * CardView carrying fifteen required children: six image views, two relative layouts and seven
 * text views. Both inflate overloads end in bind, which looks up every child under the root and
 * either builds the binding or throws, so an instance exists only when every field is filled.
 * Fields are set once in the private constructor, and callers read them directly.
 */
package com.caldetec.vendor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class CardTemplateFifteenBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Private and reached through getRoot; bind casts the inflated root to CardView before storing
     * it here.
     */
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView rootView;

    /**
     * The public view fields are marked non-null because bind constructs an instance only after
     * every lookup has returned a view.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView iv4;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iv5;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iv6;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivCard;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivContact;

    /**
     * Filled from R.id.iv_website_icon, so a search of the layout for the field's own spelling
     * will not find it.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivWebsiteIcon;

    /**
     * One of the two RelativeLayout children, with rlView; if the layout gives either id another
     * view class, the typed lookup in bind fails with a ClassCastException rather than the
     * missing-view error.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout relWhataappNumber;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rlView;

    @androidx.annotation.NonNull
    public final android.widget.TextView textView1;

    @androidx.annotation.NonNull
    public final android.widget.TextView textView2;

    @androidx.annotation.NonNull
    public final android.widget.TextView textView3;

    @androidx.annotation.NonNull
    public final android.widget.TextView textView4;

    @androidx.annotation.NonNull
    public final android.widget.TextView textView5;

    @androidx.annotation.NonNull
    public final android.widget.TextView textView6;

    @androidx.annotation.NonNull
    public final android.widget.TextView textView7;

    /**
     * Private, so bind is the only way to build an instance, and its arguments arrive in the same
     * order as the lookups.
     */
    private CardTemplateFifteenBinding(@androidx.annotation.NonNull androidx.cardview.widget.CardView rootView,
                                       @androidx.annotation.NonNull android.widget.ImageView iv4,
                                       @androidx.annotation.NonNull android.widget.ImageView iv5,
                                       @androidx.annotation.NonNull android.widget.ImageView iv6,
                                       @androidx.annotation.NonNull android.widget.ImageView ivCard,
                                       @androidx.annotation.NonNull android.widget.ImageView ivContact,
                                       @androidx.annotation.NonNull android.widget.ImageView ivWebsiteIcon,
                                       @androidx.annotation.NonNull android.widget.RelativeLayout relWhataappNumber,
                                       @androidx.annotation.NonNull android.widget.RelativeLayout rlView,
                                       @androidx.annotation.NonNull android.widget.TextView textView1,
                                       @androidx.annotation.NonNull android.widget.TextView textView2,
                                       @androidx.annotation.NonNull android.widget.TextView textView3,
                                       @androidx.annotation.NonNull android.widget.TextView textView4,
                                       @androidx.annotation.NonNull android.widget.TextView textView5,
                                       @androidx.annotation.NonNull android.widget.TextView textView6,
                                       @androidx.annotation.NonNull android.widget.TextView textView7) {
        this.rootView = rootView;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.ivCard = ivCard;
        this.ivContact = ivContact;
        this.ivWebsiteIcon = ivWebsiteIcon;
        this.relWhataappNumber = relWhataappNumber;
        this.rlView = rlView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    /**
     * Narrows the ViewBinding return type from View to CardView and returns the same object on
     * every call.
     */
    @Override
    @androidx.annotation.NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent from which to build LayoutParams for the
     * card's layout_ attributes, and the caller must add the root to a container itself.
     */
    @androidx.annotation.NonNull
    public static CardTemplateFifteenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CardTemplateFifteenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                     @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true the inflater would return the
        // parent instead of the card root, and bind needs the card root.
        View root = inflater.inflate(R.layout.card_template_fifteen, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing child throws only once the card is
        // already in parent.
        return bind(root);
    }

    /**
     * Also accepts a view inflated elsewhere, as long as it carries all fifteen ids.
     */
    @androidx.annotation.NonNull
    public static CardTemplateFifteenBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out past the return, and id still holds the id that failed,
        // which the message below reports.
        missingId: {
            // Lookups run in declaration order, so if both iv4 and textView7 are absent, only iv4
            // is named.
            id = R.id.iv4;
            android.widget.ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.id.iv5;
            android.widget.ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
            if (iv5 == null) {
                break missingId;
            }

            id = R.id.iv6;
            android.widget.ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
            if (iv6 == null) {
                break missingId;
            }

            id = R.id.ivCard;
            android.widget.ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.ivContact;
            android.widget.ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
            if (ivContact == null) {
                break missingId;
            }

            id = R.id.iv_website_icon;
            android.widget.ImageView ivWebsiteIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWebsiteIcon == null) {
                break missingId;
            }

            id = R.id.relWhataappNumber;
            android.widget.RelativeLayout relWhataappNumber = ViewBindings.findChildViewById(rootView, id);
            if (relWhataappNumber == null) {
                break missingId;
            }

            id = R.id.rlView;
            android.widget.RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
            if (rlView == null) {
                break missingId;
            }

            id = R.id.textView1;
            android.widget.TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            android.widget.TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            android.widget.TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            android.widget.TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            android.widget.TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            android.widget.TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            android.widget.TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // The cast runs only after all fifteen lookups succeed, so a root that is not a
            // CardView gives a ClassCastException instead of the missing-view message.
            return new CardTemplateFifteenBinding((androidx.cardview.widget.CardView) rootView, iv4, iv5, iv6,
                    ivCard, ivContact, ivWebsiteIcon, relWhataappNumber, rlView, textView1,
                    textView2, textView3, textView4, textView5, textView6, textView7);
        }
        // Turns the numeric id into its full resource name, so a missing textView5 gives a message
        // ending in id/textView5 rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never get a partly bound card.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
