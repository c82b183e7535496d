/*
 * Runs the first-login flow in two profile manager sessions: the first creates the profile for
 * newUrl, and the second commits it under activity.withProcessing, which supplies the status
 * callback.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.util.withProfile
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.startClashLaunch(
    activity: MainActivity,
    newUrl: String,
    design: MainDesign
) {
    // 步骤3：下载配置文件（使用已拼接的URL）
    val enterLog = "[首次登录-步骤0.5] 进入launch协程"
    println(enterLog)
    System.out.println(enterLog)
    val uuid = withProfile {
        createProfileUuid(activity, newUrl = newUrl)
    }

    val downloadLog = "[首次登录-步骤3] ===【开始下载配置文件】=== uuid=$uuid"
    println(downloadLog)
    System.out.println(downloadLog)
    // The calling scope is passed down, so the coroutines commitProfile starts for fetch callbacks
    // run in it.
    activity.withProcessing { updateStatus ->
        downloadProfile(uuid, design, this@startClashLaunch, activity, updateStatus)
    }
}
