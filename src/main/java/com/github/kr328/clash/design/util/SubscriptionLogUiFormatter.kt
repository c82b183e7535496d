/*
 * Turns one update session's list of SubscriptionUpdateLogEntry records into a single colored
 * CharSequence for display. formatSession is the only public entry point. It derives flags from
 * the step names, then appends a title line, a trigger line, a summary for the session kind,
 * failure context, race sections, the subscription link block and a finish line, in that fixed
 * order, to one SpannableStringBuilder. Each section finds its entries by matching step names and
 * pulls values out of free-text detail strings with regular expressions. That makes the exact
 * wording of those details the contract with the code that writes the log. The object keeps no
 * mutable state.
 */
package com.github.kr328.clash.design.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

object SubscriptionLogUiFormatter {
    /**
     * ARGB literals above Int.MAX_VALUE are Long in Kotlin, so toInt() is needed to get the packed
     * Int color that ForegroundColorSpan takes.
     */
    private const val COLOR_BODY = 0xFFECEFF1.toInt()
    private const val COLOR_TITLE_OK = 0xFF4DD0E1.toInt()
    private const val COLOR_TITLE_FAIL = 0xFFEF5350.toInt()
    private const val COLOR_TITLE_WARN = 0xFFFFB74D.toInt()
    private const val COLOR_SECTION = 0xFF64B5F6.toInt()
    private const val COLOR_WIN = 0xFF66BB6A.toInt()
    private const val COLOR_LOSE = 0xFFFFB74D.toInt()
    private const val COLOR_MUTED = 0xFF90A4AE.toInt()
    private const val COLOR_URL = 0xFFB0BEC5.toInt()

    /**
     * Step names that isBaseUrlProbeStep refuses to treat as panel probes even when they share the
     * "baseURL" prefix.
     */
    private val BASE_URL_META_STEPS = setOf("baseURL缓存", "baseURL失效", "baseURL竞速", "baseURL恢复", "baseURL")

    fun formatSession(
        entries: List<SubscriptionUpdateLogEntry>,
        kind: LogSessionKind,
        success: Boolean?,
        trigger: String,
    ): CharSequence {
        // With no entries, a single muted placeholder is returned instead of a title with empty
        // sections.
        if (entries.isEmpty()) {
            return span("· 无详细步骤", COLOR_MUTED)
        }

        val sb = SpannableStringBuilder()
        // A session counts as raced if it has any entry-race step, the panel-race marker, or a
        // panel probe step; the title text and color depend on this.
        val hadRace = entries.any { it.step.startsWith("3.竞速.") || it.step == "baseURL竞速" || isBaseUrlProbeStep(it.step) }
        val hadSubscribeFail = entries.any { it.step == "订阅链接失效" }
        val hadBaseUrlFail = entries.any { it.step == "baseURL失效" }

        appendTitleLine(sb, kind, success, hadRace, hadSubscribeFail, hadBaseUrlFail, entries)
        appendMutedLine(sb, "触发 · $trigger")

        // Other kinds get no summary; they still go through the failure, race, link and finish
        // sections below.
        when (kind) {
            LogSessionKind.USER_INFO -> appendUserInfoSummary(sb, entries)
            LogSessionKind.SUBSCRIPTION -> appendSubscriptionSummary(sb, entries)
            LogSessionKind.VERSION_CHECK -> appendVersionCheckSummary(sb, entries)
            else -> Unit
        }

        appendFailureContext(sb, entries)
        appendRaceSections(sb, entries)
        appendSubscribeLinkBlock(sb, entries)
        appendFinishLine(sb, entries, success)

        return if (sb.isEmpty()) span("· 无详细步骤", COLOR_MUTED) else sb
    }

