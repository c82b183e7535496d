/*
 * Hands out one Retrofit for the panel, built on a shared OkHttp client. The cached instance is
 * reused while the normalized base URL stays the same, and is rebuilt when it changes.
 */
package com.github.kr328.clash.network

import com.github.kr328.clash.design.PreferenceManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 面板接口的 Retrofit，基于竞速选出的 [PreferenceManager.baseURL]；baseURL 变化后重建。
 */
object ApiClient {
    /**
     * Set together with built, so a cached instance is reused only for the exact normalized base
     * URL it was made with.
     */
    private var builtFor: String? = null
    private var built: Retrofit? = null

    private val client by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    val retrofit: Retrofit
        /**
         * Synchronized so that two callers racing on a base URL change cannot both build and
         * overwrite the cache.
         */
        @Synchronized get() {
            val baseUrl = normalizeRetrofitBaseUrl(PreferenceManager.baseURL)
            built?.takeIf { builtFor == baseUrl }?.let { return it }
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .also {
                    built = it
                    builtFor = baseUrl
                }
        }
}
