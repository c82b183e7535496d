/*
 * Marks a downloaded profile as active: logs the step, calls activeProfile, then passes the given
 * fetchStatus to updateStatus.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.model.FetchStatus
import java.util.UUID

suspend fun MainActivity.onProfileFetched(
    uuid: UUID,
    updateStatus: suspend (FetchStatus) -> Unit,
    fetchStatus:FetchStatus,

) {
    println("[首次登录-步骤4] ===【配置文件下载完成】=== uuid=$uuid")
    System.out.println("[首次登录-步骤4] ===【配置文件下载完成】=== uuid=$uuid")
    activeProfile()
    println("[首次登录-步骤5] ===【设置为活跃profile】=== uuid=$uuid")
    System.out.println("[首次登录-步骤5] ===【设置为活跃profile】=== uuid=$uuid")
    // The status is reported only after activeProfile has returned.
    updateStatus(fetchStatus)
}
