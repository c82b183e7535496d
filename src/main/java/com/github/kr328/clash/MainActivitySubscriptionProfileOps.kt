/*
 * Implements the subscription profile operations by running each one inside a withProfile block,
 * whose receiver supplies the profile calls used here.
 */
package com.github.kr328.clash

import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.subscription.SubscriptionProfileOps
import com.github.kr328.clash.util.withProfile
import java.util.UUID

/** [SubscriptionProfileOps] that runs each operation through [withProfile]. */
class MainActivitySubscriptionProfileOps : SubscriptionProfileOps {
  override suspend fun queryActive(): Profile? = withProfile { queryActive() }

  override suspend fun patchCommitUpdate(
    uuid: UUID,
    name: String,
    source: String,
    interval: Long,
  ) {
    withProfile {
      // The profile is patched, then committed with a null second argument, then updated, in that
      // order.
      patch(uuid, name, source, interval)
      commit(uuid, null)
      update(uuid)
    }
  }

  override suspend fun releasePending(uuid: UUID) {
    withProfile { release(uuid) }
  }

  override suspend fun createEmptyProfile(name: String): UUID {
    return withProfile {
      // Every profile created here is of the Url type, and its UUID is returned.
      create(com.github.kr328.clash.service.model.Profile.Type.Url, name)
    }
  }

  override suspend fun setActive(uuid: UUID) {
    withProfile {
      // If no profile matches the UUID, nothing is activated and no error is raised.
      queryByUUID(uuid)?.let { setActive(it) }
    }
  }
}