    private fun appendTitleLine(
        sb: SpannableStringBuilder,
        kind: LogSessionKind,
        success: Boolean?,
        hadRace: Boolean,
        hadSubscribeFail: Boolean,
        hadBaseUrlFail: Boolean,
        entries: List<SubscriptionUpdateLogEntry>,
    ) {
        // Branches are checked in order and the first match wins. Example: SUBSCRIPTION with
        // success true, no race and no "订阅链接失效" step skips the raced branch and stops at the cache
        // branch. When success is null, only the last three branches can apply.
        val title = when {
            kind == LogSessionKind.USER_INFO && success == true && hadRace ->
                "✅ 用户信息更新成功（竞速后）"
            kind == LogSessionKind.USER_INFO && success == true ->
                "✅ 用户信息更新成功"
            kind == LogSessionKind.USER_INFO && success == false ->
                "❌ 用户信息更新失败"
            kind == LogSessionKind.SUBSCRIPTION && success == true && hadRace ->
                "✅ 更新订阅成功"
            kind == LogSessionKind.SUBSCRIPTION && success == true && !hadRace && !hadSubscribeFail ->
                "✅ 订阅更新 · 缓存可用"
            kind == LogSessionKind.SUBSCRIPTION && success == true ->
                "✅ 订阅更新成功"
            kind == LogSessionKind.SUBSCRIPTION && success == false ->
                "❌ 订阅更新失败"
            kind == LogSessionKind.VERSION_CHECK && success == true -> {
                val end = entries.lastOrNull { it.step == "结束" }
                end?.detail?.let { "✅ $it" } ?: "✅ 版本检查完成"
            }
            kind == LogSessionKind.VERSION_CHECK && success == false ->
                "❌ 版本检查失败"
            hadBaseUrlFail && hadRace ->
                "🟠 面板失效 · 入口全量竞速"
            hadSubscribeFail && hadRace ->
                "🟠 订阅失效 · 入口全量竞速"
            else -> "· 更新记录"
        }
        // The color follows success first; the warning color is used only when success is null and
        // a failure step was logged.
        val titleColor = when {
            success == true -> COLOR_TITLE_OK
            success == false -> COLOR_TITLE_FAIL
            hadBaseUrlFail || hadSubscribeFail -> COLOR_TITLE_WARN
            else -> COLOR_BODY
        }
        appendLine(sb, title, titleColor)
    }

    private fun appendUserInfoSummary(sb: SpannableStringBuilder, entries: List<SubscriptionUpdateLogEntry>) {
        // Only the last successful user-info entry is shown; without one the method returns and
        // adds no blank separator line.
        val info = entries.lastOrNull { it.step == "用户信息" && it.success == true } ?: return
        // Each " | " part becomes a bullet with its first "=" replaced. Example: "used=1G |
        // left=9G" gives "· used · 1G" and "· left · 9G".
        info.detail.split(" | ").forEach { part ->
            val line = part.trim().replaceFirst("=", " · ")
            if (line.isNotBlank()) {
                appendBullet(sb, line, COLOR_BODY)
            }
        }
        sb.append('\n')
    }

    private fun appendSubscriptionSummary(sb: SpannableStringBuilder, entries: List<SubscriptionUpdateLogEntry>) {
        // Uses the first start entry, but the last link entry, so a link logged again later in the
        // session wins.
        entries.firstOrNull { it.step == "1.开始" }?.let {
            appendBullet(sb, it.detail, COLOR_BODY)
        }

        entries.lastOrNull { it.step == "2.订阅链接" }?.let { link ->
            extractUrlFromDetail(link.detail)?.let { url ->
                appendBullet(sb, "使用缓存订阅链接", COLOR_BODY)
                appendUrlLine(sb, url)
            }
        }

        // The checks run in order per entry and the first match wins. A failed entry whose detail
        // matches none of the known phrases is shown in the failure color, and any other non-blank
        // detail is shown muted.
        entries.filter { it.step.contains("下载") || it.step == "1.拉取套餐" }.forEach { entry ->
            when {
                entry.detail.contains("开始下载") -> appendBullet(sb, "开始下载节点配置", COLOR_BODY)
                entry.detail.contains("下载并解析节点成功") ->
                    appendBullet(sb, "节点下载并解析成功", COLOR_WIN)
                entry.detail.contains("成功 · subscribe_url") ->
                    appendBullet(sb, "拉取最新 subscribe_url", COLOR_BODY)
                entry.success == false -> appendIndented(sb, entry.detail, COLOR_TITLE_FAIL)
                entry.detail.isNotBlank() && !entry.detail.contains("开始下载") ->
                    appendIndented(sb, entry.detail, COLOR_MUTED)
            }
        }
        sb.append('\n')
    }

