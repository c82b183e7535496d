/*
 * Invokes the disconnect callback if one is registered, logging any exception instead of
 * propagating it.
 */
package com.github.kr328.clash.design.network

import android.util.Log

internal suspend fun notifyVpnDisconnect(): Int {
    return try {
        SubscriptionRefreshManager.onNeedDisconnectVpn?.invoke()
        Log.d("fivetimetonew", "✅ 断开VPN回调已触发")
    } catch (e: Exception) {
        Log.d("fivetimetonew", "⚠️ 断开VPN回调执行异常: ${e.message}")
    }
}
