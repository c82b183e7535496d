/*
 * Callback that stops the Clash service and logs a debug message, but only while the activity's
 * clashRunning flag is true.
 */
package com.github.kr328.clash

import android.util.Log

import com.github.kr328.clash.util.stopClashService

class StopClashOnExpiry(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        if (activity.clashRunning) {
            Log.d("MainActivity", "⚠️ fivetimetonew检测到套餐到期或流量用完，正在断开VPN...")
            stopClashService(activity)
        }
    }
}
