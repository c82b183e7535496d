/*
 * Gathers candidate base URLs from a config response, checks each one with
 * ApiClientConfig.probeBaseUrlDetect, and picks the first one to pass as the winner.
 * probeAllCandidates does the racing. It starts one IO coroutine per candidate, and each reports
 * into a success channel or a failure channel. The caller waits until it gets one success or every
 * candidate has failed, then cancels the rest. The other public functions wrap it: they resolve a
 * fresh config, check the cached preference URL first, race the entry sources again through
 * ApiClientConfig.fetchConfigWithRace, or race the stored config, and the recovery paths write the
 * winner through PreferenceManager.applyResolvedConfig. The optional log callback takes a key, a
 * message and a Boolean? state, where null means neutral or cancelled.
 */
package com.github.kr328.clash.network

import android.util.Log
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.design.PreferenceManager
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import okhttp3.Call

/**
 * 解析 config.json 内的 baseURL，并对多个候选地址并发竞速。
 * 验证以 detect.txt 探测通过为准。
 */
object ConfigBaseUrlRacer {
    private const val TAG = "BaseUrlRace"
    private const val DOT = "●"

    /**
     * LinkedHashSet keeps the order in which URLs are first seen and drops trimmed duplicates, and
     * the baseURLs entries go in before the single baseURL. For example, baseURLs [" a ", "b"]
     * with baseURL "a" gives [a, b]. A null list counts as empty, and blank entries are skipped.
     */
    fun collectCandidates(config: ConfigResponse): List<String> {
        val list = LinkedHashSet<String>()
        (config.baseURLs ?: emptyList()).map { it.trim() }.filter { it.isNotBlank() }.forEach { list.add(it) }
        val single = config.baseURL.trim()
        if (single.isNotBlank()) {
            list.add(single)
        }
        return list.toList()
    }

    /** 格式化 baseURL 竞速日志（每个候选含状态行与地址行）。 */
    fun formatRaceLines(race: BaseUrlRaceResult): String {
        // An empty race gives an empty string, so callers can append the result without checking
        // first.
        if (race.results.isEmpty()) return ""
        val sb = StringBuilder()
        sb.append("   baseURL 竞速（${race.results.size} 个候选）:\n")
        race.results.forEach { item ->
            val selected = !race.winnerUrl.isNullOrBlank() && item.url == race.winnerUrl && item.success
            // The branch order matters: a cancelled item is labelled as cancelled before the
            // success check is reached.
            val status = when {
                selected -> buildString {
                    append("胜出 · ").append(item.elapsedMs).append("ms")
                    item.httpCode?.let { append(" · HTTP ").append(it) }
                }
                item.cancelled -> "竞速已取消"
                item.success -> buildString {
                    append("可用未胜出 · ").append(item.elapsedMs).append("ms")
                    item.httpCode?.let { append(" · HTTP ").append(it) }
                }
                else -> "失败 · ${item.elapsedMs}ms · ${item.errorMessage ?: "detect 未通过"}"
            }
            sb.append("   $DOT $status\n")
            sb.append("      ${item.url}\n")
        }
        return sb.toString()
    }

    /** 并发竞速，成功时返回改写了 baseURL 的新 ConfigResponse。 */
    suspend fun probeConfigWithRace(
        config: ConfigResponse,
    ): Pair<ConfigResponse?, BaseUrlRaceResult>? {
        val candidates = collectCandidates(config)
        // Returning null here means there were no candidates at all, which is different from a
        // pair whose first value is null because every candidate failed.
        if (candidates.isEmpty()) {
            Log.w(TAG, "无可用 baseURL 候选")
            return null
        }
        val race = probeAllCandidates(candidates)
        // The rewritten config keeps its other fields, replaces baseURL with the winner and stores
        // the full deduplicated candidate list.
        val picked = race.winnerUrl?.let { winner ->
            config.copy(baseURL = winner, baseURLs = candidates)
        }
        if (picked != null) {
            Log.d(
                TAG,
                "竞速成功 | winner=${race.winnerUrl} | ${race.winnerElapsedMs}ms | candidates=${candidates.size}",
            )
        } else {
            Log.w(TAG, "全部 baseURL detect 失败")
        }
        return picked to race
    }

    /** 竞速并返回新 ConfigResponse（失败返回 null）。 */
    suspend fun resolveWithRace(config: ConfigResponse): Pair<ConfigResponse, BaseUrlRaceResult>? {
        // This flattens both failure cases into null: no candidates, and a race that had no
        // winner.
        return probeConfigWithRace(config)?.let { (picked, race) -> picked?.let { it to race } }
    }

    /** 仅返回竞速后的 ConfigResponse。 */
    suspend fun resolve(config: ConfigResponse): ConfigResponse? = resolveWithRace(config)?.first

