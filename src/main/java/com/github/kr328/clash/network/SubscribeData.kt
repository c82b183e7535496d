/*
 * Gson models for the subscription reply. u and d are non-null and default to 0, while the other
 * fields stay null when absent.
 */
package com.github.kr328.clash.network

/** user/getSubscribe 的 data（user/info 的 data 也按此解析以取到期与流量）。expired_at 为秒。 */
data class SubscribeData(
    val plan_id: Int? = null,
    val plan: SubscribePlan? = null,
    val token: String? = null,
    val uuid: String? = null,
    val email: String? = null,
    val u: Long = 0L,
    val d: Long = 0L,
    val transfer_enable: Long? = null,
    val expired_at: Long? = null,
    val subscribe_url: String? = null,
    val apiUrl: String? = null,
    val freeRemindDays: Int? = null,
    val app_download_url: String? = null,
)

data class SubscribePlan(
    val id: Int? = null,
    val name: String? = null,
)

/**
 * Wraps SubscribeData with the panel's code and message.
 */
data class SubscribeResponse(
    val code: Int? = null,
    val message: String? = null,
    val data: SubscribeData? = null,
)
