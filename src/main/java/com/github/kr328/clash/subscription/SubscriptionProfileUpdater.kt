/*
 * Drives a subscription profile update through escalating attempts and logs every step under one
 * session id. updateActiveProfile downloads into the active profile, or creates and activates one,
 * using a preferred or cached raw link. If that fails, it re-races the base URL through
 * ConfigBaseUrlRacer, fetches a fresh subscribe_url through refreshSubscribeMetadata, and finally
 * retries the last link that succeeded. The shared state is two PreferenceManager fields:
 * successful downloads write both lastSuccessfulSubscribeUrl and latestSubscribeUrl, metadata
 * refreshes write only latestSubscribeUrl, and the fallback reads them in that order.
 */
package com.github.kr328.clash.subscription

import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.network.SubscriptionRefreshManager
import com.github.kr328.clash.design.util.SubscriptionUpdateLogger
import com.github.kr328.clash.network.ApiClientConfig
import com.github.kr328.clash.network.ConfigBaseUrlRacer
import com.github.kr328.clash.service.model.Profile
import java.net.URLEncoder
import java.util.UUID
import kotlinx.coroutines.CancellationException

/**
 * 订阅更新主控器。
 *
 * 下载失败时重新竞速入口并拉取新订阅链接，仍失败则回退到上次成功的订阅链接。
 */
object SubscriptionProfileUpdater {

    /**
     * Turns a raw subscribe link into the source string passed to patchCommitUpdate. A blank link
     * yields "", which tryDownloadProfile treats as a skipped download and createProfileInternal
     * treats as an error.
     */
    fun buildExpectedProfileSource(rawSubscribeUrl: String): String {
        if (rawSubscribeUrl.isBlank()) return ""
        // 前缀为空，长度检查不成立时直接使用原始链接
        val prefix = ""
        return rawSubscribeUrl
            .let { URLEncoder.encode(it, "utf-8") }
            .replace("?", "%3F")
            .let { encoded -> if (prefix.length > 3) "$prefix$encoded" else rawSubscribeUrl }
    }

    /**
     * Prefers the link that last downloaded successfully and uses the latest fetched link only
     * when that one is blank. For example, last="" and latest="A" gives "A", and if both are blank
     * the result is "".
     */
    fun resolveFallbackRawSubscribeUrl(): String {
        return PreferenceManager.lastSuccessfulSubscribeUrl
            .ifBlank { PreferenceManager.latestSubscribeUrl }
    }

    /**
     * Adapts the logger to the racer's three-argument step callback, binding the session and
     * trigger so that race steps land in the same session log as the surrounding update.
     */
    private fun logBaseUrlRace(sessionId: String, trigger: String): (String, String, Boolean?) -> Unit =
        { step, detail, success ->
            SubscriptionUpdateLogger.append(sessionId, trigger, step, detail, success = success)
        }

    /** 登录完成后：验证缓存 baseURL，不可用则入口全量竞速 */
    suspend fun verifyCachedBaseUrlAfterLogin(trigger: String = "登录后进主页") {
        // The "sub_" prefix is applied here and in updateActiveProfile, so both entry points build
        // session ids the same way.
        val sessionId = "sub_${SubscriptionUpdateLogger.startSession(trigger)}"
        // ok is true when the cached base URL works or a full entry race finds one; the outcome is
        // only logged, and the caller gets nothing back.
        val ok = ConfigBaseUrlRacer.ensureCachedOrRerace(logBaseUrlRace(sessionId, trigger))
        SubscriptionUpdateLogger.finishSession(
            sessionId,
            trigger,
            ok,
            if (ok) "baseURL 可用（缓存或入口竞速）" else "baseURL 不可用",
        )
    }

