package com.caldetec.vendor.invoice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.FragmentInvoiceBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet showing a plan's invoice page from the server; the download button opens the page
 * in the browser, where it can be saved or printed.
 */
class InvoiceFragment(private val invoiceUrl: String?) : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentInvoiceBinding

    /** The system rebuilds a shown sheet through this constructor; onCreate then closes it. */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet rebuilt after a rotation or a process restart has lost the invoice it was given.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoiceBinding.inflate(inflater, container, false)
        binding.InvoiceFragmentBtnDownload.text = getString(R.string.invoice_download)
        binding.InvoiceFragmentWebInvoice.settings.javaScriptEnabled = true
        binding.InvoiceFragmentWebInvoice.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.InvoiceFragmentPsBar.visibility = View.GONE
            }
        }
        invoiceUrl?.let { binding.InvoiceFragmentWebInvoice.loadUrl(it) }

        binding.InvoiceFragmentBtnDownload.setOnClickListener {
            invoiceUrl?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                dismiss()
            }
        }
        return binding.root
    }
}
