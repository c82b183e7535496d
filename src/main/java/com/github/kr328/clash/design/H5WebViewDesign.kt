/*
 * Hosts a WebView with a progress bar. The chrome client shows the bar while a page loads and
 * hides it at 100; reload shows it at once, before the first progress report. requestReload only
 * queues a Reload request, leaving the activity to decide when to call reload.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.github.kr328.clash.design.databinding.ActivityH5webviewBinding
import com.github.kr328.clash.design.util.layoutInflater

class H5WebViewDesign(context: Context) : Design<H5WebViewDesign.Request>(context) {
    enum class Request {
        Reload
    }

    private val binding = ActivityH5webviewBinding.inflate(context.layoutInflater)

    override val root: View
        get() = binding.root

    init {
        binding.self = this
        binding.surface = surface

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
    }

    fun loadUrl(url: String) {
        binding.webview.loadUrl(url)
    }

    fun reload() {
        binding.progressBar.visibility = View.VISIBLE
        binding.webview.reload()
    }

    fun requestReload() {
        request(Request.Reload)
    }
}
