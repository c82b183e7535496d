package com.github.kr328.clash.design

import android.content.Context

abstract class ProvidersDesign(context: Context) : Design<ProvidersDesign.Request>(context) {
    enum class Request {
        UpdateAll
    }

    fun requestUpdateAll() {
        request(Request.UpdateAll)
    }
}