    /** 拉取最新 subscribe_url（用户信息/套餐） */
    suspend fun refreshSubscribeMetadata(
        trigger: String,
        sessionId: String,
        failedSubscribeUrl: String? = null,
        allowBaseUrlRerace: Boolean = true,
    ): String? {
        SubscriptionUpdateLogger.append(
            sessionId,
            trigger,
            "1.拉取套餐",
            if (failedSubscribeUrl != null) {
                "订阅链接失效后拉取新链接 · 失效链接=$failedSubscribeUrl"
            } else {
                "调用 getSubscribe + user/info 获取最新 subscribe_url"
            },
        )
        // First attempt, on the current base URL; on success, APIGlobalObject.subData is read for
        // the fresh subscribe_url.
        if (SubscriptionRefreshManager.refreshNowAndWait(trigger = "订阅更新拉取")) {
            val latestUrl = APIGlobalObject.subData?.subscribe_url.orEmpty()
            // A blank link never overwrites the cached latestSubscribeUrl; the synced-this-login
            // flag is cleared only when a non-blank link is stored.
            if (latestUrl.isNotBlank()) {
                PreferenceManager.latestSubscribeUrl = latestUrl
                PreferenceManager.latestSubscribeUrlSyncedThisLogin = false
            }
            SubscriptionUpdateLogger.append(
                sessionId,
                trigger,
                "1.拉取套餐",
                "成功 · subscribe_url=$latestUrl",
                success = true,
            )
            // Recovery is logged only when a different, non-blank link replaces the failed one;
            // getting the same link back counts as no recovery.
            if (failedSubscribeUrl != null && latestUrl.isNotBlank() && latestUrl != failedSubscribeUrl) {
                SubscriptionUpdateLogger.append(
                    sessionId,
                    trigger,
                    "订阅链接恢复",
                    "新链接 $latestUrl（原 $failedSubscribeUrl）",
                    success = true,
                )
            }
            // A refresh that succeeds but yields a blank link returns null here instead of falling
            // through to the cached values at the end.
            return latestUrl.takeIf { it.isNotBlank() }
        }
        SubscriptionUpdateLogger.append(
            sessionId,
            trigger,
            "baseURL失效",
            "getSubscribe/user/info 失败 · 面板=${PreferenceManager.baseURL} · 尝试入口全量竞速",
            success = false,
        )
        // The retry runs only if reracing is allowed and recovery returns true, thanks to
        // short-circuiting. reraceFromEntryAndFetchSubscribeUrl passes false because it has just
        // raced, which avoids a second full race in the same pass.
        if (allowBaseUrlRerace &&
            ConfigBaseUrlRacer.recoverFailedBaseUrl(logBaseUrlRace(sessionId, trigger)) &&
            SubscriptionRefreshManager.refreshNowAndWait(trigger = "baseURL竞速后重试")
        ) {
            val latestUrl = APIGlobalObject.subData?.subscribe_url.orEmpty()
            if (latestUrl.isNotBlank()) {
                PreferenceManager.latestSubscribeUrl = latestUrl
                PreferenceManager.latestSubscribeUrlSyncedThisLogin = false
            }
            SubscriptionUpdateLogger.append(
                sessionId,
                trigger,
                "baseURL恢复",
                "入口竞速后拉取成功 · subscribe_url=$latestUrl",
                success = true,
            )
            if (failedSubscribeUrl != null && latestUrl.isNotBlank() && latestUrl != failedSubscribeUrl) {
                SubscriptionUpdateLogger.append(
                    sessionId,
                    trigger,
                    "订阅链接恢复",
                    "新链接 $latestUrl（原 $failedSubscribeUrl）",
                    success = true,
                )
            }
            return latestUrl.takeIf { it.isNotBlank() }
        }
        SubscriptionUpdateLogger.append(
            sessionId,
            trigger,
            "baseURL失效",
            "入口竞速后仍无法拉取 subscribe_url，保留现有缓存",
            success = false,
        )
        // Last resort: whatever subData still holds, else the cached latestSubscribeUrl, else
        // null. The returned link may not be freshly confirmed and can equal failedSubscribeUrl,
        // so callers must still test it by downloading.
        return APIGlobalObject.subData?.subscribe_url
            ?.takeIf { it.isNotBlank() }
            ?: PreferenceManager.latestSubscribeUrl.takeIf { it.isNotBlank() }
    }

