package com.github.kr328.clash.design

import android.content.Context

abstract class H5WebViewDesign(context: Context) : Design<H5WebViewDesign.Request>(context) {
    enum class Request {
        Reload
    }

    fun requestRefereshTesting() {
        request(Request.Reload)
    }
}