    private fun appendVersionCheckSummary(sb: SpannableStringBuilder, entries: List<SubscriptionUpdateLogEntry>) {
        // Start and end entries are left out because the title and finish line already show them.
        entries.filter { it.step != "结束" && it.step != "1.开始" }.forEach { entry ->
            when (entry.step) {
                "2.请求" -> {
                    appendBullet(sb, "请求 appversion.txt", COLOR_BODY)
                    appendIndented(sb, entry.detail, COLOR_URL)
                }
                "3.对比" -> appendBullet(sb, entry.detail, COLOR_BODY)
                else -> appendBullet(sb, entry.step + " · " + entry.detail, COLOR_BODY)
            }
        }
        sb.append('\n')
    }

    /**
     * Writes nothing unless a panel or subscription failure step was logged with success false.
     */
    private fun appendFailureContext(sb: SpannableStringBuilder, entries: List<SubscriptionUpdateLogEntry>) {
        val failureEntries = entries.filter {
            (it.step == "baseURL失效" || it.step == "订阅链接失效") && it.success == false
        }
        if (failureEntries.isEmpty()) return

        val hadRace = entries.any { it.step.startsWith("3.竞速.") || it.step == "baseURL竞速" || isBaseUrlProbeStep(it.step) }
        val recovered = entries.any { it.step == "baseURL恢复" && it.success == true }
        val originPanel = failureEntries.firstNotNullOfOrNull { extractPanelFromDetail(it.detail) }
        val failReason = failureEntries.firstNotNullOfOrNull { extractReasonFromDetail(it.detail) }
        val recoveryNewPanel = entries
            .lastOrNull { it.step == "baseURL恢复" && it.success == true }
            ?.let { extractNewPanel(it.detail) }

        // Once a race or a successful recovery happened, the failures are folded into one summary:
        // the original panel, the reason, and the new panel only if it differs from the original.
        // Otherwise each failure is listed on its own below.
        if (hadRace || recovered) {
            originPanel?.takeIf { it.isNotBlank() }?.let {
                appendBullet(sb, "原面板", COLOR_MUTED)
                appendUrlLine(sb, it)
            }
            failReason?.takeIf { it.isNotBlank() }?.let {
                appendIndented(sb, "原因 · $it", COLOR_MUTED)
            }
            recoveryNewPanel?.takeIf { it.isNotBlank() && it != originPanel }?.let {
                appendBullet(sb, "新面板 ✅", COLOR_WIN)
                appendUrlLine(sb, it)
            }
            sb.append('\n')
            return
        }

        failureEntries.forEach { entry ->
            when (entry.step) {
                "baseURL失效" -> {
                    appendLine(sb, "🟠 缓存面板失效，开始全量竞速", COLOR_TITLE_WARN)
                    extractPanelFromDetail(entry.detail)?.let { appendUrlLine(sb, it) }
                    extractReasonFromDetail(entry.detail)?.let {
                        appendIndented(sb, "原因 · $it", COLOR_MUTED)
                    }
                }
                "订阅链接失效" -> {
                    val url = extractUrlFromDetail(entry.detail)
                    val reason = extractSubscribeFailReason(entry.detail)
                    appendLine(sb, "🟠 缓存订阅失效，开始拉取新订阅", COLOR_TITLE_WARN)
                    // fullUrl keeps the subscription URL exactly as logged instead of adding an
                    // http scheme.
                    url?.let { appendUrlLine(sb, it, fullUrl = true) }
                    reason?.let { appendIndented(sb, "原因 · $it", COLOR_MUTED) }
                }
            }
        }
        sb.append('\n')
    }

