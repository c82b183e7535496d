package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.util.showCustomDialog

/** Prompt that routes expired subscriptions to renewal purchase. */
fun MainActivity.showExpiredDialog() {
    // Confirm opens PlansActivity; cancel only dismisses the dialog.
    showCustomDialog(this, "提示", "您的订阅已到期，请续费订阅开启服务", "确定", "取消",
        { startActivity(PlansActivity::class.intent) }, {})
}
