package com.github.kr328.clash

import com.github.kr328.clash.service.remote.IProfileManager

suspend fun IProfileManager.deleteAllProfiles() {
    val profiles = queryAll()
    if (profiles.isEmpty()) return
    // Nothing is deleted unless there are at least two profiles; then every one is deleted.
    if (profiles.size <= 1) {
        return
    }
    for (profile in profiles) {
        delete(profile.uuid)
    }
}