    private fun appendRaceSections(sb: SpannableStringBuilder, entries: List<SubscriptionUpdateLogEntry>) {
        // Each panel race keeps its own marker detail, null when probes appear without a preceding
        // marker, so separate races are drawn as separate blocks.
        val baseProbeGroups = mutableListOf<Pair<String?, List<SubscriptionUpdateLogEntry>>>()
        val urlRaceEntries = mutableListOf<SubscriptionUpdateLogEntry>()
        var hasRace = false
        var i = 0
        // Groups consecutive runs of race steps. Each branch advances i by at least one, because
        // the run it collects starts with the current entry or the marker itself is skipped.
        // Example: steps [3.竞速.a, 3.竞速.b, baseURL竞速, baseURL.x, baseURL.y, 结束] give urlRaceEntries
        // [a, b] and one group (marker, [x, y]).
        while (i < entries.size) {
            val step = entries[i].step
            when {
                step.startsWith("3.竞速.") -> {
                    hasRace = true
                    val group = collectWhile(entries, i) { it.step.startsWith("3.竞速.") }
                    urlRaceEntries.addAll(group)
                    i += group.size
                }
                step == "baseURL竞速" -> {
                    hasRace = true
                    val marker = entries[i].detail
                    i++
                    val probes = collectBaseUrlProbes(entries, i)
                    // A marker with no probes after it still adds a group; the group is skipped
                    // when drawn.
                    baseProbeGroups.add(marker to probes)
                    i += probes.size
                }
                isBaseUrlProbeStep(step) -> {
                    hasRace = true
                    val probes = collectBaseUrlProbes(entries, i)
                    baseProbeGroups.add(null to probes)
                    i += probes.size
                }
                else -> i++
            }
        }

        if (!hasRace) return

        appendLine(sb, "连接竞速", COLOR_SECTION)
        appendBullet(sb, "模式 · 入口 config + 面板 detect", COLOR_MUTED)
        sb.append('\n')

        if (urlRaceEntries.isNotEmpty()) {
            appendEntryRaceSection(sb, urlRaceEntries)
        }

        // Panel groups are drawn after the entry race, in the order their runs appeared.
        baseProbeGroups.forEach { (marker, probes) ->
            if (probes.isNotEmpty()) {
                appendPanelRaceSection(sb, marker, probes)
            }
        }
    }

    private fun appendEntryRaceSection(sb: SpannableStringBuilder, group: List<SubscriptionUpdateLogEntry>) {
        // The header names only the first successful entry, but every entry with success true gets
        // the win mark below.
        val winner = group.firstOrNull { it.success == true }
        // Details look like "<source> → <status>". When there is no source part, the step name
        // minus its "3.竞速." prefix stands in as the URL.
        val winnerUrl = winner?.let { extractSourceUrl(it.detail) }.orEmpty()
        val header = buildString {
            append("🔵 入口竞速 ${group.size} 个")
            if (winner != null) {
                append(" → ✅ ")
                append(withHttpScheme(winnerUrl.ifBlank { winner.step.removePrefix("3.竞速.") }))
            }
        }
        appendLine(sb, header, COLOR_SECTION)

        group.forEach { entry ->
            val url = extractSourceUrl(entry.detail).ifBlank { entry.step.removePrefix("3.竞速.") }
            val isWin = entry.success == true
            sb.append("   ")
            appendWinLoseDot(sb, isWin)
            sb.append(' ')
            appendSpan(sb, withHttpScheme(url), if (isWin) COLOR_WIN else COLOR_LOSE)
            sb.append('\n')
            // A non-winning entry is shown as cancelled unless its detail mentions "失败".
            val status = when {
                isWin -> parseEntrySuccessStatus(entry.detail)
                entry.detail.contains("失败") -> parseEntryFailStatus(entry.detail)
                else -> "已取消"
            }
            appendIndented(sb, status, COLOR_MUTED)
        }
        sb.append('\n')
    }

    private fun appendPanelRaceSection(
        sb: SpannableStringBuilder,
        marker: String?,
        probes: List<SubscriptionUpdateLogEntry>,
    ) {
        val winner = probes.firstOrNull { it.success == true }
        // For panel probes the URL is taken from the step name after "baseURL.", not from the
        // detail.
        val winnerUrl = winner?.step?.removePrefix("baseURL.")
        val header = buildString {
            append("🔵 面板竞速 ${probes.size} 个")
            if (winnerUrl != null && winnerUrl.isNotBlank()) {
                append(" → ✅ ")
                append(withHttpScheme(winnerUrl))
            }
        }
        appendLine(sb, header, COLOR_SECTION)
        marker?.let {
            // Markers starting with "开始入口" are not shown under the header.
            if (it.isNotBlank() && !it.startsWith("开始入口")) {
                appendIndented(sb, it, COLOR_MUTED)
            }
        }

        probes.forEach { probe ->
            val url = probe.step.removePrefix("baseURL.")
            val cancelled = probe.detail.contains("已取消")
            // Only probes with the winner's URL and success true are marked as won. Another
            // successful probe is shown as usable but not chosen.
            val isWin = winnerUrl != null &&
                winnerUrl.isNotBlank() &&
                url == winnerUrl &&
                probe.success == true
            sb.append("   ")
            appendWinLoseDot(sb, isWin)
            sb.append(' ')
            appendSpan(
                sb,
                withHttpScheme(url),
                when {
                    isWin -> COLOR_WIN
                    cancelled -> COLOR_TITLE_WARN
                    else -> COLOR_BODY
                },
            )
            sb.append('\n')
            val status = when {
                isWin -> "HTTP 200 · ${probe.detail}"
                cancelled -> "已取消"
                probe.success == true -> "可用未胜出 · ${probe.detail}"
                else -> "失败 · ${probe.detail}"
            }
            appendIndented(sb, status, COLOR_MUTED)
        }
        sb.append('\n')
    }

