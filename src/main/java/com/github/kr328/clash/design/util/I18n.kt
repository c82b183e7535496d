/*
 * Formats values for display: byte counts with binary units, dates following the device's 12 or 24
 * hour setting, fixed labels for profile types and fetch actions, and a permille to percent
 * conversion. Each helper is a standalone extension with no shared state.
 */
package com.github.kr328.clash.design.util

import android.content.Context
import android.text.format.DateFormat
import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.service.model.Profile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val BYTE_UNITS = arrayOf("B", "KB", "MB", "GB", "TB", "PB")

fun Long.toBytesString(): String {
    var value = toDouble()
    var unit = 0
    // Divides by 1024 until the value is under 1024 or the unit reaches PB; for example, 1536
    // stops after one step as 1.5, printed as "1.50 KB", and values beyond the PB range keep
    // counting up in PB.
    while (value >= 1024 && unit < BYTE_UNITS.lastIndex) {
        value /= 1024
        unit++
    }
    // Below 1024 the raw Long is printed without decimals, e.g. "512 B"; negative counts never
    // enter the loop and land here too.
    if (unit == 0) {
        return "$this B"
    }
    // Locale.ROOT keeps the decimal point a dot whatever the device locale.
    return String.format(Locale.ROOT, "%.2f %s", value, BYTE_UNITS[unit])
}

fun Date.format(context: Context, includeDate: Boolean, includeTime: Boolean): String {
    // The 12-hour form adds the AM/PM marker and uses 01 to 12 for the hour.
    val time = if (DateFormat.is24HourFormat(context)) "HH:mm:ss" else "hh:mm:ss a"
    // The flags choose which parts are used and join them with a space, so with both set the
    // pattern is date, then time.
    val pattern = listOfNotNull(
        "yyyy-MM-dd".takeIf { includeDate },
        time.takeIf { includeTime },
    ).joinToString(" ")
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}

fun Long.toDateStr(): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(this))
}

fun Profile.Type.toString(context: Context): String {
    return when (this) {
        Profile.Type.File -> "文件"
        Profile.Type.Url -> "URL"
    }
}

fun FetchStatus.Action.toString(context: Context): String {
    return when (this) {
        FetchStatus.Action.FetchConfiguration -> "正在下载配置"
        FetchStatus.Action.FetchProviders -> "正在下载资源"
        FetchStatus.Action.Verifying -> "正在验证配置"
    }
}

// Takes a share in thousandths and gives a percentage for a ProgressBar of the default max 100.
fun Long.toProgress(): Int {
    // Integer division drops the last digit, so 455 becomes 45; negatives clamp to 0 and anything
    // from 1000 up gives 100.
    return (this / 10).coerceIn(0, 100).toInt()
}
