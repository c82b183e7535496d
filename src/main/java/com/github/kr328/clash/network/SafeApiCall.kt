/*
 * Wraps suspend Retrofit calls so that network exceptions become null instead of propagating. A
 * second form also drops non-2xx replies.
 */
package com.github.kr328.clash.network

import android.util.Log
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/** 2xx 时返回响应体，HTTP 错误或异常时返回 null。 */
suspend fun <T> safeApiCall(block: suspend () -> Response<T>): T? {
    val response = safeApiRequestCall(block) ?: return null
    return if (response.isSuccessful) response.body() else null
}

/** 保留完整 Response（含 errorBody），仅在网络异常时返回 null。 */
suspend fun <T> safeApiRequestCall(block: suspend () -> Response<T>): Response<T>? {
    return try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("ApiCall", "请求异常: ${e.message}")
        null
    }
}
