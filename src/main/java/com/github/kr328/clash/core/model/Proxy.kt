/*
 * Holds one proxy's endpoint and last measured delay, as listed inside a ProxyGroup.
 */
package com.github.kr328.clash.core.model

/** One proxy of a group. [delay] is the last test in ms: 0 untested, [TIMEOUT] unreachable. */
data class Proxy(
    val name: String,
    val type: String,
    val server: String,
    val port: Int,
    val delay: Int,
) {
    companion object {
        const val TIMEOUT = 0xFFFF
    }
}
