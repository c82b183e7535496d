/*
 * Returns proxy group names, passing the activity's proxyExcludeNotSelectable setting through.
 */
package com.github.kr328.clash

import com.github.kr328.clash.service.remote.IClashManager

suspend fun IClashManager.queryProxyNames(activity: MainActivity): List<String> = queryProxyGroupNames(activity.uiStore.proxyExcludeNotSelectable)
