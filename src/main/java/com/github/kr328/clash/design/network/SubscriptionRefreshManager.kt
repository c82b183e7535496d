/*
 * Pulls the logged-in user's subscription and account data from the panel API, caches the merged
 * result, and separately runs a registered profile-update runner. startAutoRefresh launches one
 * parent job on the IO dispatcher with two children. One refreshes user info at once and then
 * every 3 minutes. The other waits 10 minutes before each profile update. A refresh calls
 * getSubscribe, then user/info, merges them, may fire the disconnect callback, caches the merged
 * data and notifies listeners on the main thread; if either call fails it can race once for a new
 * base URL and retry, and each run is recorded as a SubscriptionUpdateLogger session.
 */
package com.github.kr328.clash.design.network

import android.util.Log
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.util.SubscriptionUpdateLogger
import com.github.kr328.clash.network.ConfigBaseUrlRacer
import com.github.kr328.clash.network.SubscribeData
import com.github.kr328.clash.network.UserInfoData
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

/**
 * 订阅数据自动刷新管理器
 *
 * 功能：
 * 1. 定时刷新用户总流量、到期时间（每3分钟）
 *
 * 节点更新见 [runScheduledProfileUpdate]，由首页/ProfileOps 注册执行。
 */
object SubscriptionRefreshManager {

    private const val TAG = "fivetimetonew"

    /** 节点列表自动更新间隔（10 分钟） */
    internal const val PROFILE_UPDATE_INTERVAL_MS = 10 * 60 * 1000L

    /** 用户流量/到期刷新间隔（3 分钟） */
    internal const val USER_INFO_REFRESH_INTERVAL_MS = 3 * 60 * 1000L  // 3分钟 = 180秒 = 180000毫秒

    /** API请求超时时间（10秒） */
    private const val REQUEST_TIMEOUT_MS = 10000L

    /**
     * VPN断开回调（当检测到套餐已用完或到期时触发）
     */
    var onNeedDisconnectVpn: (() -> Unit)? = null

    /** 数据更新监听器 */
    internal val dataUpdatedListeners = LinkedHashSet<() -> Unit>()

    /**
     * The set keeps insertion order and ignores a second add of the same lambda instance, so a
     * listener registered twice is stored once.
     */
    fun addOnDataUpdatedListener(listener: () -> Unit) {
        dataUpdatedListeners.add(listener)
    }

    /**
     * Removal matches by instance, so the caller must pass the same lambda object it added; an
     * unknown listener is a no-op.
     */
    fun removeOnDataUpdatedListener(listener: () -> Unit) {
        dataUpdatedListeners.remove(listener)
    }

    @Deprecated("Use addOnDataUpdatedListener/removeOnDataUpdatedListener instead")
    var onDataUpdated: (() -> Unit)? = null

    /**
     * 定时节点配置更新（与用户流量刷新独立运行）。
     * 由主页创建 ProfileOps 后注册。
     */
    var profileUpdateRunner: (suspend (String) -> Unit)? = null

    /** 自动刷新任务 */
    private var refreshJob: Job? = null

    /** 是否已启动 */
    private var isRunning = false

    /** 使用精简日志的触发来源 */
    private val COMPACT_LOG_TRIGGERS = setOf("定时3分钟", "定时1分钟", "定时60s")

    /** 节点更新触发名（与 [runScheduledProfileUpdate] 配合） */
    const val PROFILE_UPDATE_TRIGGER = "定时刷新(10分钟)"

    /** 用户信息定时刷新触发名 */
    const val USER_INFO_SCHEDULED_TRIGGER = "定时3分钟"

    /**
     * 启动自动刷新任务
     */
    fun startAutoRefresh() {
        // Both flags must agree before the call is skipped: if isRunning is still true but the job
        // has completed or been cancelled, the loops are started again.
        if (isRunning && refreshJob?.isActive == true) {
            Log.d(TAG, "定时刷新任务已在运行，不重复启动")
            return
        }
        isRunning = true
        // The scope is created here and not tied to any lifecycle; the two loops are children of
        // refreshJob, so cancelling it in stopAutoRefresh ends both.
        refreshJob = CoroutineScope(Dispatchers.IO).launch {
            // The delay starts only after a refresh returns, so the real period is the refresh
            // time plus 3 minutes; the first refresh runs immediately on start.
            launch {
                while (isActive) {
                    // Failures come back as false instead of exceptions, apart from cancellation,
                    // so one bad refresh does not end this loop.
                    refreshSubscriptionDataFromServer(trigger = USER_INFO_SCHEDULED_TRIGGER)
                    delay(USER_INFO_REFRESH_INTERVAL_MS)
                }
            }
            // This loop delays before acting, so the first profile update happens 10 minutes after
            // start, not at start.
            launch {
                while (isActive) {
                    delay(PROFILE_UPDATE_INTERVAL_MS)
                    // Exceptions from the runner are caught inside runScheduledProfileUpdate, so
                    // this loop keeps going after a failed update.
                    runScheduledProfileUpdate(PROFILE_UPDATE_TRIGGER)
                }
            }
        }
    }

