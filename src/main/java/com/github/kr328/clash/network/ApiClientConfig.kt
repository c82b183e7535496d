/*
 * Fetches the client configuration by racing several configuration sources and checks each
 * candidate base URL by fetching a detect.txt file from its root. fetchConfigWithRace runs up to
 * three rounds of raceSingleRound, pausing between them, and every round writes into one shared
 * map of results per source. Each round starts probeSourceWithRetry for every source at the same
 * time, and the first success wins. A probe first fetches the config through a Retrofit client
 * built for that source, then hands it to ConfigBaseUrlRacer. probeBaseUrlDetect can also be
 * called from outside.
 */
package com.github.kr328.clash.network

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.selects.select
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * 多配置源竞速拉取配置。
 */
object ApiClientConfig {

    const val ConfigNodeURL = ""

    // JVM 属性 clash.configSources（逗号分隔的 URL）设置时替换下列固定入口。
    val configSources = System.getProperty("clash.configSources")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        ?.mapIndexed { i, url -> ConfigSource("源${i + 1}", url) }?.takeIf { it.isNotEmpty() } ?: listOf(
        ConfigSource("源1", "http://config-one.example:20683/cfg/100001/"),
        ConfigSource("源2", "http://config-two.example:23895/cfg/100001/"),
        ConfigSource("源3", "http://config-two.example:25971/cfg/100001/"),
        ConfigSource("源4", "http://203.0.113.10:1001/cfg/100001/"),
        ConfigSource("源5", "http://203.0.113.11:1001/cfg/100001/"),
        ConfigSource("源6", "http://203.0.113.12:1001/cfg/100001/"),
        ConfigSource("源7", "http://203.0.113.13:1001/cfg/100001/")
    )

