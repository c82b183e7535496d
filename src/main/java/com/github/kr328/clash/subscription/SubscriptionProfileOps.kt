/*
 * Defines suspending profile operations for a subscription flow, where profiles are keyed by UUID
 * and the UUID returned on creation is the key the other calls accept.
 */
package com.github.kr328.clash.subscription

import com.github.kr328.clash.service.model.Profile
import java.util.UUID

interface SubscriptionProfileOps {
    suspend fun queryActive(): Profile?

    suspend fun setActive(uuid: UUID)

    suspend fun createEmptyProfile(name: String): UUID

    suspend fun patchCommitUpdate(uuid: UUID, name: String, source: String, interval: Long)

    suspend fun releasePending(uuid: UUID)
}
