/*
 * One group as returned by queryGroup; patchSelector changes which member now names.
 */
package com.github.kr328.clash.core.model

/** A proxy group with its members and the member now in use ([now]). */
data class ProxyGroup(
    val name: String,
    val type: Type,
    val proxies: List<Proxy>,
    val now: String,
) {
    enum class Type {
        Select, URLTest
    }
}
