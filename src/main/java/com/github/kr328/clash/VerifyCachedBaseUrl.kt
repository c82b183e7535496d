package com.github.kr328.clash

import com.github.kr328.clash.subscription.SubscriptionProfileUpdater

/**
 * Check the cached subscription base URL after login.
 */
suspend fun verifyCachedBaseUrl() = SubscriptionProfileUpdater.verifyCachedBaseUrlAfterLogin()
