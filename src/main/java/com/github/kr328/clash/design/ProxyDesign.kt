package com.github.kr328.clash.design

import android.content.Context

abstract class ProxyDesign(context: Context) : Design<ProxyDesign.Request>(context) {
    enum class Request {
        UrlTest
    }

    fun requestUrlTesting() {
        request(Request.UrlTest)
    }
}
