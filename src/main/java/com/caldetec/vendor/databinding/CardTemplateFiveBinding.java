/*
 * Holds typed references to the views of the card_template_five layout, whose root must be a
 * CardView with fourteen required children: six image views, one relative layout and seven text
 * views. The one-argument inflate delegates to the three-argument one, which inflates and
 * optionally attaches the root and then hands it to bind. bind finds each child under the root in
 * a fixed order and builds the binding only if none is missing; otherwise it throws and names the
 * first missing id.
 */
package com.caldetec.vendor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class CardTemplateFiveBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Stored as CardView so that getRoot can return the card type without a cast on the caller's
     * side.
     */
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView rootView;

    /**
     * Every public view field is non-null on a built instance, because bind throws before
     * construction if any lookup comes back empty.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView iv4;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iv5;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivCard;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivContact;

    /**
     * Bound from R.id.iv_website_icon, whose spelling differs from this field's name.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivWebsiteIcon;

    @androidx.annotation.NonNull
    public final android.widget.ImageView logo;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout relWhataappNumber;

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
     * Only bind calls this, after checking every argument, so the constructor itself does no null
     * checks.
     */
    private CardTemplateFiveBinding(@androidx.annotation.NonNull androidx.cardview.widget.CardView rootView,
                                    @androidx.annotation.NonNull android.widget.ImageView iv4,
                                    @androidx.annotation.NonNull android.widget.ImageView iv5,
                                    @androidx.annotation.NonNull android.widget.ImageView ivCard,
                                    @androidx.annotation.NonNull android.widget.ImageView ivContact,
                                    @androidx.annotation.NonNull android.widget.ImageView ivWebsiteIcon,
                                    @androidx.annotation.NonNull android.widget.ImageView logo,
                                    @androidx.annotation.NonNull android.widget.RelativeLayout relWhataappNumber,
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
        this.ivCard = ivCard;
        this.ivContact = ivContact;
        this.ivWebsiteIcon = ivWebsiteIcon;
        this.logo = logo;
        this.relWhataappNumber = relWhataappNumber;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    /**
     * Returns the CardView passed to bind, which is the same root that inflate attached to parent,
     * if it attached it.
     */
    @Override
    @androidx.annotation.NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes get no LayoutParams from a container, so the
     * caller must add the card to a container itself.
     */
    @androidx.annotation.NonNull
    public static CardTemplateFiveBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CardTemplateFiveBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                  @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated detached on purpose, because with attachToRoot true the inflater returns the
        // parent instead of the card root, and bind must receive the card root.
        View root = inflater.inflate(R.layout.card_template_five, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true needs a non-null parent, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        // A lookup failure in bind throws after the card has already been added to parent.
        return bind(root);
    }

    /**
     * Works for any view that has all fourteen ids beneath it, not only one made by inflate here.
     */
    @androidx.annotation.NonNull
    public static CardTemplateFiveBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets every null check jump to the throw with id still holding the id
        // that failed.
        missingId: {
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

            // logo comes before all the text views in the order, so if both logo and textView2 are
            // absent, the message names logo.
            id = R.id.logo;
            android.widget.ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.relWhataappNumber;
            // A layout that declared relWhataappNumber as some other view class would fail here
            // with a ClassCastException, not the missing-view message.
            android.widget.RelativeLayout relWhataappNumber = ViewBindings.findChildViewById(rootView, id);
            if (relWhataappNumber == null) {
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

            // The CardView cast is reached only after all fourteen lookups succeed, so a root of
            // another class fails with ClassCastException.
            return new CardTemplateFiveBinding((androidx.cardview.widget.CardView) rootView, iv4, iv5,
                    ivCard, ivContact, ivWebsiteIcon, logo, relWhataappNumber, textView1, textView2, textView3,
                    textView4, textView5, textView6, textView7);
        }
        // getResourceName gives the package:type/entry form, so a missing textView4 produces a
        // message ending in id/textView4.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly here means a binding with a null view field can never be returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