    /**
     * Builds a new OkHttpClient on every call, using the source's timeout in milliseconds for both
     * connect and read, and logs full request and response bodies.
     */
    fun getRetrofitForSource(source: ConfigSource): Retrofit {
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        val client = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(source.timeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(source.timeout.toLong(), TimeUnit.MILLISECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(normalizeRetrofitBaseUrl(source.url))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    /**
     * Always uses the first entry of configSources, so the JVM property changes which source this
     * points to.
     */
    fun getRetrofit(): Retrofit = getRetrofitForSource(configSources.first())

    /**
     * Rounds stop at the first winner; the 3 s and then 6 s pauses mean a run with no winner takes
     * three full rounds plus 9 s. allProbes is shared, so a later round overwrites a source's
     * entry only when that source finishes again.
     */
    suspend fun fetchConfigWithRace(): ProbeSessionResult = coroutineScope {
        val allProbes = ConcurrentHashMap<String, SourceProbeResult>()

        // 第 1 轮
        val round1 = raceSingleRound(allProbes)
        if (round1 != null) return@coroutineScope buildSessionResult(allProbes, round1, 1)

        delay(3000)

        // 第 2 轮
        val round2 = raceSingleRound(allProbes)
        if (round2 != null) return@coroutineScope buildSessionResult(allProbes, round2, 2)

        delay(6000)

        // 第 3 轮
        val round3 = raceSingleRound(allProbes)
        // The third round is reported even when it has no winner, so winnerRound is 3 in that
        // case.
        return@coroutineScope buildSessionResult(allProbes, round3, 3)
    }

    private fun buildSessionResult(
        allProbes: Map<String, SourceProbeResult>,
        winner: SourceProbeResult?,
        roundNumber: Int
    ): ProbeSessionResult {
        // A source with no result was cancelled once another won, and is untested otherwise.
        val orderedResults = configSources.map { source ->
            allProbes[source.name] ?: SourceProbeResult(
                source = source,
                success = false,
                elapsedTime = 0,
                failStage = if (winner != null) "cancelled" else "unknown",
                errorMessage = if (winner != null) "竞速已取消" else "未测试"
            )
        }
        return ProbeSessionResult(
            results = orderedResults,
            winner = winner,
            winnerRound = roundNumber
        )
    }

    private suspend fun raceSingleRound(
        allProbes: ConcurrentHashMap<String, SourceProbeResult>
    ): SourceProbeResult? {
        // The capacity of 1 plus trySend keeps the first success; later successes are dropped if
        // the buffer is full. The failure channel holds one slot per source, so no failure signal
        // is lost.
        val successChannel = Channel<SourceProbeResult>(1)
        val failureChannel = Channel<Unit>(configSources.size)
        // The probes run on their own IO scope, not as children of the caller, so they stop only
        // through the explicit cancel below.
        val scope = CoroutineScope(Dispatchers.IO)

        val jobs = configSources.map { source ->
            scope.launch {
                val result = probeSourceWithRetry(source)
                // The result is stored before the signal is sent, so when the loop sees a winner
                // or the last failure, allProbes already holds that entry.
                allProbes[source.name] = result
                if (result.success) {
                    successChannel.trySend(result)
                } else {
                    failureChannel.trySend(Unit)
                }
            }
        }

        var winner: SourceProbeResult? = null
        var failedTotal = 0
        // The loop ends at the first success, or once every source has reported a failure, for
        // example 7 failures with 7 sources.
        while (winner == null && failedTotal < configSources.size) {
            select {
                successChannel.onReceiveCatching { res ->
                    winner = res.getOrNull()
                }
                failureChannel.onReceiveCatching {
                    failedTotal++
                }
            }
        }

        // Cancelling makes the losing probes throw CancellationException. probeSingleSource
        // rethrows it, so those sources store no result.
        jobs.forEach { it.cancel() }
        successChannel.close()
        failureChannel.close()

        return winner
    }

    /**
     * 单源重试：第 1 次失败后立即重试 1 次，仍失败则标记为本轮失败
     */
    private suspend fun probeSourceWithRetry(source: ConfigSource): SourceProbeResult {
        var lastFailure: SourceProbeResult? = null
        // At most two attempts run, and they run back to back. The last failure is returned, so
        // its stage and message describe the second attempt.
        repeat(2) {
            val result = probeSingleSource(source)
            if (result.success) return result
            lastFailure = result
        }
        return lastFailure ?: SourceProbeResult(
            source = source,
            success = false,
            elapsedTime = 0,
            failStage = "configUrl",
            errorMessage = "未知错误"
        )
    }

    /**
     * Each result carries the time since start in milliseconds and a failStage: configUrl when
     * fetching or validating the config fails, and baseUrl when detecting base URLs fails.
     */
    private suspend fun probeSingleSource(source: ConfigSource): SourceProbeResult {
        val start = System.currentTimeMillis()
        return try {
            val sourceRetrofit = getRetrofitForSource(source)
            val apiService = sourceRetrofit.create(ApiService::class.java)

            // ── 阶段1：拉取配置 ──
            val config = try {
                val configResponse = apiService.getConfig()
                if (configResponse.isSuccessful) configResponse.body() else null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }

            if (config == null) {
                return SourceProbeResult(source, false, System.currentTimeMillis() - start,
                    failStage = "configUrl", errorMessage = "请求失败或超时")
            }
            // Only code 1 counts as a usable config.
            if (config.code != 1) {
                return SourceProbeResult(source, false, System.currentTimeMillis() - start,
                    failStage = "configUrl", errorMessage = "返回异常 code=${config.code}")
            }

            // ── 阶段2：baseURLs 并发探测 ──
            val raceResult = ConfigBaseUrlRacer.probeConfigWithRace(config)
                ?: return SourceProbeResult(source, false, System.currentTimeMillis() - start,
                    configResponse = config, failStage = "baseUrl", errorMessage = "无可用 baseURL 候选")

            val (verifiedConfig, raceResultFull) = raceResult

            if (verifiedConfig == null) {
                // The message gives the candidate count only when more than one base URL was
                // tried.
                val baseUrlErrorDetail = if (raceResultFull.results.size > 1) {
                    "全部 baseURLs detect 验证失败（${raceResultFull.results.size} 个）"
                } else {
                    "detect.txt 验证失败"
                }
                return SourceProbeResult(source, false, System.currentTimeMillis() - start,
                    configResponse = config, failStage = "baseUrl", errorMessage = baseUrlErrorDetail,
                    baseUrlRace = raceResultFull)
            }

            SourceProbeResult(source, true, System.currentTimeMillis() - start,
                configResponse = verifiedConfig, baseUrlRace = raceResultFull)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SourceProbeResult(source, false, System.currentTimeMillis() - start,
                failStage = "configUrl", errorMessage = e.message ?: "未知异常")
        }
    }

    /**
     * 验证一条 baseURL 的 detect。
     *
     * [onCallReady] 会在将要发出的 [Call] 已创建、尚未同步阻塞 execute 前回调，供调用方保存并在需要时 [Call.cancel]。
     */
    suspend fun probeBaseUrlDetect(
        baseUrl: String,
        onCallReady: ((Call) -> Unit)? = null
    ): DetectProbeOutcome {
        return try {
            // A URL that cannot be turned into a detect address fails at once, without a request
            // and without a status code.
            val detectUrl = extractRootDetectUrl(baseUrl) ?: return DetectProbeOutcome(false)
            val lightClient = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build()
            val call = lightClient.newCall(Request.Builder().url(detectUrl).build())
            // The Call is handed out before the blocking execute, so the caller can cancel it from
            // another thread. The isCanceled check catches a cancel made inside the callback.
            onCallReady?.invoke(call)
            if (call.isCanceled()) {
                throw CancellationException("detect probe cancelled")
            }
            val resp = call.execute()
            val bodyStr = try { resp.body?.string()?.trim().orEmpty() } catch (_: Exception) { "" }
            // Passes only on a 2xx response whose trimmed body contains "hello". If reading the
            // body fails, it is treated as an empty body.
            val passed = resp.isSuccessful && (bodyStr == "hello" || bodyStr.contains("hello") || bodyStr.startsWith("hello"))
            Log.d(
                "ServerProbe",
                """
                detect.txt 验证结果:
                URL: $detectUrl
                code: ${resp.code}
                body: '$bodyStr'
                passed: $passed
            """.trimIndent()
            )
            DetectProbeOutcome(passed, resp.code, detectUrl)
        } catch (e: IOException) {
            // OkHttp reports a cancelled call as an IOException with a "Canceled" message. That
            // case is turned into CancellationException so that callers see cancellation rather
            // than a failed check.
            if (e.message == "Canceled" || e.message?.contains("canceled", ignoreCase = true) == true) {
                throw CancellationException("detect probe cancelled")
            }
            Log.w("ServerProbe", "detect.txt 验证异常：${e.message}")
            DetectProbeOutcome(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("ServerProbe", "detect.txt 验证异常：${e.message}")
            DetectProbeOutcome(false)
        }
    }

    /**
     * 返回布尔表示是否验证通过。
     */
    suspend fun probeBaseUrlDetectFile(
        baseUrl: String,
        onCallReady: ((Call) -> Unit)? = null
    ): Boolean {
        return probeBaseUrlDetect(baseUrl, onCallReady).passed
    }

    private fun extractRootDetectUrl(baseUrl: String): String? {
        val rawUrl = baseUrl.trim()
        if (rawUrl.isEmpty()) {
            Log.w("ServerProbe", "baseURL为空，无法生成detect地址")
            return null
        }
        // Input without a scheme is assumed to be HTTPS.
        val absoluteUrl = if (rawUrl.startsWith("http://") || rawUrl.startsWith("https://")) {
            rawUrl
        } else {
            "https://$rawUrl"
        }
        return try {
            val parsed = URL(absoluteUrl)
            buildString {
                append(parsed.protocol)
                append("://")
                append(parsed.host)
                if (parsed.port != -1 && parsed.port != parsed.defaultPort) {
                    append(":")
                    append(parsed.port)
                }
                append("/detect.txt")
            }
        } catch (e: Exception) {
            Log.e("ServerProbe", "解析baseURL失败: $rawUrl", e)
            null
        }
    }

}
