/*
 * Creates a URL-type profile named after the subscription plan, sets its name and source URL with
 * patch, and returns the new profile's UUID for the later commit.
 */
package com.github.kr328.clash

import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IProfileManager
import java.util.UUID

internal suspend fun IProfileManager.createProfileUuid(
    activity: MainActivity,
    newUrl: String
): UUID {
    val type = Profile.Type.Url
    // Falls back to "VPN" when subData, its plan or the plan name is null.
    val name = activity.subData?.plan?.name ?: "VPN"
    val createLog = "[首次登录-步骤1] 创建新profile | name=$name | type=$type"
    println(createLog)
    System.out.println(createLog)

    val uuid = create(type, name)
    val pendingLog = "[首次登录-步骤2] 写入pending | uuid=$uuid | name=$name | source=$newUrl"
    println(pendingLog)
    System.out.println(pendingLog)

    patch(uuid, name, newUrl, 0L)
    return uuid
}
