/*
 * Chooses the member order that queryGroup returns.
 */
package com.github.kr328.clash.core.model

/** Order of a group's proxies: as in the profile, by name, or by last delay. */
enum class ProxySort {
    Default, Title, Delay
}
