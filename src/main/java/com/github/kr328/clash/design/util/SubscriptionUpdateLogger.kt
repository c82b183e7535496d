/*
 * Keeps a capped, persisted log of subscription and user-info refresh steps, and groups it into
 * per-session summaries. Callers get an id from startSession, record steps with append, and close
 * the session with finishSession. Each append masks the text, adds the entry to a shared list
 * under one lock, rewrites the whole list to preferences, and then notifies listeners. The list is
 * loaded from preferences on first use, and clear wipes both memory and storage.
 */
package com.github.kr328.clash.design.util

import android.util.Log
import com.github.kr328.clash.design.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

object SubscriptionUpdateLogger {
    private const val TAG = "SubUpdateLog"
    private const val MAX_ENTRIES = 300
    private const val PREFS_KEY = "subscription_update_logs_v1"

    private val gson = Gson()
    /**
     * Listeners run after every append and clear, outside the lock. The copy-on-write list lets
     * them be added or removed while a notification loop is running.
     */
    private val listeners = CopyOnWriteArrayList<() -> Unit>()
    private val lock = Any()
    /**
     * This list is replaced, not only mutated, when it is trimmed or loaded, so every read and
     * write of it goes through lock.
     */
    private var entries: MutableList<SubscriptionUpdateLogEntry> = mutableListOf()
    private var loaded = false

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /**
     * The id is the current local time down to milliseconds. It never starts with any of the
     * prefixes classifySession checks, and the trigger argument does not feed into it.
     */
    fun startSession(trigger: String): String {
        return SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault())
            .format(Date())
    }

    fun append(
        sessionId: String,
        trigger: String,
        step: String,
        detail: String,
        success: Boolean? = null,
    ) {
        ensureLoaded()
        val maskedStep = LogPrivacyMasker.mask(step)
        val maskedDetail = LogPrivacyMasker.mask(detail)
        val entry = SubscriptionUpdateLogEntry(
            timestampMs = System.currentTimeMillis(),
            sessionId = sessionId,
            trigger = trigger,
            step = maskedStep,
            detail = maskedDetail,
            success = success,
        )
        // Trimming keeps the newest 300 entries, so after the 301st add the oldest entry is
        // dropped. The full list is rewritten to preferences on every append.
        synchronized(lock) {
            entries.add(entry)
            if (entries.size > MAX_ENTRIES) {
                entries = entries.takeLast(MAX_ENTRIES).toMutableList()
            }
            persistLocked()
        }
        val tag = when (success) {
            true -> "成功"
            false -> "失败"
            null -> "信息"
        }
        Log.d(TAG, "[$trigger][$maskedStep][$tag] $maskedDetail")
        // An exception from one listener is swallowed, so the remaining listeners still run and
        // append itself does not fail because of a listener.
        listeners.forEach { runCatching { it() } }
    }

    fun finishSession(sessionId: String, trigger: String, success: Boolean, summary: String) {
        append(sessionId, trigger, "结束", summary, success = success)
    }

    fun getSessionCards(): List<LogSessionCard> {
        val all = getEntries()
        if (all.isEmpty()) return emptyList()
        val timeFmt = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // groupBy keeps sessions in first-seen order, and the final sort reorders them by each
        // session's latest timestamp, newest first. For example, a session with entries at 100 and
        // 300 ms comes before a session whose only entry is at 200 ms.
        return all.groupBy { it.sessionId }.map { (sessionId, group) ->
            val sorted = group.sortedBy { it.timestampMs }
                .map {
                    it.copy(
                        step = LogPrivacyMasker.mask(it.step),
                        detail = LogPrivacyMasker.mask(it.detail),
                    )
                }
            val first = sorted.first()
            // The session outcome comes from the last end step written by finishSession. A session
            // without one gets null success.
            val end = sorted.lastOrNull { it.step == "结束" }
            val kind = classifySession(sessionId, sorted)
            LogSessionCard(
                sessionId = sessionId,
                kind = kind,
                timeText = timeFmt.format(Date(first.timestampMs)),
                trigger = first.trigger,
                success = end?.success,
                displayText = SubscriptionLogUiFormatter.formatSession(
                    sorted,
                    kind,
                    end?.success,
                    first.trigger,
                ),
            )
        }.sortedByDescending { card ->
            all.filter { it.sessionId == card.sessionId }.maxOfOrNull { it.timestampMs } ?: 0L
        }
    }

    /**
     * Checks run in a fixed order: the id prefix, then the first entry's trigger against the known
     * sets, then the step names. Anything still unmatched counts as a subscription session.
     */
    private fun classifySession(
        sessionId: String,
        entries: List<SubscriptionUpdateLogEntry>,
    ): LogSessionKind {
        if (sessionId.startsWith("version_")) return LogSessionKind.VERSION_CHECK
        if (sessionId.startsWith("sub_")) return LogSessionKind.SUBSCRIPTION
        if (sessionId.startsWith("userinfo_")) return LogSessionKind.USER_INFO

        val trigger = entries.firstOrNull()?.trigger ?: ""
        if (trigger in SUBSCRIPTION_TRIGGERS) return LogSessionKind.SUBSCRIPTION
        if (trigger in SCHEDULED_USER_INFO_TRIGGERS) return LogSessionKind.USER_INFO
        if (trigger in USER_INFO_TRIGGERS) return LogSessionKind.USER_INFO
        // Unknown trigger: infer the kind from the recorded step names
        if (entries.any { it.step.contains("下载节点") || it.step.startsWith("3.竞速.") || it.step.startsWith("5.竞速") || it.step.startsWith("6.回退") || it.step == "3.重新竞速" }) {
            return LogSessionKind.SUBSCRIPTION
        }
        if (entries.any { it.step == "用户信息" || it.step == "2.getSubscribe" || it.step == "3.user/info" }) {
            return LogSessionKind.USER_INFO
        }
        return LogSessionKind.SUBSCRIPTION
    }

    fun getEntries(): List<SubscriptionUpdateLogEntry> {
        ensureLoaded()
        return synchronized(lock) { entries.toList() }
    }

    /**
     * Returns a fixed placeholder message when there are no sessions. Otherwise it builds one
     * block per card, separated by a blank line, whose header holds the kind, start time, trigger
     * and a result mark; the mark is empty when the session has no outcome yet.
     */
    fun formatForDisplay(): String {
        val cards = getSessionCards()
        if (cards.isEmpty()) return "暂无日志。\n\n订阅更新与用户信息刷新会在此显示。"
        return cards.joinToString("\n\n") { card ->
            val kindLabel = when (card.kind) {
                LogSessionKind.USER_INFO -> "【用户信息】"
                LogSessionKind.SUBSCRIPTION -> "【订阅更新】"
                LogSessionKind.VERSION_CHECK -> "【版本检查】"
            }
            buildString {
                val result = when (card.success) {
                    true -> "✅"
                    false -> "❌"
                    null -> ""
                }
                append("$kindLabel ${card.timeText} · ${card.trigger} $result").append('\n')
                append(card.displayText)
                append('\n')
            }.trimEnd()
        }
    }

    fun clear() {
        ensureLoaded()
        synchronized(lock) {
            entries.clear()
            persistLocked()
        }
        listeners.forEach { runCatching { it() } }
    }

    /**
     * This is a double check: the unlocked test skips locking once the list is loaded, and the
     * second test stops two concurrent first callers from both loading it.
     */
    private fun ensureLoaded() {
        if (loaded) return
        synchronized(lock) {
            if (loaded) return
            entries = loadEntries()
            loaded = true
        }
    }

    /**
     * Blank storage, unparsable JSON or a null parse result each give an empty list instead of an
     * error.
     */
    private fun loadEntries(): MutableList<SubscriptionUpdateLogEntry> {
        val json = PreferenceManager.getSubscriptionUpdateLogsJson()
        if (json.isBlank()) return mutableListOf()
        return runCatching {
            val type = object : TypeToken<List<SubscriptionUpdateLogEntry>>() {}.type
            gson.fromJson<List<SubscriptionUpdateLogEntry>>(json, type)?.toMutableList() ?: mutableListOf()
        }.getOrElse { mutableListOf() }
    }

    /**
     * The caller must hold lock, because this serialises the shared list.
     */
    private fun persistLocked() {
        PreferenceManager.setSubscriptionUpdateLogsJson(gson.toJson(entries))
    }

    private val USER_INFO_TRIGGERS = setOf(
        "baseURL切换",
        "设置页刷新用户",
        "baseURL竞速后重试",
        "立即刷新",
    )

    private val SCHEDULED_USER_INFO_TRIGGERS = setOf(
        "定时3分钟",
        "定时1分钟",
        "定时60s",
    )

    private val SUBSCRIPTION_TRIGGERS = setOf(
        "定时刷新(10分钟)",
        "定时刷新(1分钟)",
        "首次连接前同步",
        "订阅更新拉取",
        "登录后进主页",
    )
}
