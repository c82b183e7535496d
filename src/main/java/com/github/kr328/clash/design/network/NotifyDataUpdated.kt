/*
 * Calls every registered data-updated listener, then the single optional onDataUpdated callback.
 * It works on a snapshot, so listeners may be added or removed during the pass.
 */
package com.github.kr328.clash.design.network

import android.util.Log

/**
 * 触发数据更新回调
 */
internal suspend fun notifyDataUpdated(): Int {
    // The returned Int is the result of whichever Log.d call ran last. If one listener throws, the
    // rest are skipped, as is onDataUpdated.
    return try {
        // 创建副本以避免并发修改异常
        val listeners = SubscriptionRefreshManager.dataUpdatedListeners.toList()
        listeners.forEach { it.invoke() }
        SubscriptionRefreshManager.onDataUpdated?.invoke()
        Log.d("fivetimetonew", "✅ UI更新回调已触发, listeners=${listeners.size}")
    } catch (e: Exception) {
        Log.d("fivetimetonew", "⚠️  UI回调执行异常: ${e.message}")
    }
}
