package com.github.kr328.clash.service.remote

import com.github.kr328.clash.service.model.Profile
import java.util.UUID

/** The profile store of the service side; [IProfileManagerDelegate] serves it as a binder. */
interface IProfileManager {
    /** A new profile with only a pending copy; [source] is usually set later by [patch]. */
    suspend fun create(type: Profile.Type, name: String, source: String = ""): UUID
    suspend fun clone(uuid: UUID): UUID
    /** Fetches and verifies the pending copy, then imports it; throws with the reason on failure. */
    suspend fun commit(uuid: UUID, callback: IFetchObserver?)
    suspend fun release(uuid: UUID)
    suspend fun delete(uuid: UUID)
    suspend fun patch(uuid: UUID, name: String, source: String, interval: Long)
    suspend fun update(uuid: UUID)
    suspend fun queryByUUID(uuid: UUID): Profile?
    suspend fun queryAll(): List<Profile>
    suspend fun queryActive(): Profile?
    suspend fun setActive(profile: Profile)
}