    /**
     * 停止自动刷新任务
     */
    fun stopAutoRefresh() {
        Log.d(TAG, "停止定时刷新任务")
        // Clearing profileUpdateRunner as well means a later startAutoRefresh logs skipped profile
        // updates until a runner is registered again.
        refreshJob?.cancel()
        refreshJob = null
        isRunning = false
        profileUpdateRunner = null
    }

    /**
     * 定时触发节点配置更新（与用户流量刷新独立）
     */
    suspend fun runScheduledProfileUpdate(trigger: String = PROFILE_UPDATE_TRIGGER) {
        // Reading into a local keeps this call on one runner even if the property is cleared while
        // it runs.
        val runner = profileUpdateRunner
        if (runner == null) {
            // Session ids opened here get a "sub_" prefix, unlike the raw ids used by
            // refreshSubscriptionDataFromServer.
            val sessionId = "sub_${SubscriptionUpdateLogger.startSession(trigger)}"
            SubscriptionUpdateLogger.append(
                sessionId = sessionId,
                trigger = trigger,
                step = "1.节点更新",
                detail = "ProfileOps 未就绪（需先进入主页），跳过节点下载"
            )
            SubscriptionUpdateLogger.finishSession(
                sessionId = sessionId,
                trigger = trigger,
                success = false,
                summary = "未进入主页，跳过节点更新"
            )
            return
        }
        // A successful run is not logged here; only the skip and exception paths open sessions in
        // this method.
        try {
            runner(trigger)
        } catch (e: Exception) {
            Log.e(TAG, "❌ 定时节点更新异常: ${e.message}", e)
            val sessionId = "sub_${SubscriptionUpdateLogger.startSession(trigger)}"
            SubscriptionUpdateLogger.append(
                sessionId = sessionId,
                trigger = trigger,
                step = "1.节点更新",
                detail = "异常: ${e.message ?: "未知"}",
                success = false
            )
            SubscriptionUpdateLogger.finishSession(
                sessionId = sessionId,
                trigger = trigger,
                success = false,
                summary = e.message ?: "节点更新异常"
            )
        }
    }

    /**
     * 立即执行一次刷新（不等待定时器）
     * 适用于：手动刷新按钮等场景
     */
    fun refreshNow(trigger: String = "立即刷新") {
        Log.d(TAG, "手动触发立即刷新: $trigger")
        // Fire-and-forget: the scope is new, nothing is returned, and the caller cannot cancel or
        // await the work.
        CoroutineScope(Dispatchers.IO).launch {
            refreshNowTask(trigger)
        }
    }

    /**
     * 从API获取最新数据并更新缓存，并等待刷新结果
     * @return true表示刷新成功，false表示未刷新或刷新失败
     */
    suspend fun refreshNowAndWait(trigger: String = "立即刷新"): Boolean {
        Log.d(TAG, "手动触发立即刷新并等待结果: $trigger")
        // Base URL re-racing stays enabled, and logging is compact only if the trigger is in
        // COMPACT_LOG_TRIGGERS.
        return refreshSubscriptionDataFromServer(trigger = trigger)
    }