    private fun appendSubscribeLinkBlock(sb: SpannableStringBuilder, entries: List<SubscriptionUpdateLogEntry>) {
        // Takes the last link step that succeeded or carries a URL. If there is none, it falls
        // back to the last plan-fetch step that contains subscribe_url.
        val linkEntry = entries.lastOrNull {
            (it.step.contains("订阅链接") || it.step == "订阅链接恢复") &&
                (it.success == true || it.detail.contains("url=") || it.detail.contains("新链接"))
        } ?: entries.lastOrNull {
            it.step == "1.拉取套餐" && it.detail.contains("subscribe_url=")
        }

        val url = linkEntry?.let { extractUrlFromDetail(it.detail) }
            ?: Regex("subscribe_url=([^\\s|]+)").find(linkEntry?.detail.orEmpty())?.groupValues?.get(1)
            ?: Regex("新链接\\s+(.+?)（原").find(linkEntry?.detail.orEmpty())?.groupValues?.get(1)?.trim()

        if (url.isNullOrBlank()) return

        appendLine(sb, "🔗 节点订阅链接", COLOR_SECTION)
        appendUrlLine(sb, url, fullUrl = true)
    }

    private fun appendFinishLine(
        sb: SpannableStringBuilder,
        entries: List<SubscriptionUpdateLogEntry>,
        success: Boolean?,
    ) {
        val end = entries.lastOrNull { it.step == "结束" } ?: return
        // The finish line uses COLOR_MUTED only for success true; false and null both use the
        // failure color.
        val prefix = when (success) {
            true -> "✅ "
            false -> "❌ "
            null -> "· "
        }
        appendLine(sb, prefix + end.detail, if (success == true) COLOR_MUTED else COLOR_TITLE_FAIL)
    }

    /**
     * Returns the run of consecutive panel probe steps starting at start, which may be empty.
     */
    private fun collectBaseUrlProbes(entries: List<SubscriptionUpdateLogEntry>, start: Int): List<SubscriptionUpdateLogEntry> {
        return collectWhile(entries, start) { isBaseUrlProbeStep(it.step) }
    }

    private fun collectWhile(
        entries: List<SubscriptionUpdateLogEntry>,
        start: Int,
        predicate: (SubscriptionUpdateLogEntry) -> Boolean,
    ): List<SubscriptionUpdateLogEntry> {
        // Stops at the first entry that fails the predicate; entries after a gap are not
        // collected.
        val out = mutableListOf<SubscriptionUpdateLogEntry>()
        var index = start
        while (index < entries.size && predicate(entries[index])) {
            out.add(entries[index])
            index++
        }
        return out
    }

    // Panel probe steps are "baseURL.<url>"; bookkeeping steps with the same prefix are excluded.
    private fun isBaseUrlProbeStep(step: String): Boolean {
        return step.startsWith("baseURL.") && step !in BASE_URL_META_STEPS
    }

    private fun extractPanelFromDetail(detail: String): String? {
        // "面板=" is tried before "当前="; a value runs up to the next whitespace or "|".
        return Regex("面板=([^\\s|]+)").find(detail)?.groupValues?.get(1)?.trim()
            ?: Regex("当前=([^\\s|]+)").find(detail)?.groupValues?.get(1)?.trim()
    }

    private fun extractNewPanel(detail: String): String? {
        return Regex("新面板=([^\\s|]+)").find(detail)?.groupValues?.get(1)?.trim()
            ?: Regex("选用\\s+([^\\s(]+)").find(detail)?.groupValues?.get(1)?.trim()
            ?: Regex("baseURL=([^\\s|]+)").find(detail)?.groupValues?.get(1)?.trim()
    }

