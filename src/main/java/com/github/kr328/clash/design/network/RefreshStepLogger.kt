/*
 * Fixes the session ID and trigger once, so callers pass only step, detail and an optional success
 * flag to SubscriptionRefreshManager.logStep.
 */
package com.github.kr328.clash.design.network

/** 将刷新步骤连同会话 ID 和触发来源转发给步骤日志 */
internal class RefreshStepLogger(
    private val sessionId: String,
    private val trigger: String,
) : (String, String, Boolean?) -> Unit {
    override fun invoke(step: String, detail: String, success: Boolean?) {
        SubscriptionRefreshManager.logStep(sessionId, trigger, step, detail, success)
    }
}