    /** 重新竞速入口并拉取订阅链接 */
    private suspend fun reraceFromEntryAndFetchSubscribeUrl(
        trigger: String,
        sessionId: String,
        failedSubscribeUrl: String? = null,
    ): String? {
        SubscriptionUpdateLogger.append(
            sessionId,
            trigger,
            "3.重新竞速",
            "订阅链接失效 · 开始入口全量竞速（共 ${ApiClientConfig.configSources.size} 个源）",
        )
        // If no entry recovers, null is returned at once and no metadata refresh is attempted.
        if (!ConfigBaseUrlRacer.recoverFailedBaseUrl(logBaseUrlRace(sessionId, trigger))) {
            SubscriptionUpdateLogger.append(
                sessionId,
                trigger,
                "3.重新竞速",
                "全部入口竞速失败，无法恢复",
                success = false,
            )
            return null
        }
        SubscriptionUpdateLogger.append(
            sessionId,
            trigger,
            "4.拉取订阅链接",
            "入口竞速成功，重新请求 getSubscribe",
        )
        // Refreshing with allowBaseUrlRerace=false lets a failure here fall straight to the
        // cached-link return instead of racing again.
        return refreshSubscribeMetadata(
            trigger = trigger,
            sessionId = sessionId,
            failedSubscribeUrl = failedSubscribeUrl,
            allowBaseUrlRerace = false,
        )
    }

    private suspend fun tryDownloadProfile(
        ops: SubscriptionProfileOps,
        profile: Profile,
        rawSubscribeUrl: String,
        trigger: String,
        sessionId: String,
        stepLabel: String,
    ): Boolean {
        // A blank source ends the attempt before anything is logged as a download or committed.
        val source = buildExpectedProfileSource(rawSubscribeUrl)
        if (source.isBlank()) {
            SubscriptionUpdateLogger.append(sessionId, trigger, stepLabel, "订阅链接为空，跳过下载", success = false)
            return false
        }
        SubscriptionUpdateLogger.append(
            sessionId,
            trigger,
            stepLabel,
            "开始下载 | profile=${profile.uuid} | url=$rawSubscribeUrl",
        )
        return try {
            // The profile keeps its own uuid, name and interval; only the source changes.
            ops.patchCommitUpdate(profile.uuid, profile.name, source, profile.interval)
            // Both preferences store the raw link, not the built source, and only after the commit
            // returns, so a failed download never becomes the fallback link.
            PreferenceManager.lastSuccessfulSubscribeUrl = rawSubscribeUrl
            PreferenceManager.latestSubscribeUrl = rawSubscribeUrl
            SubscriptionUpdateLogger.append(
                sessionId,
                trigger,
                stepLabel,
                "下载并解析节点成功 | 已缓存成功链接",
                success = true,
            )
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Releasing the pending update is best effort; if the release throws, that is
            // swallowed and the method still logs the failure and returns false.
            runCatching { ops.releasePending(profile.uuid) }
            SubscriptionUpdateLogger.append(
                sessionId,
                trigger,
                "订阅链接失效",
                "节点下载失败 · url=$rawSubscribeUrl · ${e.message ?: e.javaClass.simpleName}",
                success = false,
            )
            false
        }
    }

    private suspend fun tryFallbackSubscribeUrl(
        ops: SubscriptionProfileOps,
        active: Profile,
        failedUrl: String?,
        trigger: String,
        sessionId: String,
    ): Boolean {
        val fallbackUrl = resolveFallbackRawSubscribeUrl()
        // A fallback equal to the link that just failed is skipped, since it would repeat a
        // download that already failed in this session.
        if (fallbackUrl.isBlank() || fallbackUrl == failedUrl) {
            SubscriptionUpdateLogger.append(sessionId, trigger, "6.回退缓存", "无上次成功订阅链接可回退", success = false)
            return false
        }
        SubscriptionUpdateLogger.append(
            sessionId,
            trigger,
            "6.回退缓存",
            "入口竞速/拉取失败，使用上次成功链接: $fallbackUrl",
        )
        return tryDownloadProfile(ops, active, fallbackUrl, trigger, sessionId, "6.回退下载")
    }

