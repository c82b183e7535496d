package com.github.kr328.clash.design

import android.content.Context

abstract class MetaFeatureSettingsDesign(context: Context) :
    Design<MetaFeatureSettingsDesign.Request>(context) {
    enum class Request {
        Clear
    }

    fun requestClear() {
        request(Request.Clear)
    }
}
