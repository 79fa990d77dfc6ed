package com.caldetec.vendor.invoice

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caldetec.vendor.R
import com.caldetec.vendor.databinding.FragmentInvoiceBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet showing a plan's invoice page from the server; the download button saves that page
 * to the device's downloads.
 */
class InvoiceFragment(private val invoiceUrl: String?) : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentInvoiceBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoiceBinding.inflate(inflater, container, false)
        binding.InvoiceFragmentBtnDownload.text = getString(R.string.invoice_download)
        binding.InvoiceFragmentWebInvoice.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.InvoiceFragmentPsBar.visibility = View.GONE
            }
        }
        invoiceUrl?.let { binding.InvoiceFragmentWebInvoice.loadUrl(it) }

        binding.InvoiceFragmentBtnDownload.setOnClickListener {
            invoiceUrl?.let {
                val request = DownloadManager.Request(Uri.parse(it))
                    .setTitle(getString(R.string.invoice))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "invoice_${System.currentTimeMillis()}.html")
                (requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
                dismiss()
            }
        }
        return binding.root
    }
}
