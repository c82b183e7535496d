/*
 * Immutable display data for one log session card, tagged by its kind.
 */
package com.github.kr328.clash.design.util

data class LogSessionCard(
    val sessionId: String,
    val kind: LogSessionKind,
    val timeText: String,
    val trigger: String,
    val success: Boolean?,
    val displayText: CharSequence,
)
