package com.quabevel.android.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import app.databinding.WebViewBaseBinding
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseCalligraphyActivity
import com.quabevel.android.util.extension.removeAllSpaces

/**
 * An activity that is responsible for rendering any desired web page. This should be navigated using one of
 * the navigation methods of this screen to avoid specifying any intent parameters. By default, [android.webkit.WebView]
 * provides a basic way of rendering a web page.
 *
 */
class WebViewActivity : QuabevelBaseCalligraphyActivity<WebViewBaseBinding>() {

    companion object {

        /**
         * JvmStatic lets Java callers reach this through the class rather than the Companion.
         */
        @JvmStatic
        fun newIntent(context: Context, title: String, url: String): Intent =
            Intent(context, WebViewActivity::class.java).apply {
                // These keys must match the strings read back in onCreate.
                putExtra("EXTRA_URL", url)
                putExtra("EXTRA_TITLE", title)
            }
    }

    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras, showPage never runs and nothing is loaded.
        intent?.extras?.let {
            // A missing title or URL becomes an empty string. The URL passes through
            // removeAllSpaces before loading.
            showPage(
                title = it.getString("EXTRA_TITLE") ?: "",
                url = (it.getString("EXTRA_URL") ?: "").removeAllSpaces()
            )
        }
    }

    fun showPage(title: String, url: String) {
        binding.toolbarView.apply {
            hideActionText()
            setTitle(title)
            imageViewBackListener = { onBackPressed() }
        }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            // Together with useWideViewPort, this renders the page zoomed out to fit the screen
            // width.
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
        }
        // The client is attached before loadUrl so that onPageFinished fires for this load.
        binding.webView.webViewClient = PageFinishedClient(binding)
        binding.webView.webChromeClient = WebChromeClient()

        binding.webView.loadUrl(url)
    }
}
