/*
 * Runs on MainActivity after sign-in. It waits for the shared subscription refresh, copies
 * APIGlobalObject.subData to the activity and the design, and records any non-blank subscribe URL
 * in preferences. It then gets nodes in one of two ways. With no plan or with the quota used up,
 * it runs the subscribe check inside the profile manager and then shows completion. Otherwise it
 * updates the active profile from the subscribe URL through subscriptionProfileOps.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.network.SubscriptionRefreshManager
import com.github.kr328.clash.subscription.SubscriptionProfileUpdater
import com.github.kr328.clash.util.withProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes the subscription, stores it on the activity, then either reloads the remote profile or
 * updates the active one.
 */
suspend fun MainActivity.performSubscribe(design: MainDesign) {
    // A failed refresh is only logged; the steps below keep working with whatever
    // APIGlobalObject.subData already holds.
    val refreshed = SubscriptionRefreshManager.refreshNowAndWait()
    withContext(Dispatchers.Main) {
        updateRefreshStatus()
    }
    if (!refreshed) {
        println("performSubscribe: 统一订阅刷新失败，保留现有缓存，继续尝试更新节点")
    }
    val mergedSubData = APIGlobalObject.subData
    println(" performSubscribe merged : " + mergedSubData)
    subData = mergedSubData
    mergedSubData?.subscribe_url?.takeIf { it.isNotBlank() }?.let { url ->
        PreferenceManager.latestSubscribeUrl = url
        // A newly recorded URL is marked as not yet synced for this login.
        PreferenceManager.latestSubscribeUrlSyncedThisLogin = false
        println("登录后记录服务器最新订阅地址：" + url)
    }
    withContext(Dispatchers.Main) { updateDesignSubscriptionData(design) }

    // Missing data or plan counts as plan 0, which takes the remote-profile branch.
    val planId = mergedSubData?.plan_id ?: 0

    // Traffic used beyond a positive quota counts as expired
    val isExpired = (mergedSubData?.u ?: 0L) + (mergedSubData?.d ?: 0L) > (mergedSubData?.transfer_enable ?: 0L) &&
            (mergedSubData?.transfer_enable ?: 0L) > 0L

    // Example: u=6, d=5, transfer_enable=10 gives 11 > 10, so expired; transfer_enable=0 never
    // counts as expired.
    if (planId == 0 || isExpired) {
        withProfile {

            startClashSubscribeCheck(this@performSubscribe, design)

        }
        withContext(Dispatchers.Main) {
            showSubscribeComplete()
        }
    } else {

        // This call runs on the caller's dispatcher, unlike the UI steps above, which switch to
        // Main. A null URL is passed through as it is.
        SubscriptionProfileUpdater.updateActiveProfile(
            "登录后拉取订阅",
            mergedSubData?.subscribe_url,
            subscriptionProfileOps
        )

    }

}
