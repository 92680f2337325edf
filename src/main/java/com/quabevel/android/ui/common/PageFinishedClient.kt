package com.quabevel.android.ui.common

import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.WebViewBaseBinding

/**
 * Custom implementation of [WebViewClient] that reacts the lifecycle of the underlying [WebView]
 *
 * @property binding The base binding instance of [WebView]
 *
 * @see [WebViewBaseBinding]
 */
class PageFinishedClient(private val binding: WebViewBaseBinding) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // onPageFinished can fire more than once per navigation, so this call may repeat.
        binding.stateLayout.content()
    }
}