    suspend fun probeAllCandidates(
        candidates: List<String>,
        log: ((String, String, Boolean?) -> Unit)? = null,
    ): BaseUrlRaceResult = coroutineScope {
        if (candidates.isEmpty()) {
            return@coroutineScope BaseUrlRaceResult(null, 0L, emptyList())
        }

        // A single candidate is probed directly on the caller's context, with no channels and no
        // cancellation. Its timing covers only the one detect call.
        if (candidates.size == 1) {
            val url = candidates.first()
            val startedAt = System.currentTimeMillis()
            val verdict = ApiClientConfig.probeBaseUrlDetect(url)
            val success = verdict.passed
            val elapsed = System.currentTimeMillis() - startedAt
            val singleResult = BaseUrlProbeResult(
                url = url,
                success = success,
                elapsedMs = elapsed,
                errorMessage = if (success) null else "detect.txt 验证失败",
                httpCode = verdict.httpCode,
            )
            logProbeResult(singleResult, log)
            return@coroutineScope BaseUrlRaceResult(
                winnerUrl = if (success) url else null,
                winnerElapsedMs = if (success) elapsed else 0L,
                results = listOf(singleResult),
            )
        }

        // Both maps are written from the concurrent IO coroutines. resultByUrl holds each
        // candidate's final outcome, and activeCalls holds the OkHttp Call handed back by the
        // probe so it can be cancelled once the race is decided.
        val resultByUrl = ConcurrentHashMap<String, BaseUrlProbeResult>()
        val activeCalls = ConcurrentHashMap<String, Call>()
        // With capacity 1, the trySend from the first passing probe is buffered, and the loop
        // stops once it receives a success. Later successes are never read.
        val successChannel = Channel<BaseUrlProbeResult>(capacity = 1)
        // The capacity equals the candidate count, so every failure trySend fits without
        // suspending or being dropped.
        val failureChannel = Channel<Unit>(capacity = candidates.size)

        val jobs = candidates.map { candidate ->
            launch(Dispatchers.IO) {
                val startedAt = System.currentTimeMillis()
                try {
                    val verdict = ApiClientConfig.probeBaseUrlDetect(candidate) { call -> activeCalls[candidate] = call }
                    // A call cancelled once the race was decided may end in a failed read, not an
                    // error; it lost the race and is recorded as cancelled below.
                    if (activeCalls[candidate]?.isCanceled() == true) throw CancellationException("detect probe cancelled")
                    val probe = BaseUrlProbeResult(
                        url = candidate,
                        success = verdict.passed,
                        elapsedMs = System.currentTimeMillis() - startedAt,
                        errorMessage = if (verdict.passed) null else "detect.txt 验证失败",
                        httpCode = verdict.httpCode,
                    )
                    // The result is stored before the signal is sent, so the entry already exists
                    // when the loop wakes and the result list is built.
                    resultByUrl[candidate] = probe
                    if (verdict.passed) {
                        successChannel.trySend(probe)
                    } else {
                        failureChannel.trySend(Unit)
                    }
                } catch (error: CancellationException) {
                    // putIfAbsent keeps a result that was already stored if cancellation arrives
                    // after the probe finished. No channel signal is sent for a cancelled probe.
                    resultByUrl.putIfAbsent(
                        candidate,
                        BaseUrlProbeResult(
                            url = candidate,
                            success = false,
                            elapsedMs = System.currentTimeMillis() - startedAt,
                            errorMessage = "竞速已取消",
                            cancelled = true,
                        ),
                    )
                } catch (error: Exception) {
                    // Any other exception is recorded as a failure and signalled, so failureCount
                    // can still reach candidates.size.
                    resultByUrl[candidate] = BaseUrlProbeResult(
                        url = candidate,
                        success = false,
                        elapsedMs = System.currentTimeMillis() - startedAt,
                        errorMessage = error.message ?: "detect.txt 验证失败",
                    )
                    failureChannel.trySend(Unit)
                }
            }
        }

        var winner: BaseUrlProbeResult? = null
        var failureCount = 0
        // The loop ends on the first success or once every candidate has reported a failure. For
        // example, with 3 candidates, three failure signals bring failureCount to 3 and winner
        // stays null.
        while (winner == null && failureCount < candidates.size) {
            select<Unit> {
                // onReceiveCatching does not throw on a closed channel, and getOrNull gives null
                // for a closed result.
                successChannel.onReceiveCatching { winner = it.getOrNull() }
                failureChannel.onReceiveCatching { failureCount++ }
            }
        }

        // The coroutine jobs and their HTTP calls are both cancelled, so blocked network reads are
        // interrupted as well. coroutineScope still waits for these children to finish before
        // returning.
        jobs.forEach { it.cancel() }
        activeCalls.values.forEach { call ->
            if (!call.isCanceled()) {
                call.cancel()
            }
        }
        successChannel.close()
        failureChannel.close()

        // Results follow the input candidate order. A candidate that never stored an entry counts
        // as cancelled when there was a winner and as "未测试" otherwise.
        val results = candidates.map { candidate ->
            resultByUrl[candidate] ?: BaseUrlProbeResult(
                url = candidate,
                success = false,
                elapsedMs = 0L,
                errorMessage = if (winner != null) "竞速已取消" else "未测试",
                cancelled = winner != null,
            )
        }
        // Logging runs only after the race is decided, so the callback sees final states in input
        // order rather than in completion order.
        results.forEach { logProbeResult(it, log) }

        BaseUrlRaceResult(
            winnerUrl = winner?.url,
            winnerElapsedMs = winner?.elapsedMs ?: 0L,
            results = results,
        )
    }

