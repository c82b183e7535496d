/*
 * Starts an immediate server refresh, passing the trigger label through.
 */
package com.github.kr328.clash.design.network

internal suspend fun refreshNowTask(trigger: String) {
    SubscriptionRefreshManager.refreshSubscriptionDataFromServer(trigger = trigger)
}
