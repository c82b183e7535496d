/*
 * Probes each maintenance config source in turn and writes its progress into a shared list of
 * status texts shown in a TextView. For each source, it first marks that source's row as testing
 * on the main thread. It then requests the config on the caller's dispatcher and, if the response
 * code is 1, races the config's baseURL candidates. The outcome becomes a SourceProbeResult, which
 * is appended on the main thread before the next source starts. The retry button is enabled once
 * the loop ends.
 */
package com.github.kr328.clash

import android.text.SpannableStringBuilder
import android.widget.Button
import android.widget.TextView
import com.github.kr328.clash.network.ApiClientConfig
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.ConfigBaseUrlRacer
import com.github.kr328.clash.network.ConfigSource
import com.github.kr328.clash.network.SourceProbeResult
import com.github.kr328.clash.network.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun probeMaintenanceSources(
    sources: List<ConfigSource>,
    statusTexts: MutableList<SpannableStringBuilder>,
    contentView: TextView,
    activity: LoginActivity,
    startBtn: Button
) {
    // Sources are probed one after another, and the same index goes to both status updates for a
    // source, so each result lands in that source's own row.
    sources.forEachIndexed { index, source ->
        withContext(Dispatchers.Main) {
            updateMaintenanceStatusTesting(statusTexts, index, source, contentView, activity)
        }
        // Elapsed time in every result is measured from here, so it includes the baseURL race as
        // well as the config request.
        val startTime = System.currentTimeMillis()
        val result = try {
            val service = ApiClientConfig.getRetrofitForSource(source).create(ApiService::class.java)
            // A null response is reported as a request failure or timeout at the configUrl stage.
            val configResp = safeApiCall { service.getConfig() }
            when {
                configResp == null -> SourceProbeResult(
                    source, false, System.currentTimeMillis() - startTime,
                    errorMessage = "请求失败或超时", failStage = "configUrl"
                )

                // Any code other than 1 is a failed config response; for example, code=0 yields
                // the message "返回异常 code=0".
                configResp.code != 1 -> SourceProbeResult(
                    source, false, System.currentTimeMillis() - startTime,
                    errorMessage = "返回异常 code=${configResp.code}",
                    failStage = "configUrl"
                )

                else -> {
                    val racePair = ConfigBaseUrlRacer.probeConfigWithRace(configResp)
                    // A null pair is reported as having no usable baseURL candidate.
                    if (racePair == null) {
                        SourceProbeResult(
                            source, false, System.currentTimeMillis() - startTime,
                            configResp,
                            errorMessage = "无可用 baseURL 候选",
                            failStage = "baseUrl"
                        )
                    } else {
                        val (bestConfig, raceResult) = racePair

                        // A non-null best config marks the source as successful, and that config
                        // replaces the original response in the result.
                        if (bestConfig != null) {
                            SourceProbeResult(
                                source, true, System.currentTimeMillis() - startTime,
                                configResponse = bestConfig,
                                baseUrlRace = raceResult
                            )
                        } else {
                            // More than one race result selects the message with the count; with
                            // one or no result, the message names the config's own baseURL.
                            SourceProbeResult(
                                source, false, System.currentTimeMillis() - startTime,
                                configResp,
                                errorMessage = if (raceResult.results.size > 1)
                                    "全部 baseURLs detect 验证失败（${raceResult.results.size} 个）"
                                else
                                    "detect.txt 验证失败，baseURL=${configResp.baseURL}",
                                failStage = "baseUrl",
                                baseUrlRace = raceResult
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception from any step above, including the race, is labelled as a configUrl
            // stage failure.
            SourceProbeResult(
                source, false, System.currentTimeMillis() - startTime,
                errorMessage = e.message ?: "未知异常", failStage = "configUrl"
            )
        }

        withContext(Dispatchers.Main) {
            appendSourceProbeResult(statusTexts, index, result, contentView, activity, source)
        }
    }
    withContext(Dispatchers.Main) {
        // This is reached only after the loop over all sources ends, which includes the case of an
        // empty list.
        enableRetryButton(startBtn)
    }
}
