/*
 * One core log line with its level and time, as delivered by readLogs and subscribeLogs.
 */
package com.github.kr328.clash.core.model

import java.util.Date

data class LogMessage(
    val level: Level,
    val message: String,
    val time: Date,
) {
    enum class Level {
        Debug, Info, Warning, Error
    }
}
