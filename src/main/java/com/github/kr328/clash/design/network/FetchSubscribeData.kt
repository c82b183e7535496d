/*
 * Performs a blocking GET against the subscription endpoint with the given Authorization token and
 * reports results through Ref holders instead of returning them. On success, the parsed data lands
 * in subscribeData. On an empty body or a non-2xx status, a short reason goes into
 * subscribeFailReason and subscribeData is left unchanged. The caller reads both holders
 * afterwards to tell what happened.
 */
package com.github.kr328.clash.design.network

import android.util.Log
import com.github.kr328.clash.network.SubscribeData
import com.github.kr328.clash.network.SubscribeResponse
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.Request

private suspend fun fetchSubscribeData(
    getSubscribeUrl: String,
    authToken: String,
    gson: Gson,
    subscribeData: Ref.ObjectRef<SubscribeData?>,
    compactLog: Boolean,
    subscribeFailReason: Ref.ObjectRef<String?>,
    sessionId: String,
    trigger: String
) {
    // A new client is built on every call, and execute() blocks the calling thread, so this must
    // not run on the Android main thread.
    val client = OkHttpClient()
    val httpRequest = Request.Builder()
        .url(getSubscribeUrl)
        .addHeader("Authorization", authToken)
        .get()
        .build()
    val response = client.newCall(httpRequest).execute()
    if (response.isSuccessful) {
                val jsonString = response.body?.string()
                if (!jsonString.isNullOrEmpty()) {
                    Log.d("fivetimetonew", "🔷 getSubscribe() 响应: $jsonString")
                    val subscribeResponse = gson.fromJson(jsonString, SubscribeResponse::class.java)
                    // A body that parses to null or has no data leaves the element null without
                    // setting a fail reason.
                    subscribeData.element = subscribeResponse?.data
                    Log.d("fivetimetonew", "✅ getSubscribe() 获取成功: plan=${subscribeData.element?.plan?.name}, u+d=${(subscribeData.element?.u ?: 0L) + (subscribeData.element?.d ?: 0L)}")
                    // Used traffic is upload plus download, with missing values counted as zero;
                    // for example, u=100 and d=250 give 350.
                    val totalUsed = (subscribeData.element?.u ?: 0L) + (subscribeData.element?.d ?: 0L)
                    if (!compactLog) {
                        SubscriptionRefreshManager.logStep(sessionId, trigger, "2.getSubscribe", "成功 | 套餐=${subscribeData.element?.plan?.name ?: "-"} | 已用=${SubscriptionRefreshManager.formatTraffic(totalUsed)} | subscribe_url=${subscribeData.element?.subscribe_url ?: ""}", true)
                    }
                } else {
                    Log.d("fivetimetonew", "⚠️  getSubscribe() 响应体为空")
                    subscribeFailReason.element = "响应体为空"
                }
            } else {
                Log.d("fivetimetonew", "⚠️  getSubscribe() 响应失败，状态码: ${response.code}")
                subscribeFailReason.element = "HTTP ${response.code}"
                response.close()
            }
}
