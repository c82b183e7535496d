/*
 * Result types for racing config sources. Each source yields a SourceProbeResult, which may hold
 * the race among its config's base URL candidates. The session keeps every source's result plus
 * the winner and the round it came from.
 */
package com.github.kr328.clash.network

/** 入口配置源；[timeout] 为连接/读取超时（毫秒）。 */
data class ConfigSource(
    val name: String,
    val url: String,
    val timeout: Int = 5000,
)

/** 单个入口源的探测结果；[failStage] 取 "configUrl" / "baseUrl" / "cancelled" / "unknown"。 */
data class SourceProbeResult(
    val source: ConfigSource,
    val success: Boolean,
    val elapsedTime: Long,
    val configResponse: ConfigResponse? = null,
    val failStage: String? = null,
    val errorMessage: String? = null,
    val baseUrlRace: BaseUrlRaceResult? = null,
)

/** 一次多源竞速；[results] 与 configSources 同序。 */
data class ProbeSessionResult(
    val results: List<SourceProbeResult>,
    val winner: SourceProbeResult?,
    val winnerRound: Int,
)

/** config 内 baseURL 候选的 detect 竞速结果。 */
data class BaseUrlRaceResult(
    val winnerUrl: String?,
    val winnerElapsedMs: Long,
    val results: List<BaseUrlProbeResult>,
)

/**
 * Outcome of one base URL candidate with its own timing. success, elapsedMs and errorMessage are
 * always given, while httpCode and cancelled default to null and false.
 */
data class BaseUrlProbeResult(
    val url: String,
    val success: Boolean,
    val elapsedMs: Long,
    val errorMessage: String?,
    val httpCode: Int? = null,
    val cancelled: Boolean = false,
)

/** detect.txt 探测结论；[detectUrl] 为实际请求的地址。 */
data class DetectProbeOutcome(
    val passed: Boolean,
    val httpCode: Int? = null,
    val detectUrl: String? = null,
)
