/*
 * Logs every profile the manager returns, then deletes all of them, the first included, but only
 * when more than one exists.
 */
package com.github.kr328.clash

import com.github.kr328.clash.service.remote.IProfileManager

private suspend fun IProfileManager.deleteExtraProfiles() {
    val profiles = queryAll()
    println(profiles)
    if (profiles.isNotEmpty() && profiles.size > 1) {
        profiles.forEach { profile -> delete(profile.uuid) }
    }
}
