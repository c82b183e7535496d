/*
 * Updates the active profile through SubscriptionProfileUpdater, passing the trigger label and the
 * activity's subscriptionProfileOps.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.subscription.SubscriptionProfileUpdater

suspend fun MainActivity.updateSubscriptionProfile(trigger: String) {
    // Uses the subscribe URL from APIGlobalObject.subData and falls back to
    // PreferenceManager.latestSubscribeUrl when subData or its URL is null.
    val overrideUrl = APIGlobalObject.subData?.subscribe_url ?: PreferenceManager.latestSubscribeUrl
    SubscriptionProfileUpdater.updateActiveProfile(
        trigger = trigger,
        preferredRawSubscribeUrl = overrideUrl,
        ops = subscriptionProfileOps
    )
}
