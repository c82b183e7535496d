/*
 * Turns a configured panel address into the form Retrofit's baseUrl accepts, failing fast with
 * IllegalArgumentException on blank input.
 */
package com.github.kr328.clash.network

/** 补全协议（缺省 https://）并保证以 `/` 结尾，使其可作 Retrofit baseUrl。 */
fun normalizeRetrofitBaseUrl(url: String): String {
    val trimmed = url.trim()
    require(trimmed.isNotEmpty()) { "baseURL 为空" }
    val absolute = if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) trimmed else "https://$trimmed"
    return if (absolute.endsWith("/")) absolute else "$absolute/"
}