    private fun logProbeResult(
        result: BaseUrlProbeResult,
        log: ((String, String, Boolean?) -> Unit)?,
    ) {
        Log.d(
            TAG,
            "探测 ${result.url} → ${if (result.cancelled) "已取消" else if (result.success) "成功" else "失败"} ${result.elapsedMs}ms" +
                (result.errorMessage?.let { " ($it)" } ?: ""),
        )
        // A cancelled probe passes null as the state, so the listener can tell it apart from
        // success (true) and failure (false).
        log?.invoke(
            "baseURL.${result.url}",
            if (result.cancelled) {
                "已取消 ${result.elapsedMs}ms"
            } else if (result.success) {
                "成功 ${result.elapsedMs}ms"
            } else {
                "失败 ${result.elapsedMs}ms"
            },
            if (result.cancelled) null else result.success,
        )
    }

    /**
     * 当前 baseURL 不可用时，从入口 config.json 重新拉取候选并竞速，写入可用 baseURL。
     */
    suspend fun recoverFailedBaseUrl(
        log: ((String, String, Boolean?) -> Unit)? = null,
    ): Boolean {
        // The old base is read only for the log message. Recovery always goes straight to the full
        // entry race.
        val oldBase = PreferenceManager.baseURL
        log?.invoke(
            "baseURL失效",
            "面板不可用 · 当前=$oldBase · 开始入口全量竞速（共 ${ApiClientConfig.configSources.size} 个源）",
            false,
        )
        return reraceFromEntrySources(log)
    }

    /**
     * 优先用缓存 baseURL 探测 detect；失败则从入口 config 重新竞速。
     */
    suspend fun ensureCachedOrRerace(
        log: ((String, String, Boolean?) -> Unit)? = null,
    ): Boolean {
        // The cached URL is trimmed first. If it passes a single detect probe, the function
        // returns true and skips both the race and any preference write.
        val cached = PreferenceManager.baseURL.trim()
        if (cached.isNotBlank()) {
            log?.invoke("baseURL缓存", "探测缓存: $cached", null)
            val startedAt = System.currentTimeMillis()
            val verdict = ApiClientConfig.probeBaseUrlDetect(cached)
            if (verdict.passed) {
                val elapsed = System.currentTimeMillis() - startedAt
                log?.invoke("baseURL", "缓存可用 (${elapsed}ms)，跳过竞速", true)
                return true
            }
            log?.invoke("baseURL失效", "缓存 detect 失败: $cached · 开始入口全量竞速", false)
        } else {
            log?.invoke("baseURL失效", "无缓存 baseURL，开始入口全量竞速", false)
        }
        return reraceFromEntrySources(log)
    }

