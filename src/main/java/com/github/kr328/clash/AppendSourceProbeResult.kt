/*
 * Turns one source's probe result into a text block, stores it in that source's slot of the shared
 * statusTexts list, and redraws the whole dialog through buildMaintenanceText. A success shows the
 * winning URL, an optional HTTP code and the elapsed time, followed by race details. A failure
 * shows the stage and the reason, and adds race details only for the "baseUrl" stage.
 */
package com.github.kr328.clash

import android.text.SpannableStringBuilder
import android.widget.TextView

import com.github.kr328.clash.design.util.ProbeLogUiFormatter
import com.github.kr328.clash.network.ConfigSource
import com.github.kr328.clash.network.SourceProbeResult

/** 将单个来源的探测结果写入弹窗文本中对应的位置 */
internal fun appendSourceProbeResult(
    statusTexts: MutableList<SpannableStringBuilder>,
    index: Int,
    result: SourceProbeResult,
    contentView: TextView,
    activity: LoginActivity,
    source: ConfigSource
) {
    val sb = if (result.success) {
        // Prefers the race winner, then the config's baseURL, then a fixed placeholder when both
        // are null.
        val winnerUrl = result.baseUrlRace?.winnerUrl ?: result.configResponse?.baseURL ?: "未知"
        val httpCode = ProbeLogUiFormatter.winnerHttpCode(result.baseUrlRace)
        SpannableStringBuilder().apply {
            append("【${source.name}】${source.url}\n")
            append("  ✅ $winnerUrl")
            if (httpCode != null) append(" HTTP $httpCode")
            append("  耗时: ${result.elapsedTime}ms\n")
            activity.appendBaseUrlRaceDetails(this, result)
        }
    } else {
        SpannableStringBuilder().apply {
            append("【${source.name}】${source.url}\n")
            append("  ❌ 失败  耗时: ${result.elapsedTime}ms\n")
            append("  失败阶段: ${result.failStage}\n")
            append("  原因: ${result.errorMessage}\n")
            if (result.failStage == "baseUrl") {
                activity.appendBaseUrlRaceDetails(this, result)
            }
        }
    }
    statusTexts[index] = sb
    contentView.text = activity.buildMaintenanceText(statusTexts)
}
