/*
 * Holds typed references to the views of the card_template_fourteen layout, whose root must be a
 * CardView holding fourteen required children: six image views, one relative layout and seven text
 * views. Callers create it through either inflate overload, which both end in bind, or call bind
 * on a view they already have. bind checks each child in a fixed order and constructs the binding
 * only when all are found, so every public field is usable as soon as an instance exists.
 */
package com.caldetec.vendor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class CardTemplateFourteenBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Returned by getRoot and set from the view given to bind after a cast to CardView.
     */
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView rootView;

    /**
     * None of the public view fields can be null, because bind throws before calling the
     * constructor if any lookup fails.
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
     * Looked up under R.id.iv_website_icon rather than an id spelled like this field.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivWebsiteIcon;

    @androidx.annotation.NonNull
    public final android.widget.ImageView logo;

    /**
     * This field's declared RelativeLayout type must match the layout; otherwise bind fails with
     * ClassCastException at its lookup.
     */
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
     * Private, so bind's success path is the only way to create an instance.
     */
    private CardTemplateFourteenBinding(@androidx.annotation.NonNull androidx.cardview.widget.CardView rootView,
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
        // References are stored without checks; the non-null guarantee rests entirely on bind.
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
     * Gives callers the card as a CardView, the same object on each call.
     */
    @Override
    @androidx.annotation.NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and no attachment, so the caller must add the
     * returned root to a container.
     */
    @androidx.annotation.NonNull
    public static CardTemplateFourteenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent with attachToParent false gives parent-appropriate LayoutParams without
     * adding the view.
     */
    @androidx.annotation.NonNull
    public static CardTemplateFourteenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates detached, because with attachToRoot true the inflater returns the parent, and
        // bind needs the card root.
        View root = inflater.inflate(R.layout.card_template_fourteen, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or NullPointerException
            // is thrown here.
            parent.addView(root);
        }
        // If a child is missing, the exception comes after the card has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Any root view that holds all fourteen ids can be bound, whoever inflated it.
     */
    @androidx.annotation.NonNull
    public static CardTemplateFourteenBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this labeled block leaves id at the failed lookup, so the code after the
        // block knows which view is missing.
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

            // logo is checked before relWhataappNumber and the text views, so with logo and
            // textView6 both absent, logo is reported.
            id = R.id.logo;
            android.widget.ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.relWhataappNumber;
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

            // Reached only after all fourteen lookups succeed; a root that is not a CardView then
            // throws ClassCastException.
            return new CardTemplateFourteenBinding((androidx.cardview.widget.CardView) rootView, iv4,
                    iv5, ivCard, ivContact, ivWebsiteIcon, logo, relWhataappNumber, textView1,
                    textView2, textView3, textView4, textView5, textView6, textView7);
        }
        // Turns the id into its package:type/entry name, so a missing textView1 gives a message
        // ending in id/textView1.
        String missingId = rootView.getResources().getResourceName(id);
        // Raising an exception here keeps bind from ever returning a binding with an unset view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
