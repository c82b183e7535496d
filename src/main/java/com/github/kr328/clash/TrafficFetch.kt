/*
 * Calls the design's fetchTraffic and catches any Exception, printing its message and stack trace
 * instead of passing it on.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign

/** 流量调试日志辅助 */
suspend fun MainActivity.fetchTrafficSafely(design: MainDesign) {
    try {
        design.fetchTraffic()
    } catch (e: Exception) {
        println("[DEBUG ERROR] fetchTraffic exception: ${e.message}")
        e.printStackTrace()
    }
}
