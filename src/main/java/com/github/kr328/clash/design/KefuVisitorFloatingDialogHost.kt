/*
 * Creates the chat WebView and dialog on first open and reuses both after that. loadedUrl records
 * the last URL loaded, so reopening with the same URL keeps the page and only a changed URL
 * reloads. unreadCount is changed only by the two bridge callbacks, each gated by canUpdateUi.
 * dismissForLifecycleEnd clears the dialog, WebView and URL, so the next open builds everything
 * again.
 */
package com.github.kr328.clash.design

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * 客服悬浮按钮：有聊天地址时显示；点击弹出内嵌 WebView 的聊天窗，
 * 页面经 [KefuVisitorWebJsBridge] 通知新消息（显示未读角标与数量）与已读（隐藏角标）。
 * 聊天窗关闭后 WebView 保留，以便继续接收新消息。
 */
class KefuVisitorFloatingDialogHost(
    private val host: Context,
    private val unreadBadgeRoot: View,
    private val unreadCountText: TextView,
    private val resolveKefuChatUrl: () -> String?,
    private val onChatUrlMissing: () -> Unit,
    private val canUpdateUi: () -> Boolean,
    private val logTag: String,
) {
    private var fab: View? = null
    private var dialog: AlertDialog? = null
    private var webView: WebView? = null
    private var loadedUrl: String? = null
    private var unreadCount = 0

    fun attachFab(fab: View) {
        this.fab = fab
        fab.setOnClickListener { openChat() }
    }

    fun updateFabVisibility(visible: Boolean) {
        fab?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun openChat() {
        val url = resolveKefuChatUrl()
        // A null or blank URL counts as missing: nothing is created and onChatUrlMissing runs
        // instead.
        if (url.isNullOrBlank()) {
            Log.w(logTag, "客服地址为空，无法打开聊天")
            onChatUrlMissing()
            return
        }
        val view = webView ?: WebView(host).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            // The bridge is added before any load, so the first page can already reach it under
            // JS_NAMESPACE.
            addJavascriptInterface(
                KefuVisitorWebJsBridge(onNewMessage = { onNewMessage() }, onReadCleared = { onReadCleared() }),
                KefuVisitorWebJsBridge.JS_NAMESPACE,
            )
        }.also { webView = it }
        if (loadedUrl != url) {
            Log.d(logTag, "客服聊天加载: $url")
            view.loadUrl(url)
            loadedUrl = url
        }
        val chat = dialog ?: AlertDialog.Builder(host)
            .setView(view)
            .setPositiveButton("关闭", null)
            .create()
            .also { dialog = it }
        chat.show()
    }

    private fun onNewMessage() {
        // While canUpdateUi is false the count and badge stay as they were.
        if (!canUpdateUi()) return
        // Example: three new messages show 3 on the badge; onReadCleared then sets the count back
        // to 0 and hides the badge.
        unreadCount++
        unreadCountText.text = unreadCount.toString()
        unreadBadgeRoot.visibility = View.VISIBLE
    }

    private fun onReadCleared() {
        if (!canUpdateUi()) return
        unreadCount = 0
        unreadCountText.text = ""
        unreadBadgeRoot.visibility = View.GONE
    }

    /** 宿主销毁时关闭聊天窗并释放 WebView。 */
    fun dismissForLifecycleEnd() {
        dialog?.dismiss()
        dialog = null
        webView?.destroy()
        webView = null
        loadedUrl = null
    }
}
