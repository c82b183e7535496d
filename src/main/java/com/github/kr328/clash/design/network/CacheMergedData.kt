/*
 * Stores freshly merged subscription data both in the in-memory APIGlobalObject and in
 * PreferenceManager as JSON, then does the same for the user profile when one was fetched; any
 * failure is logged rather than thrown.
 */
package com.github.kr328.clash.design.network

import android.util.Log
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.network.SubscribeData
import com.github.kr328.clash.network.SubscribeResponse
import com.github.kr328.clash.network.UserInfoData
import com.github.kr328.clash.network.UserInfoResponse
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

internal suspend fun cacheMergedData(
    mergedData: SubscribeData,
    gson: Gson,
    rawUserInfoData: Ref.ObjectRef<UserInfoData?>
): Int? {
                    return try {
                        APIGlobalObject.subData = mergedData
                        Log.d("fivetimetonew", "✅ 内存对象已更新")

                        // The data is wrapped in a SubscribeResponse before serializing, so the
                        // cached JSON has the same envelope that fetchSubscribeData parses from a
                        // server reply.
                        val cachedResponse = SubscribeResponse(data = mergedData)
                        val cachedJson = gson.toJson(cachedResponse)
                        PreferenceManager.setCachedUserSubscribeData(cachedJson)
                        Log.d("fivetimetonew", "✅ 本地缓存已更新")

                        // The profile is optional: when the holder is null, the previously cached
                        // profile in memory and in preferences is left untouched.
                        rawUserInfoData.element?.let {
                            APIGlobalObject.userInfoData = it
                            val userInfoResponse = UserInfoResponse(data = it)
                            val userInfoJson = gson.toJson(userInfoResponse)
                            PreferenceManager.cached_userInfoData = userInfoJson
                            Log.d("fivetimetonew", "✅ 用户资料缓存已更新: nickname=${it.nickname}, avatar_type=${it.avatar_type}, avatar_url=${it.avatar_url}")
                        }
                    } catch (e: Exception) {
                        Log.e("fivetimetonew", "❌ 更新缓存失败: ${e.message}", e)
                    }
}
