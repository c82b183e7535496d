package com.github.kr328.clash.design

import android.content.Context

abstract class LogsDesign(context: Context) : Design<LogsDesign.Request>(context) {
    sealed class Request {
        object StartLogcat : Request()
        object DeleteAll : Request()
    }
}
