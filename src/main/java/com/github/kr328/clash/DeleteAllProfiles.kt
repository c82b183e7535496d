package com.github.kr328.clash

import com.github.kr328.clash.service.remote.IProfileManager

/**
 * Deletes every profile from queryAll, logging each after its delete; an empty list or a single
 * profile deletes nothing.
 */
suspend fun IProfileManager.deleteAllProfiles() {
    val allProfiles = queryAll()
    println(allProfiles)
    // Nothing is deleted unless there are at least two profiles; then every one is deleted.
    if (allProfiles.size <= 1) return
    if (allProfiles.isNotEmpty()) {
        val iterator = allProfiles.iterator()
        if (iterator.hasNext()) {
            var item = iterator.next()
            delete(item.uuid)
            while (true) {
                println("Deleted ${item.uuid} ${item.name}: ${item.source}")
                if (!iterator.hasNext()) {
                    break
                }
                item = iterator.next()
                delete(item.uuid)
            }
        }
    }
}
