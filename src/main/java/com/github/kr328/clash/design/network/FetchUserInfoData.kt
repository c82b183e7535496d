/*
 * Fetches the user/info endpoint with a blocking GET and parses the same JSON body twice. The
 * first parse, as UserInfoResponse, gives profile fields such as nickname and avatar. The second,
 * as SubscribeResponse, gives the expiry and traffic totals. Both results and any failure reason
 * go back through Ref holders; the profile holder has the type that cacheMergedData takes.
 */
package com.github.kr328.clash.design.network

import android.util.Log
import com.github.kr328.clash.network.SubscribeData
import com.github.kr328.clash.network.SubscribeResponse
import com.github.kr328.clash.network.UserInfoData
import com.github.kr328.clash.network.UserInfoResponse
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.Request

private suspend fun fetchUserInfoData(
    userInfoUrl: String,
    authToken: String,
    gson: Gson,
    rawUserInfoData: Ref.ObjectRef<UserInfoData?>,
    userInfoData: Ref.ObjectRef<SubscribeData?>,
    compactLog: Boolean,
    userInfoFailReason: Ref.ObjectRef<String?>,
    sessionId: String,
    trigger: String
) {
    val client = OkHttpClient()
    val httpRequest = Request.Builder()
        .url(userInfoUrl)
        .addHeader("Authorization", authToken)
        .get()
        .build()
    // execute() throws on network errors such as timeouts, and nothing here catches them, so they
    // propagate to the caller.
    val response = client.newCall(httpRequest).execute()
    if (response.isSuccessful) {
                val jsonString = response.body?.string()
                if (!jsonString.isNullOrEmpty()) {
                    Log.d("fivetimetonew", "🔷 user/info 响应: $jsonString")
                    val userInfoResponse = gson.fromJson(jsonString, UserInfoResponse::class.java)
                    rawUserInfoData.element = userInfoResponse?.data
                    // The second parse fills only the fields SubscribeData declares, such as
                    // expired_at and transfer_enable; Gson ignores JSON keys that have no matching
                    // field.
                    val subscribeResponse = gson.fromJson(jsonString, SubscribeResponse::class.java)
                    userInfoData.element = subscribeResponse?.data
                    Log.d("fivetimetonew", "✅ user/info 获取成功: expired_at=${userInfoData.element?.expired_at}, transfer_enable=${userInfoData.element?.transfer_enable}, nickname=${rawUserInfoData.element?.nickname}, avatar_type=${rawUserInfoData.element?.avatar_type}, avatar_url=${rawUserInfoData.element?.avatar_url}")
                    if (!compactLog) {
                        SubscriptionRefreshManager.logStep(sessionId, trigger, "3.user/info", "成功 | 昵称=${rawUserInfoData.element?.nickname ?: "-"} | 邮箱=${rawUserInfoData.element?.email ?: "-"} | 到期=${SubscriptionRefreshManager.formatExpiredAt(userInfoData.element?.expired_at)} | 总流量=${SubscriptionRefreshManager.formatTraffic(userInfoData.element?.transfer_enable)}", true)
                    }
                } else {
                    Log.d("fivetimetonew", "⚠️  user/info 响应体为空")
                    // Neither data holder is written on this path, so both keep whatever they held
                    // before the call.
                    userInfoFailReason.element = "响应体为空"
                }
            } else {
                Log.d("fivetimetonew", "⚠️  user/info 响应失败，状态码: ${response.code}")
                userInfoFailReason.element = "HTTP ${response.code}"
                response.close()
            }
}
