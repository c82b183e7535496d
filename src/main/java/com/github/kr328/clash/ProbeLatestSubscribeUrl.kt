/*
 * Fetches subscription details with the login's auth data, stores any returned subscribe_url in
 * preferences, and logs a summary of the account's traffic, plan and masked token. The work runs
 * in lifecycleScope, so the caller returns at once and the request is cancelled if the activity's
 * lifecycle is destroyed. runCatching catches exceptions from building the service or making the
 * call, and they are logged with the start time. Non-success or null responses log only the HTTP
 * code.
 */
package com.github.kr328.clash

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.safeApiRequestCall
import kotlinx.coroutines.launch

fun LoginActivity.probeLatestSubscribeUrlForLog(authData: String) {
    // With blank auth data no request is made at all.
    if (authData.isBlank()) return
    // Runs in the background; the caller does not wait for the probe
    lifecycleScope.launch {
        // Taken before the request, so every log line reports when the request began, not when it
        // ended.
        val requestStartedAt = System.currentTimeMillis()
        runCatching {
            val apiService = ApiClient.retrofit.create(ApiService::class.java)
            safeApiRequestCall {
                apiService.getSubscribe(authData)
            }
        }.onSuccess { response ->
            if (response != null && response.isSuccessful) {
                val body = response.body()
                val data = body?.data
                // A missing or blank email in the reply falls back to the stored login email.
                val loginAccount = data?.email?.takeIf { it.isNotBlank() } ?: PreferenceManager.loginemail
                val totalTraffic = data?.transfer_enable ?: 0L
                val usedUpload = data?.u ?: 0L
                val usedDownload = data?.d ?: 0L
                // Missing values count as 0, so u=300 and d=700 give 1000, and a missing d gives
                // 300.
                val usedTraffic = usedUpload + usedDownload
                val planName = data?.plan?.name ?: "空"
                val tokenTail = maskTokenTail(data?.token)
                val subscribeUrl = data?.subscribe_url.orEmpty()
                val requestTimeText = formatProbeTimestamp(requestStartedAt)
                // Only a non-blank URL replaces the stored one. Its synced flag is reset to false
                // so the new URL counts as not yet synced for this login.
                if (subscribeUrl.isNotBlank()) {
                    PreferenceManager.latestSubscribeUrl = subscribeUrl
                    PreferenceManager.latestSubscribeUrlSyncedThisLogin = false
                }
                // Both the token and the subscribe URL are passed through maskTokenTail before
                // they are logged.
                Log.d(
                    "ServerProbe",
                    "单独订阅地址获取 | 登录账号=$loginAccount | 总流量=$totalTraffic | 已用流量=$usedTraffic | 套餐=$planName | token末尾几位=$tokenTail | subscribe_url=${maskTokenTail(subscribeUrl)} | 请求时间戳=$requestTimeText"
                )
            } else {
                Log.w(
                    "ServerProbe",
                    "单独订阅地址获取：failed code=${response?.code()} 请求时间戳=${formatProbeTimestamp(requestStartedAt)}"
                )
            }
        }.onFailure { error ->
            Log.e(
                "ServerProbe",
                "单独订阅地址获取：exception 请求时间戳=${formatProbeTimestamp(requestStartedAt)}",
                error
            )
        }
    }
}
