/*
 * Shows a subscription-expired dialog on MainActivity: its confirm button opens PlansActivity
 * through OpenPlansAction, and its cancel button does nothing.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.util.showCustomDialog

/** MainActivity的订阅状态UI扩展 */
fun MainActivity.showSubscriptionExpired() {
    showCustomDialog(
        context = this,
        title = "提示",
        message = "您的订阅已到期，请续费订阅开启服务",
        positiveButtonText = "确定",
        negativeButtonText = "取消",
        positiveAction = OpenPlansAction(this),
        negativeAction = DoNothing
    )
}
