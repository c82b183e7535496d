/*
 * The kinds of logged session that a LogSessionCard can carry.
 */
package com.github.kr328.clash.design.util

enum class LogSessionKind {
    SUBSCRIPTION,
    USER_INFO,
    VERSION_CHECK,
}
