package com.github.kr328.clash.design

import android.content.Context

abstract class SettingsDesign(context: Context) : Design<SettingsDesign.Request>(context) {
    enum class Request {
        StartApp, StartNetwork, StartOverride, StartMetaFeature
    }
}
