package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.util.withProfile
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.startClashLaunch(
    activity: MainActivity,
    newULR: String,
    design: MainDesign
) {
    // 步骤3：下载配置文件（使用已拼接的URL）
    val stepLog40 = "[首次登录-步骤0.5] 进入launch协程"
    println(stepLog40)
    System.out.println(stepLog40)
    // The profile has to exist first, because the download step works on this uuid.
    val uuid = withProfile {
        createProfileUuid(activity, newULR = newULR)
    }

    val stepLog43 = "[首次登录-步骤3] ===【开始下载配置文件】=== uuid=$uuid"
    println(stepLog43)
    System.out.println(stepLog43)
    // This launch scope is passed down so status updates from commit run inside it.
    activity.withProcessing { updateStatus ->
        downloadProfile(uuid, design, this@startClashLaunch, activity, updateStatus)
    }
}
