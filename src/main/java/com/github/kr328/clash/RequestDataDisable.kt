package com.github.kr328.clash

/**
 * Does nothing if design is null; otherwise calls requestdataDisible on it.
 */
suspend fun requestDataDisable(activity: ProfileActivity) {
    activity.design?.requestdataDisible()
}
