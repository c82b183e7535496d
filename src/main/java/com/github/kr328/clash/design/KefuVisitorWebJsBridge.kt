/*
 * Relays two visitor events from page script to app code: each method logs the calling thread,
 * then posts its matching callback to mainHandler, so callbacks run later in posting order and
 * never inside the script call.
 */
package com.github.kr328.clash.design

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface

/**
 * 供 H5 页 [WebView] 注入；回调在 WebView 线程执行，需切到主线程再改状态或更新 UI。
 */
class KefuVisitorWebJsBridge(
    private val mainHandler: Handler = Handler(Looper.getMainLooper()),
    private val onNewMessage: () -> Unit,
    private val onReadCleared: () -> Unit,
) {
    companion object {
        const val JS_NAMESPACE = "AndroidKefu"
        private const val LOG_TAG = "LoginKefuBridge"
    }

    /**
     * This annotation makes the method callable from page script on API 17 and later.
     */
    @JavascriptInterface
    fun onVisitorNewMessage() {
        Log.d(
            LOG_TAG,
            "onVisitorNewMessage (WebView线程=" + Thread.currentThread().name + "), post→main",
        )
        // Each script call queues its own callback, and repeated calls are not merged.
        mainHandler.post {
            Log.d(LOG_TAG, "onVisitorNewMessage runnable on main, invoking callback")
            onNewMessage()
        }
    }

    @JavascriptInterface
    fun onVisitorReadCleared() {
        Log.d(
            LOG_TAG,
            "onVisitorReadCleared (WebView线程=" + Thread.currentThread().name + "), post→main",
        )
        mainHandler.post {
            Log.d(LOG_TAG, "onVisitorReadCleared runnable on main, invoking callback")
            onReadCleared()
        }
    }
}
