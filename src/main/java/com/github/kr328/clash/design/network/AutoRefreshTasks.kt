/*
 * Starts two independent repeating jobs in the caller's coroutine scope: one refreshes
 * subscription data from the server, the other runs the scheduled profile update. Each job runs
 * once right away, then loops waiting and running again until the scope is cancelled. The function
 * returns as soon as both jobs are launched, so they live as long as that scope.
 */
package com.github.kr328.clash.design.network

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * ========== 开始定时自动刷新任务 ==========
 */
suspend fun CoroutineScope.startAutoRefreshTasks() {
    Log.d("fivetimetonew", "✅ 定时刷新已启动：用户信息 3 分钟，订阅节点 10 分钟")

    // 任务1：用户信息（3分钟）
    launch {
        // 启动时立即执行一次
        SubscriptionRefreshManager.refreshSubscriptionDataFromServer(trigger = "定时3分钟")

        while (isActive) {
            try {
                // 3 min, counted from the end of the previous refresh.
                delay(SubscriptionRefreshManager.USER_INFO_REFRESH_INTERVAL_MS)
                if (isActive) {
                    SubscriptionRefreshManager.refreshSubscriptionDataFromServer(trigger = "定时3分钟")
                }
            } catch (e: Exception) {
                Log.e("fivetimetonew", "❌ 用户信息定时刷新异常: ${e.message}", e)
            }
        }
    }

    // 任务2：订阅节点（10分钟）
    launch {
        // 启动时立即执行一次
        SubscriptionRefreshManager.runScheduledProfileUpdate("定时刷新(10分钟)")

        while (isActive) {
            try {
                // 10 min, with the same end-to-start spacing.
                delay(SubscriptionRefreshManager.PROFILE_UPDATE_INTERVAL_MS)
                if (isActive) {
                    SubscriptionRefreshManager.runScheduledProfileUpdate("定时刷新(10分钟)")
                }
            } catch (e: Exception) {
                Log.e("fivetimetonew", "❌ 订阅节点定时刷新异常: ${e.message}", e)
            }
        }
    }
}
