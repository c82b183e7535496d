package com.github.kr328.clash.util

import android.content.Context
import com.github.kr328.clash.core.model.LogMessage
import java.io.File
import java.util.Date

/** Where the live-log screen saves its sessions, one file each. */
val Context.logsDir: File
    get() = File(filesDir, "logs")

/** One message a line: the time in ms, the level, then the text. */
fun LogMessage.toLogLine(): String = "${time.time} $level $message\n"

fun String.toLogMessage(): LogMessage {
    val (time, level, message) = split(" ", limit = 3)
    return LogMessage(LogMessage.Level.valueOf(level), message, Date(time.toLong()))
}