    /**
     * 更新当前 active profile（无则用 preferredRawSubscribeUrl 或拉取到的订阅链接创建）。
     */
    suspend fun updateActiveProfile(
        trigger: String,
        preferredRawSubscribeUrl: String?,
        ops: SubscriptionProfileOps,
    ): Boolean {
        val sessionId = "sub_${SubscriptionUpdateLogger.startSession(trigger)}"
        // Whether a profile is active picks the branch: update in place, or create and activate a
        // new one further down.
        val active = ops.queryActive()
        SubscriptionUpdateLogger.append(
            sessionId,
            trigger,
            "1.开始",
            if (active != null) "更新 active profile · uuid=${active.uuid} · name=${active.name}" else "无 active profile · 将尝试创建或拉取订阅链接",
        )

        if (active != null) {
            // The preferred link wins; otherwise the fallback link is used, and a blank result
            // becomes null so that the metadata fetch runs instead.
            val cachedRawUrl = preferredRawSubscribeUrl?.takeIf { it.isNotBlank() }
                ?: resolveFallbackRawSubscribeUrl().takeIf { it.isNotBlank() }

            // failedRawUrl holds whichever link was tried first, so the race and the fallback can
            // tell a new link from the one that failed.
            var failedRawUrl: String? = cachedRawUrl
            if (cachedRawUrl != null) {
                SubscriptionUpdateLogger.append(
                    sessionId,
                    trigger,
                    "2.订阅链接",
                    "使用缓存订阅链接 · url=$cachedRawUrl",
                )
                if (tryDownloadProfile(ops, active, cachedRawUrl, trigger, sessionId, "2.下载节点")) {
                    SubscriptionUpdateLogger.finishSession(sessionId, trigger, true, "节点更新成功")
                    return true
                }
            } else {
                // With no cached link, the metadata fetch may already race the base URL, and a
                // later failed download triggers another full race below.
                failedRawUrl = refreshSubscribeMetadata(
                    trigger = trigger,
                    sessionId = sessionId,
                )
                if (failedRawUrl.isNullOrBlank()) {
                    SubscriptionUpdateLogger.finishSession(sessionId, trigger, false, "没有可用订阅链接")
                    return false
                }
                if (tryDownloadProfile(ops, active, failedRawUrl, trigger, sessionId, "2.下载节点")) {
                    SubscriptionUpdateLogger.finishSession(sessionId, trigger, true, "节点更新成功")
                    return true
                }
            }

            SubscriptionUpdateLogger.append(
                sessionId,
                trigger,
                "订阅链接失效",
                "下载失败 · url=$failedRawUrl · 开始入口全量竞速",
                success = false,
            )

            // Example: with preferred=null and lastSuccessful="A", "A" fails and failedRawUrl="A".
            // The race may return "B"; if "B" also fails, the fallback resolves "A", which equals
            // the failed link, so it is skipped and the session ends as failed.
            val raced = reraceFromEntryAndFetchSubscribeUrl(
                trigger = trigger,
                sessionId = sessionId,
                failedSubscribeUrl = failedRawUrl,
            )
            // A null or blank race result skips the download and goes straight to the fallback.
            if (!raced.isNullOrBlank() && tryDownloadProfile(ops, active, raced, trigger, sessionId, "3.竞速后下载")) {
                SubscriptionUpdateLogger.finishSession(sessionId, trigger, true, "入口竞速后更新成功")
                return true
            }

            // The fallback compares against failedRawUrl, not against the raced link, so a raced
            // link that failed can still be retried here if it happens to be the cached fallback.
            val fallbackSuccess = tryFallbackSubscribeUrl(ops, active, failedRawUrl, trigger, sessionId)
            SubscriptionUpdateLogger.finishSession(
                sessionId,
                trigger,
                fallbackSuccess,
                if (fallbackSuccess) "回退上次成功链接后更新成功" else "更新失败",
            )
            return fallbackSuccess
        }

        // No active profile: the preferred link is used, else a metadata fetch, which may include
        // a base URL race.
        val initialUrl = preferredRawSubscribeUrl?.takeIf { it.isNotBlank() }
            ?: refreshSubscribeMetadata(trigger, sessionId)
        if (initialUrl.isNullOrBlank()) {
            SubscriptionUpdateLogger.finishSession(sessionId, trigger, false, "无 active profile 且无订阅链接")
            return false
        }

        // The plan name from the fetched subscription data becomes the profile name, with "VPN"
        // when no plan is known.
        val planName = APIGlobalObject.subData?.plan?.name ?: "VPN"
        SubscriptionUpdateLogger.append(
            sessionId,
            trigger,
            "2.创建Profile",
            "首次创建 | name=$planName | url=$initialUrl",
        )
        try {
            val uuid = createProfileInternal(ops, planName, initialUrl)
            ops.setActive(uuid)
            // The preferences are written only after both creation and activation succeed.
            PreferenceManager.lastSuccessfulSubscribeUrl = initialUrl
            PreferenceManager.latestSubscribeUrl = initialUrl
            SubscriptionUpdateLogger.finishSession(sessionId, trigger, true, "首次创建并激活成功")
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SubscriptionUpdateLogger.append(
                sessionId,
                trigger,
                "2.创建Profile",
                "创建失败: ${e.message}",
                success = false,
            )
        }

        // The retry list holds the raced link and the fallback link, each dropped when blank or
        // equal to initialUrl; distinct merges them when they match. For example, initial "A",
        // raced "B" and fallback "B" give ["B"].
        val raced = reraceFromEntryAndFetchSubscribeUrl(trigger, sessionId, initialUrl)
            ?.takeIf { it.isNotBlank() && it != initialUrl }
        val fallbackOnCreate = resolveFallbackRawSubscribeUrl().takeIf { it.isNotBlank() && it != initialUrl }
        val candidates = listOfNotNull(raced, fallbackOnCreate).distinct()
        for (url in candidates) {
            SubscriptionUpdateLogger.append(sessionId, trigger, "2.创建Profile(重试)", "尝试链接: $url")
            // A candidate's failure is not logged on its own; the loop just moves on to the next
            // candidate.
            val created = runCatching {
                val uuid = createProfileInternal(ops, planName, url)
                ops.setActive(uuid)
                PreferenceManager.lastSuccessfulSubscribeUrl = url
                PreferenceManager.latestSubscribeUrl = url
            }
            if (created.isSuccess) {
                SubscriptionUpdateLogger.finishSession(sessionId, trigger, true, "入口竞速后创建成功")
                return true
            }
        }

        // Reached when every candidate failed or none was left after filtering.
        SubscriptionUpdateLogger.finishSession(sessionId, trigger, false, "创建失败且无可用缓存")
        return false
    }

    private suspend fun createProfileInternal(
        ops: SubscriptionProfileOps,
        name: String,
        rawSubscribeUrl: String,
    ): UUID {
        val url = buildExpectedProfileSource(rawSubscribeUrl)
        // Checking for a blank link before createEmptyProfile means an empty link never leaves an
        // empty profile behind.
        if (url.isBlank()) throw IllegalArgumentException("订阅链接为空")
        // The empty profile supplies the uuid that the update is committed to and that is returned
        // for activation; a failed first download releases it again.
        val uuid = ops.createEmptyProfile(name)
        // New profiles are committed with interval 0. On failure the original error is rethrown
        // after cleanup, and an error from the release itself is swallowed so it cannot replace
        // that error.
        runCatching { ops.patchCommitUpdate(uuid, name, url, 0) }.onFailure {
            runCatching { ops.releasePending(uuid) }
            throw it
        }
        return uuid
    }
}
