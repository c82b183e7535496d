/*
 * Builds colored log text for base URL race results in a SpannableStringBuilder. For each probe,
 * appendBaseUrlRaceLines writes a colored dot via appendColoredDot, a status from
 * formatProbeStatus and the URL on an indented line, all after one header line.
 * appendWinnerSourceLine and winnerHttpCode add a summary line for the winning URL. Every function
 * appends to the caller's builder, so the output order follows the call order.
 */
package com.github.kr328.clash.design.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.github.kr328.clash.network.BaseUrlProbeResult
import com.github.kr328.clash.network.BaseUrlRaceResult

/**
 * 探测日志共用的版式：探测色点、单行状态摘要。
 */
object ProbeLogUiFormatter {

    private const val DOT = "●"

    /** 绿色（#43A047） */
    private const val COLOR_WIN = 0xFF43A047.toInt()

    /** 橙色（#FB8C00） */
    private const val COLOR_LOSE = 0xFFFB8C00.toInt()

    fun appendColoredDot(builder: SpannableStringBuilder, isWin: Boolean) {
        // The span covers exactly the appended dot, measured from the length before appending;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from taking the color.
        val start = builder.length
        builder.append(DOT)
        builder.setSpan(
            ForegroundColorSpan(if (isWin) COLOR_WIN else COLOR_LOSE),
            start,
            start + DOT.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    /**
     * baseURL 竞速分段。
     */
    fun appendBaseUrlRaceLines(builder: SpannableStringBuilder, race: BaseUrlRaceResult) {
        if (race.results.isEmpty()) return
        builder.append("   baseURL 竞速（${race.results.size} 个候选）:\n")
        // A probe counts as the winner only if a non-blank winnerUrl equals its URL and it
        // succeeded, so several successful probes with the same URL would all be marked green.
        race.results.forEach { probe ->
            val isWinner = !race.winnerUrl.isNullOrBlank() &&
                probe.url == race.winnerUrl &&
                probe.success
            builder.append("   ")
            appendColoredDot(builder, isWin = isWinner)
            builder.append(' ')
            builder.append(formatProbeStatus(probe, isWinner))
            builder.append('\n')
            builder.append("      ${probe.url}\n")
        }
    }

    /**
     * 成功命中的一行：
     * `✅ 通道，url [HTTP code] \n   耗时: Xms`
     */
    fun appendWinnerSourceLine(
        builder: SpannableStringBuilder,
        sourceName: String,
        winnerUrl: String,
        httpCode: Int?,
        elapsedMs: Long,
    ) {
        builder.append("\n✅ ")
        builder.append("$sourceName，")
        builder.append(winnerUrl)
        if (httpCode != null) {
            builder.append(" HTTP $httpCode")
        }
        builder.append('\n')
        builder.append("   耗时: ${elapsedMs}ms\n")
    }

    /**
     * 单探测器结果的说明文案（不含 baseURL 子行）。
     */
    fun formatProbeStatus(probe: BaseUrlProbeResult, isWinner: Boolean): String = when {
        // Branch order matters: the winner is checked first, and a cancelled probe is labelled
        // cancelled even if its success flag is also set.
        isWinner -> buildString {
            append("胜出 · ")
            append("${probe.elapsedMs}ms")
            probe.httpCode?.let { append(" · HTTP $it") }
        }
        probe.cancelled -> "竞速已取消"
        probe.success -> buildString {
            append("可用未胜出 · ")
            append("${probe.elapsedMs}ms")
            probe.httpCode?.let { append(" · HTTP $it") }
        }
        else -> buildString {
            append("失败 · ${probe.elapsedMs}ms")
            append(" · ")
            // Without an error message, a failed probe falls back to a fixed text.
            append(probe.errorMessage ?: "detect 未通过")
        }
    }

    fun winnerHttpCode(race: BaseUrlRaceResult?): Int? {
        race ?: return null
        val w = race.winnerUrl ?: return null
        // Returns the HTTP code of the first successful probe with the winning URL. It is null
        // when race or winnerUrl is null, when no probe matches, or when that probe has no code.
        return race.results.firstOrNull { it.url == w && it.success }?.httpCode
    }
}
