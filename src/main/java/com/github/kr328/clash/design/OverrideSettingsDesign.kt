package com.github.kr328.clash.design

import android.content.Context

abstract class OverrideSettingsDesign(context: Context) :
    Design<OverrideSettingsDesign.Request>(context) {
    enum class Request {
        Clear
    }

    fun requestClear() {
        request(Request.Clear)
    }
}
