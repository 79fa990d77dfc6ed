/*
 * Binds the fragment_invoice layout's button, progress bar and WebView to typed final fields.
 * Whether it comes from inflation or from an existing view tree, the root goes through bind, which
 * finds the three ids in order and returns a complete binding or throws a NullPointerException
 * naming the first id it can't find. Field names come from the ids with underscores dropped and
 * the letter after each one capitalised, so InvoiceFragment_btn_download becomes
 * InvoiceFragmentBtnDownload and keeps its leading capital.
 */
package com.caldetec.vendor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.vendor.R;

public final class FragmentInvoiceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button InvoiceFragmentBtnDownload;
    @NonNull
    public final ProgressBar InvoiceFragmentPsBar;
    /**
     * Any WebView subclass under id InvoiceFragment_web_invoice satisfies this type; a view of an
     * unrelated class under that id makes bind throw a ClassCastException.
     */
    @NonNull
    public final WebView InvoiceFragmentWebInvoice;

    private FragmentInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull Button InvoiceFragmentBtnDownload,
            @NonNull ProgressBar InvoiceFragmentPsBar, @NonNull WebView InvoiceFragmentWebInvoice) {
        this.rootView = rootView;
        this.InvoiceFragmentBtnDownload = InvoiceFragmentBtnDownload;
        this.InvoiceFragmentPsBar = InvoiceFragmentPsBar;
        this.InvoiceFragmentWebInvoice = InvoiceFragmentWebInvoice;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false makes the inflater return this layout's root; a
        // true attachToParent then adds it by hand, and needs parent to be non-null.
        View root = layoutInflater.inflate(R.layout.fragment_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInvoiceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups go button, progress bar, WebView, and the first one that returns null ends
            // the search with id left on that failed id.
            id = R.id.InvoiceFragment_btn_download;
            Button InvoiceFragmentBtnDownload = ViewBindings.findChildViewById(rootView, id);
            if (InvoiceFragmentBtnDownload == null) {
                break missingId;
            }

            id = R.id.InvoiceFragment_ps_bar;
            ProgressBar InvoiceFragmentPsBar = ViewBindings.findChildViewById(rootView, id);
            if (InvoiceFragmentPsBar == null) {
                break missingId;
            }

            id = R.id.InvoiceFragment_web_invoice;
            WebView InvoiceFragmentWebInvoice = ViewBindings.findChildViewById(rootView, id);
            if (InvoiceFragmentWebInvoice == null) {
                break missingId;
            }

            // Reached only with all three views found; the cast requires the inflated root to be a
            // RelativeLayout.
            return new FragmentInvoiceBinding((RelativeLayout) rootView, InvoiceFragmentBtnDownload,
                    InvoiceFragmentPsBar, InvoiceFragmentWebInvoice);
        }
        // getResourceName renders the failing id as its resource name, for example ending in
        // id/InvoiceFragment_ps_bar, so the message names the view rather than giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
