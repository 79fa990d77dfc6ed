/*
 * Holds typed references to the views of the card_template_four layout, whose root must be a
 * CardView with fifteen required children: seven image views, one relative layout and seven text
 * views. Inflation always flows through bind, which looks up the children in declaration order and
 * constructs the binding only when all are present. The fields are final and public, so after bind
 * returns, callers read views directly, and getRoot gives the card to place on screen.
 */
package com.caldetec.vendor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class CardTemplateFourBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The card root, set once from the view passed to bind and handed back by getRoot.
     */
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView rootView;

    /**
     * All public view fields are guaranteed non-null, because bind stops with an exception at the
     * first child it cannot find.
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
     * Filled from R.id.iv_website_icon, which does not match the field name's spelling.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivWebsiteIcon;

    @androidx.annotation.NonNull
    public final android.widget.ImageView logo;

    /**
     * The only RelativeLayout child; a layout that gives this id another view class fails in bind
     * with ClassCastException.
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
     * Private, with arguments in lookup order, so the only route to an instance is bind's
     * successful path.
     */
    private CardTemplateFourBinding(@androidx.annotation.NonNull androidx.cardview.widget.CardView rootView,
                                    @androidx.annotation.NonNull android.widget.ImageView iv4,
                                    @androidx.annotation.NonNull android.widget.ImageView iv5,
                                    @androidx.annotation.NonNull android.widget.ImageView iv6,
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
        // Stores references exactly as received, which is why bind must rule out nulls first.
        this.rootView = rootView;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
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
     * Overrides the View-typed ViewBinding method with CardView, so card-specific calls need no
     * cast.
     */
    @Override
    @androidx.annotation.NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    /**
     * Null parent and no attachment: the card's layout_ attributes are not turned into
     * LayoutParams, and the caller must add the root to a container.
     */
    @androidx.annotation.NonNull
    public static CardTemplateFourBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false still lets the inflater size LayoutParams for
     * that parent without adding the view.
     */
    @androidx.annotation.NonNull
    public static CardTemplateFourBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                  @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because passing true would make the inflater return
        // the parent, not the card root that bind expects.
        View root = inflater.inflate(R.layout.card_template_four, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent, or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        // Runs after any attachment, so a missing child is reported only once the card already
        // sits in parent.
        return bind(root);
    }

    /**
     * Accepts any root that contains all fifteen ids, for example a card inflated by other code.
     */
    @androidx.annotation.NonNull
    public static CardTemplateFourBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // A break from this block skips the return, and id still holds the failed id for the
        // message.
        missingId: {
            // Order matters for errors: the earliest missing id in this sequence is the one
            // reported, so with iv6 and logo both absent, iv6 is named.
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

            // The cast to CardView happens after all fifteen lookups succeed, so a wrong root
            // class throws ClassCastException rather than the missing-view error.
            return new CardTemplateFourBinding((androidx.cardview.widget.CardView) rootView, iv4, iv5,
                    iv6, ivCard, ivContact, ivWebsiteIcon, logo, relWhataappNumber, textView1,
                    textView2, textView3, textView4, textView5, textView6, textView7);
        }
        // Converts the failed numeric id to a readable name, for example one ending in id/logo
        // when the logo is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so no caller ever receives a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
