/*
 * Lists profiles and turns the design's requests into profile-manager calls. The list is fetched
 * again on ActivityStart and on ProfileChanged, so changes made on other screens show when the
 * user returns. Active and Delete don't patch the list themselves; it changes only when a
 * ProfileChanged event arrives. A one-minute ticker refreshes the elapsed-time labels. Create,
 * Edit and Duplicate open other screens, and Duplicate first clones the profile so that the copy,
 * with its new uuid, is what gets edited.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.common.util.setUUID
import com.github.kr328.clash.common.util.ticker
import com.github.kr328.clash.design.ProfilesDesign
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.util.withProfile
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import java.util.concurrent.TimeUnit

class ProfilesActivity : BaseActivity<ProfilesDesign>() {
    override suspend fun main() {
        val design = ProfilesDesign(this)

        setContentDesign(design)

        val ticker = ticker(this, TimeUnit.MINUTES.toMillis(1))

        while (isActive) {
            select<Unit> {
                events.onReceive {
                    when (it) {
                        Event.ActivityStart, Event.ProfileChanged -> design.patchProfiles(withProfile { queryAll() })
                        else -> Unit
                    }
                }
                design.requests.onReceive {
                    when (it) {
                        ProfilesDesign.Request.Create ->
                            startActivity(NewProfileActivity::class.intent)
                        ProfilesDesign.Request.UpdateAll -> design.tryUpdate {
                            // Only imported profiles that are not of the File type are fetched
                            // again, so pending profiles and local file profiles are left alone.
                            queryAll().filter { p -> p.imported && p.type != Profile.Type.File }
                        }
                        is ProfilesDesign.Request.Update -> design.tryUpdate { listOf(it.profile) }
                        is ProfilesDesign.Request.Active ->
                            withProfile { setActive(it.profile) }
                        is ProfilesDesign.Request.Edit ->
                            startActivity(PropertiesActivity::class.intent.setUUID(it.profile.uuid))
                        is ProfilesDesign.Request.Duplicate -> {
                            val uuid = withProfile { clone(it.profile.uuid) }
                            startActivity(PropertiesActivity::class.intent.setUUID(uuid))
                        }
                        is ProfilesDesign.Request.Delete ->
                            withProfile { delete(it.profile.uuid) }
                    }
                }
                ticker.onReceive {
                    design.updateElapsed()
                }
            }
        }
    }

    /** Fetches each profile [pick] names again; the first failure ends it with its reason shown. */
    private suspend fun ProfilesDesign.tryUpdate(pick: suspend IProfileManager.() -> List<Profile>) {
        try {
            // The whole list runs in one withProfile block. A failure skips the remaining
            // profiles, while the ones already updated keep their update.
            withProfile { pick().forEach { update(it.uuid) } }
        } catch (e: Exception) {
            showToast("更新失败: ${e.message}", ToastDuration.Long)
        }
    }
}
