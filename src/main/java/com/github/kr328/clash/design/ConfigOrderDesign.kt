package com.github.kr328.clash.design

import android.content.Context

abstract class ConfigOrderDesign(context: Context) : Design<ConfigOrderDesign.Request>(context) {
    enum class Request {
        SubmitOrder
    }
}
