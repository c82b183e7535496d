/*
 * Opens a profile manager session with withProfile and runs commitProfile inside it, passing every
 * argument through unchanged.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.util.withProfile
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

internal suspend fun downloadProfile(
    uuid: UUID,
    design: MainDesign,
    scope: CoroutineScope,
    activity: MainActivity,
    updateStatus: suspend (FetchStatus) -> Unit,
) {
    withProfile {
        commitProfile(uuid, design, scope, activity, updateStatus)
    }
}
