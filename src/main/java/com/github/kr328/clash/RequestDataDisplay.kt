/*
 * Lets code outside ProfileActivity ask its design to show data.
 */
package com.github.kr328.clash

/**
 * Does nothing if design is null; otherwise calls requestDataDisplay on it.
 */
suspend fun requestDataDisplay(activity: ProfileActivity) {
    activity.design?.requestDataDisplay()
}
