package com.github.kr328.clash.design.util

/**
 * One row in the subscription update log.
 * [sessionId] ties rows for one logical update run.
 * [success] is optional and defaults to null.
 */
data class SubscriptionUpdateLogEntry(
    val timestampMs: Long,
    val sessionId: String,
    val trigger: String,
    val step: String,
    val detail: String,
    val success: Boolean? = null,
)
