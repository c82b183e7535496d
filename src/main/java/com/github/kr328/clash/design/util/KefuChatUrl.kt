/*
 * Builds the chat page address for a visitor. It checks the configured base address, takes its
 * origin for the avatar image path, and copies the base's own query parameters except visitor_id,
 * visitor_name and avator. It then appends those three with the caller's values. Null comes back
 * when the base is blank, fails to parse, or lacks a scheme or host.
 */
package com.github.kr328.clash.design.util

import android.net.Uri
import android.util.Log

/**
 * 在后台传的 kefu 地址上拼接 visitor_id / visitor_name / avator，其余原有 query 参数保留。
 */
object KefuChatUrl {
    private const val TAG = "LoginKefu"

    private val OVERRIDE_KEYS = setOf("visitor_id", "visitor_name", "avator")

    /**
     * @param avatarPngIndex 0..20，对应 `/static/images/user/{0}.png`
     */
    fun buildLoadUrl(
        kefuBaseUrl: String,
        visitorId: String,
        visitorDisplayName: String,
        avatarPngIndex: Int,
    ): String? {
        val base = kefuBaseUrl.trim().trimEnd()
        if (base.isEmpty()) return null
        val uri = runCatching { Uri.parse(base) }.getOrElse {
            Log.w(TAG, "buildLoadUrl: parse fail $base")
            return null
        }
        if (uri.scheme.isNullOrBlank() || uri.host.isNullOrBlank()) return null

        // Out-of-range indices are clamped, so 25 gives 20.png and -3 gives 0.png.
        val safeIdx = avatarPngIndex.coerceIn(0, 20)
        val origin = originOf(uri)
        if (origin.isEmpty()) return null
        val avatarUrl = "$origin/static/images/user/$safeIdx.png"

        // The query is rebuilt so that a base already carrying an override key ends up with only
        // the new value, while other repeated keys keep all their values in order.
        val builder = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) {
            if (name in OVERRIDE_KEYS) continue
            for (value in uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value)
            }
        }
        builder.appendQueryParameter("visitor_id", visitorId)
        builder.appendQueryParameter("visitor_name", visitorDisplayName)
        builder.appendQueryParameter("avator", avatarUrl)

        Log.d(TAG, "buildLoadUrl OK: avatarParam=$avatarUrl")
        return builder.build().toString()
    }

    private fun originOf(uri: android.net.Uri): String {
        val scheme = uri.scheme ?: "https"
        val host = uri.host ?: return ""
        val port = uri.port
        val defaultPort = when {
            scheme.equals("https", ignoreCase = true) -> 443
            scheme.equals("http", ignoreCase = true) -> 80
            else -> -1
        }
        val ps = if (port == -1 || (defaultPort != -1 && port == defaultPort)) "" else ":$port"
        return "$scheme://$host$ps"
    }
}