    /**
     * 从全部入口获取 config 并竞速，将胜出入口的 config 写入偏好。
     */
    suspend fun reraceFromEntrySources(
        log: ((String, String, Boolean?) -> Unit)? = null,
    ): Boolean {
        log?.invoke(
            "baseURL竞速",
            "开始入口全量竞速（共 ${ApiClientConfig.configSources.size} 个源）",
            null,
        )
        // Each source result can carry its own inner baseURL race, which the loop below expands
        // into per-URL log lines.
        val probe = ApiClientConfig.fetchConfigWithRace()
        for (result in probe.results) {
            val status = if (result.success) {
                "成功 | baseURL=${result.configResponse?.baseURL} | 耗时=${result.elapsedTime}ms"
            } else {
                "失败 | 阶段=${result.failStage ?: "-"} | ${result.errorMessage ?: "未知错误"} | 耗时=${result.elapsedTime}ms"
            }
            log?.invoke(
                "3.竞速.${result.source.name}",
                "${result.source.url} → $status",
                result.success,
            )
            // Sources with no inner race or an empty one get only their summary line.
            val race = result.baseUrlRace ?: continue
            if (race.results.isEmpty()) continue
            log?.invoke(
                "baseURL竞速",
                "${result.source.name} · config 内 baseURL detect（${race.results.size} 个候选）",
                null,
            )
            val winnerUrl = race.winnerUrl
            for (item in race.results) {
                // Uses the same selection rule as formatRaceLines: the URL matches the winner and
                // the item succeeded.
                val selected = !winnerUrl.isNullOrBlank() && item.url == winnerUrl && item.success
                log?.invoke(
                    "baseURL.${item.url}",
                    when {
                        selected -> "胜出 · ${item.elapsedMs}ms"
                        item.cancelled -> "竞速已取消 · ${item.elapsedMs}ms"
                        item.success -> "可用未胜出 · ${item.elapsedMs}ms"
                        else -> "失败 · ${item.elapsedMs}ms"
                    },
                    if (item.cancelled) null else item.success,
                )
            }
        }
        val winner = probe.winner
        val winnerConfig = winner?.configResponse
        // Both the winning source and its config must be present before anything is written to
        // preferences.
        if (winner == null || winnerConfig == null) {
            log?.invoke("baseURL失效", "全部入口竞速失败", false)
            return false
        }
        val oldBase = PreferenceManager.baseURL
        // The winning source's whole config is applied, and newBase below is taken from that same
        // config.
        PreferenceManager.applyResolvedConfig(winnerConfig)
        val newBase = winnerConfig.baseURL
        log?.invoke(
            "baseURL恢复",
            buildString {
                append("入口竞速成功 · 使用 ").append(winner.source.name)
                append(" · 选用 ").append(newBase).append(" (").append(winner.elapsedTime).append("ms)")
                // The switch note appears only when there was a non-blank old base and it differs
                // from the new one.
                if (oldBase.isNotBlank() && oldBase != newBase) append(" | 已从 ").append(oldBase).append(" 切换")
            },
            true,
        )
        return true
    }

    /**
     * 从本地已缓存的 config.json 中取 baseURL 候选重新竞速，不访问入口网络。
     */
    suspend fun reraceStoredAndApply(
        log: ((String, String, Boolean?) -> Unit)? = null,
    ): Boolean {
        // Only the locally stored config is read here, so the detect probes are the only network
        // access.
        val stored = PreferenceManager.getConfigFromPreferences(Global.application)
        if (stored == null) {
            log?.invoke("baseURL失效", "本地无 config 缓存，无法竞速", false)
            return false
        }
        val candidates = collectCandidates(stored)
        if (candidates.isEmpty()) {
            log?.invoke("baseURL失效", "无 baseURL 候选，无法竞速", false)
            return false
        }
        // With one candidate, probeAllCandidates takes its direct path, so only the log wording
        // changes here.
        if (candidates.size == 1) {
            log?.invoke("baseURL竞速", "仅 1 个候选，验证 detect: ${candidates.first()}", null)
        } else {
            log?.invoke(
                "baseURL竞速",
                "开始 detect 竞速，共 ${candidates.size} 个候选",
                null,
            )
        }

        val race = probeAllCandidates(candidates, log)
        val winnerUrl = race.winnerUrl
        if (winnerUrl.isNullOrBlank()) {
            log?.invoke("baseURL失效", "全量竞速后仍无可用 baseURL", false)
            return false
        }

        val oldBase = PreferenceManager.baseURL
        // Other stored fields are kept, while baseURL becomes the winner and baseURLs the
        // deduplicated candidate list.
        val updated = stored.copy(baseURL = winnerUrl, baseURLs = candidates)
        PreferenceManager.applyResolvedConfig(updated)
        log?.invoke(
            "baseURL恢复",
            buildString {
                append("选用 ").append(race.winnerUrl).append(" (").append(race.winnerElapsedMs).append("ms)")
                // The comparison has no blank check, so an empty old base is still reported as a
                // switch.
                if (oldBase != race.winnerUrl) {
                    append(" | 已从 ").append(oldBase).append(" 切换")
                } else {
                    append(" | 与当前相同")
                }
            },
            true,
        )
        return true
    }

    /** 竞速候选地址，无胜出时返回 null。 */
    suspend fun raceCandidates(
        candidates: List<String>,
        log: ((String, String, Boolean?) -> Unit)? = null,
    ): BaseUrlRaceResult? {
        val race = probeAllCandidates(candidates, log)
        // A race with a null or blank winnerUrl is reported as null, and the per-candidate results
        // are then dropped.
        return if (race.winnerUrl.isNullOrBlank()) null else race
    }
}
