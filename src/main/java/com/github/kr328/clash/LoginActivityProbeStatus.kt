/*
 * Reports the probe result on the login screen and must run on the main thread. A non-null winner
 * sets the success text and state, and null sets the failure ones. In both cases the feedback FAB
 * visibility is then synced.
 */
package com.github.kr328.clash

import com.github.kr328.clash.network.SourceProbeResult

/**
 * 根据最终选中的线路更新探测状态区并同步反馈 FAB 锁态（须在主线程）
 */
fun updateProbeStatusAndFab(activity: LoginActivity, winner: SourceProbeResult?) {
    if (winner != null) {
        activity.updateProbeStatus(
            "服务器探测成功",
            LoginActivity.PROBE_STATE_SUCCESS
        )
    } else {
        activity.updateProbeStatus(
            "服务器探测失败",
            LoginActivity.PROBE_STATE_FAILED
        )
    }
    activity.syncLoginKefuFabVisibility()
}
