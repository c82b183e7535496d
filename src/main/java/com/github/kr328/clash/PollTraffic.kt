/*
 * Polls traffic through design.fetchTraffic once per second until the calling coroutine scope is
 * cancelled.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.pollTraffic(activity: MainActivity, design: MainDesign) {
    while (isActive) {
        try {
            with(activity) { design.fetchTraffic() }
        } catch (e: Exception) {
            println("[DEBUG LAUNCHER ERROR] fetchTraffic异常: ${e.message}")
            e.printStackTrace()
        }
        kotlinx.coroutines.delay(1000)
    }
}