    /**
     * 格式化到期时间（Unix时间戳转年月日时分秒）
     */
    internal fun formatExpiredAt(timestamp: Long?): String {
        // The timestamp is in seconds and is multiplied by 1000 for Date; null, zero or negative
        // values all give the fixed long-term label.
        return if (timestamp != null && timestamp > 0) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            sdf.format(Date(timestamp * 1000))
        } else {
            "长期有效"
        }
    }

    /**
     * 格式化流量（字节转GB）
     */
    internal fun formatTraffic(bytes: Long?): String {
        val safeBytes = bytes ?: 0L
        // Uses 1024-based units: 1610612736 bytes gives "1.50GB", null gives "0.00GB"; the default
        // locale may print a comma as the decimal separator.
        val gb = safeBytes / 1024.0 / 1024.0 / 1024.0
        return String.format(Locale.getDefault(), "%.2fGB", gb)
    }

    private fun formatPanelUrl(url: String): String =
        url.replace(Regex("^https?://"), "").trimEnd('/')

    /**
     * 从API获取最新订阅数据并更新缓存
     * 调用两个接口：getSubscribe 和 user/info，合并数据后更新缓存
     *
     * @return true表示刷新成功，false表示未刷新或刷新失败
     */
    internal suspend fun refreshSubscriptionDataFromServer(
        allowBaseUrlRerace: Boolean = true,
        trigger: String = "定时3分钟"
    ): Boolean {
        val sessionId = SubscriptionUpdateLogger.startSession(trigger)
        // The scheduled 3-minute trigger is in the compact set, so timed runs log only the summary
        // and failure steps, while other triggers log the numbered steps.
        val compact = COMPACT_LOG_TRIGGERS.contains(trigger)
        try {
            Log.d(TAG, "🔷 开始从服务器刷新订阅数据...")

            // Endpoint paths are appended directly, so the stored baseURL has to end with a slash
            // for "user/getSubscribe" to form a valid path.
            val baseUrl = PreferenceManager.baseURL
            if (baseUrl.isEmpty()) {
                Log.d(TAG, "⚠️  baseURL为空，跳过刷新")
                logStep(sessionId, trigger, "用户信息", "baseURL 为空，跳过刷新", success = false)
                finish(sessionId, trigger, false, "baseURL 为空")
                return false
            }
            if (!compact) {
                logStep(sessionId, trigger, "1.baseURL", "拉取面板: ${formatPanelUrl(baseUrl)}")
            }

            // The token is sent unchanged as the Authorization header value on both requests.
            val authToken = PreferenceManager.loginauthData
            if (authToken.isEmpty()) {
                Log.d(TAG, "⚠️  认证令牌为空，跳过刷新")
                logStep(sessionId, trigger, "用户信息", "未登录，跳过刷新", success = false)
                finish(sessionId, trigger, false, "未登录")
                return false
            }

            val gson = Gson()

            var subscribeData: SubscribeData? = null
            var userInfoData: SubscribeData? = null
            var userInfoRaw: UserInfoData? = null

            // The holder's element stays null unless a failure reason is recorded, which is what
            // the later checks test.
            val subscribeFailReason = Ref.ObjectRef<String?>()

            Log.d(TAG, "🔷 调用接口1: getSubscribe()")
            val subscribeUrl = "${baseUrl}user/getSubscribe"
            try {
                // Each request has its own 10-second limit; the inner catch turns HTTP, JSON and
                // parse errors into a reason instead of letting them escape.
                withTimeout(REQUEST_TIMEOUT_MS) {
                    try {
                        val body = PreferenceManager.httpGetWithDiagnostics(
                            subscribeUrl,
                            tag = "getSubscribe",
                            mapOf("Authorization" to authToken)
                        )
                        val j = JSONObject(body)
                        // A missing "code" field throws from getInt and lands in the inner catch;
                        // a non-200 code without "message" records e.g. "code=403".
                        if (j.getInt("code") == 200) {
                            subscribeData = gson.fromJson(j.getJSONObject("data").toString(), SubscribeData::class.java)
                        } else {
                            val msg = j.optString("message", "code=${j.getInt("code")}")
                            subscribeFailReason.element = msg
                            Log.d(TAG, "⚠️  getSubscribe() 返回错误: $msg")
                        }
                    } catch (e: Exception) {
                        subscribeFailReason.element = e.message ?: "请求失败"
                        Log.d(TAG, "⚠️  getSubscribe() 失败: ${e.message}")
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Log.d(TAG, "⚠️  getSubscribe() 请求超时")
                subscribeFailReason.element = "超时"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.d(TAG, "⚠️  getSubscribe() 请求异常: ${e.message}")
                subscribeFailReason.element = e.message ?: "异常"
            }
            if (subscribeData == null && subscribeFailReason.element != null && !compact) {
                logStep(sessionId, trigger, "2.getSubscribe", "失败 | ${subscribeFailReason.element}", false)
            }
            // The compact failure step logs the full base URL instead of the formatted one used
            // elsewhere.
            if (subscribeData == null && subscribeFailReason.element != null && compact) {
                logStep(
                    sessionId, trigger, "baseURL失效",
                    "getSubscribe 失败 · ${subscribeFailReason.element} · 面板=$baseUrl",
                    false
                )
            }

            // 调用接口2：user/info
            val userInfoFailReason = Ref.ObjectRef<String?>()
            Log.d(TAG, "🔷 调用接口2: user/info")
            val userInfoUrl = "${baseUrl}user/info"
            try {
                withTimeout(REQUEST_TIMEOUT_MS) {
                    try {
                        val body = PreferenceManager.httpGetWithDiagnostics(
                            userInfoUrl,
                            tag = "user/info",
                            mapOf("Authorization" to authToken)
                        )
                        val j = JSONObject(body)
                        if (j.getInt("code") == 200) {
                            val dataJson = j.getJSONObject("data").toString()
                            userInfoRaw = gson.fromJson(dataJson, UserInfoData::class.java)
                            // The same data JSON is parsed twice: as UserInfoData for the nickname
                            // and as SubscribeData for expiry and quota.
                            userInfoData = gson.fromJson(dataJson, SubscribeData::class.java)
                        } else {
                            val msg = j.optString("message", "code=${j.getInt("code")}")
                            userInfoFailReason.element = msg
                            Log.d(TAG, "⚠️  user/info 返回错误: $msg")
                        }
                    } catch (e: Exception) {
                        userInfoFailReason.element = e.message ?: "请求失败"
                        Log.d(TAG, "⚠️  user/info 失败: ${e.message}")
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Log.d(TAG, "⚠️  user/info 请求超时")
                userInfoFailReason.element = "超时"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.d(TAG, "⚠️  user/info 请求异常: ${e.message}")
                userInfoFailReason.element = e.message ?: "异常"
            }
            if (userInfoData == null && userInfoFailReason.element != null && !compact) {
                logStep(sessionId, trigger, "3.user/info", "失败 | ${userInfoFailReason.element}", false)
            }
            if (userInfoData == null && userInfoFailReason.element != null && compact) {
                logStep(
                    sessionId, trigger, "baseURL失效",
                    "user/info 失败 · ${userInfoFailReason.element} · 面板=$baseUrl",
                    false
                )
            }

            // 合并数据：优先使用 getSubscribe 的数据，补充 user/info 的流量和到期时间
            Log.d(TAG, "🔷 开始合并数据...")
            // Both calls must succeed to merge; if either fails, nothing is cached and the
            // recovery path below runs.
            val mergedData = if (subscribeData != null && userInfoData != null) {
                // Plan and the u/d counters come from getSubscribe, while expired_at and
                // transfer_enable are always taken from user/info, even when they are null there.
                val merged = subscribeData!!.copy(
                    expired_at = userInfoData!!.expired_at,
                    transfer_enable = userInfoData!!.transfer_enable
                )
                Log.d(TAG, "🔷 合并后的数据: plan=${merged.plan?.name}, " +
                        "expired_at=${merged.expired_at}, " +
                        "transfer_enable=${merged.transfer_enable}, " +
                        "u+d=${merged.u + merged.d}")

                val nowMs = System.currentTimeMillis()
                // A null expiry becomes 0, which the expiry check below treats as never expiring.
                val expiredMs = (merged.expired_at ?: 0L) * 1000L
                val usedBytes = merged.u + merged.d
                val totalBytes = merged.transfer_enable ?: 0L
                val summary = buildString {
                    append("面板=${formatPanelUrl(baseUrl)}")
                    append(" | 套餐=${merged.plan?.name ?: "-"}")
                    append(" | 到期=${formatExpiredAt(merged.expired_at)}")
                    append(" | 流量=${formatTraffic(usedBytes)}/${formatTraffic(totalBytes)}")
                    userInfoRaw?.nickname?.takeIf { it.isNotBlank() }?.let {
                        append(" | 昵称=$it")
                    }
                }
                if (compact) {
                    logStep(sessionId, trigger, "用户信息", summary, true)
                } else {
                    logStep(sessionId, trigger, "4.合并缓存", summary, true)
                }

                // 检测套餐是否已用完或到期
                val isExpired = (expiredMs > 0) && (nowMs > expiredMs)
                // A null or zero quota never counts as used up; with a 10737418240-byte quota, u+d
                // of exactly 10737418240 already counts as used up.
                val isTrafficFully = (totalBytes > 0) && (usedBytes >= totalBytes)

                if (isExpired || isTrafficFully) {
                    Log.d(TAG, "⚠️ 检测到套餐到期或流量用完，触发断开VPN回调 (isExpired=$isExpired, isTrafficUsedUp=$isTrafficFully)")
                    // The callback runs on the main thread, and the refresh continues to cache and
                    // notify afterwards.
                    withContext(Dispatchers.Main) {
                        notifyVpnDisconnect()
                    }
                }

                merged
            } else {
                // 接口不可达，尝试通过 baseURL 竞速恢复
                if (!compact) {
                    val fallbackSummary = buildString {
                        append("面板 API 不可用 · 面板=$baseUrl")
                        subscribeFailReason.element?.let { append(" · getSubscribe=$it") }
                        userInfoFailReason.element?.let { append(" · user/info=$it") }
                    }
                    logStep(sessionId, trigger, "baseURL失效", fallbackSummary, false)
                }
                val baseUrlLog = RefreshStepLogger(sessionId, trigger)
                // The retry passes false here, so a refresh races for a new base URL at most once.
                val urlSwitched = if (allowBaseUrlRerace) {
                    ConfigBaseUrlRacer.recoverFailedBaseUrl(baseUrlLog)
                } else {
                    false
                }
                if (urlSwitched) {
                    Log.d(TAG, "🔷 baseURL 不可用，入口全量竞速后重试套餐接口...")
                    logStep(
                        sessionId, trigger, "baseURL恢复",
                        "入口全量竞速完成 · 新面板=${PreferenceManager.baseURL} · 重试 getSubscribe/user/info",
                        true
                    )
                    // The retry opens its own logger session and its result is returned as this
                    // call's result.
                    return refreshSubscriptionDataFromServer(trigger = trigger, allowBaseUrlRerace = false)
                }
                logStep(
                    sessionId, trigger, "baseURL失效",
                    "入口全量竞速后仍无法访问面板，保持原缓存",
                    false
                )
                finish(sessionId, trigger, false, "baseURL 失效，用户信息未更新")
                Log.d(TAG, "⚠️  套餐接口失败且 baseURL 竞速未恢复，保持原缓存")
                return false
            }

            // 在后台线程缓存合并后的完整订阅数据
            withContext(Dispatchers.Default) {
                // userInfoRaw is set whenever this point is reached, because it is parsed just
                // before userInfoData in the same branch.
                cacheMergedData(mergedData, gson, Ref.ObjectRef<UserInfoData?>().apply { element = userInfoRaw })
            }

            // 切换到主线程执行UI回调，通知所有监听器
            withContext(Dispatchers.Main) {
                // Listeners are notified only after caching has finished, so they read the new
                // cache.
                notifyDataUpdated()
            }

            Log.d(TAG, "✅ 订阅数据刷新成功")
            finish(
                sessionId, trigger, true,
                "用户信息已更新 · 面板=${formatPanelUrl(baseUrl)}"
            )
            return true

        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation from stopAutoRefresh or a caller's scope from being
            // turned into a logged failure.
            throw e
        } catch (e: Exception) {
            // Any other failure, including one from caching, ends the session as failed and
            // returns false instead of propagating; a cancelled refresh propagates.
            Log.e(TAG, "❌ 刷新订阅数据异常: ${e.message}", e)
            SubscriptionUpdateLogger.append(
                sessionId, trigger, "用户信息",
                "异常: ${e.message ?: "未知"}",
                success = false
            )
            finish(sessionId, trigger, false, e.message ?: "异常")
            return false
        }
    }

    /**
     * A null success records a neutral step that is neither success nor failure.
     */
    internal fun logStep(
        sessionId: String,
        trigger: String,
        step: String,
        detail: String,
        success: Boolean? = null
    ) {
        SubscriptionUpdateLogger.append(sessionId, trigger, step, detail, success)
    }

    private fun finish(sessionId: String, trigger: String, success: Boolean, summary: String) {
        SubscriptionUpdateLogger.finishSession(sessionId, trigger, success, summary)
    }
}