    /**
     * The first of four patterns that matches wins, and a value runs up to the next "·" or "|".
     * Key-value forms get the endpoint name in front. Example: "getSubscribe=timeout · x" gives
     * "getSubscribe timeout".
     */
    private fun extractReasonFromDetail(detail: String): String? {
        Regex("getSubscribe\\s+失败\\s+·\\s+([^·|]+)").find(detail)?.let { return it.groupValues[1].trim() }
        Regex("user/info\\s+失败\\s+·\\s+([^·|]+)").find(detail)?.let { return it.groupValues[1].trim() }
        Regex("getSubscribe=([^·|]+)").find(detail)?.let { return "getSubscribe ${it.groupValues[1].trim()}" }
        Regex("user/info=([^·|]+)").find(detail)?.let { return "user/info ${it.groupValues[1].trim()}" }
        return null
    }

    private fun extractSubscribeFailReason(detail: String): String? {
        Regex("·\\s+([^·]+)$").find(detail)?.groupValues?.get(1)?.trim()?.let { return it }
        return Regex("失败\\s+·\\s+url=[^·]+\\s+·\\s+(.+)").find(detail)?.groupValues?.get(1)?.trim()
    }

    private fun extractUrlFromDetail(detail: String): String? {
        // Prefers an explicit "url=" value and falls back to the first http or https URL in the
        // text.
        return Regex("url=([^\\s|]+)").find(detail)?.groupValues?.get(1)?.trim()
            ?: Regex("(https?://[^\\s|]+)").find(detail)?.groupValues?.get(1)?.trim()
    }

    private fun extractSourceUrl(detail: String): String {
        // Without " → " the whole trimmed detail is returned.
        return detail.substringBefore(" → ").trim()
    }

    private fun parseEntrySuccessStatus(detail: String): String {
        // Keeps the text after " → ", or the whole detail if there is none. Example: "a → 成功 |
        // 120ms | ok" gives "120ms · ok".
        return detail.substringAfter(" → ", detail)
            .replace("成功 | ", "")
            .replace(" | ", " · ")
    }

    private fun parseEntryFailStatus(detail: String): String {
        return detail.substringAfter(" → ", detail)
            .replace("失败 | ", "")
            .replace(" | ", " · ")
    }

    private fun withHttpScheme(url: String): String {
        return if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
    }

    private fun appendLine(sb: SpannableStringBuilder, text: String, color: Int) {
        appendSpan(sb, text, color)
        sb.append('\n')
    }

    private fun appendMutedLine(sb: SpannableStringBuilder, text: String) {
        appendLine(sb, text, COLOR_MUTED)
    }

    private fun appendBullet(sb: SpannableStringBuilder, text: String, color: Int = COLOR_BODY) {
        appendSpan(sb, "· $text", color)
        sb.append('\n')
    }

    private fun appendUrlLine(sb: SpannableStringBuilder, url: String, fullUrl: Boolean = false) {
        // Without fullUrl an http scheme is added to bare hosts.
        appendIndented(sb, if (fullUrl) url else withHttpScheme(url), COLOR_URL)
    }

    private fun appendIndented(sb: SpannableStringBuilder, text: String, color: Int) {
        sb.append(INDENT)
        appendSpan(sb, text, color)
        sb.append('\n')
    }

    private fun appendWinLoseDot(sb: SpannableStringBuilder, isWin: Boolean) {
        if (isWin) {
            appendSpan(sb, "✅", COLOR_WIN)
        } else {
            // A lost entry gets the mark drawn by ProbeLogUiFormatter.appendColoredDot with false.
            ProbeLogUiFormatter.appendColoredDot(sb, false)
        }
    }

    private fun appendSpan(sb: SpannableStringBuilder, text: String, color: Int) {
        // The span covers only the text just appended. SPAN_EXCLUSIVE_EXCLUSIVE keeps later
        // appends at its end from taking on the color.
        val start = sb.length
        sb.append(text)
        sb.setSpan(ForegroundColorSpan(color), start, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun span(text: String, color: Int): CharSequence {
        // Builds a standalone styled string for early returns, where no builder is shared.
        val span = SpannableStringBuilder(text)
        span.setSpan(ForegroundColorSpan(color), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * Same width as the "   " written before race dots, so status lines line up with the URL rows
     * above them.
     */
    private const val INDENT = "   "
    private const val INDENT2 = "      "
}
