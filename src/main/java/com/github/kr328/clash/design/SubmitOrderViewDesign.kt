package com.github.kr328.clash.design

import android.content.Context

abstract class SubmitOrderViewDesign(context: Context) :
    Design<SubmitOrderViewDesign.Request>(context) {
    enum class Request {
        SubmitPay, MyOrders
    }
}
