/*
 * Turns a millisecond span into a coarse relative label, truncating to whole minutes, hours or
 * days; e.g. 150 minutes gives 2 hours.
 */
package com.github.kr328.clash.design.util

import android.content.Context
import java.util.concurrent.TimeUnit

fun Long.elapsedIntervalString(context: Context): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    return when {
        minutes < 1 -> "刚刚"
        minutes < 60 -> "$minutes 分钟前"
        minutes < 60 * 24 -> "${minutes / 60} 小时前"
        else -> "${minutes / (60 * 24)} 天前"
    }
}
