/*
 * Switches the tunnel to Direct mode: it saves the mode name in preferences, then reads the
 * Session override, sets its mode and patches it back.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.service.remote.IClashManager

suspend fun IClashManager.setDirectMode() {
    PreferenceManager.setModeName(TunnelState.Mode.Direct.name)
    // The current Session override is read and changed in place, so its other fields go back
    // unchanged in the patch.
    val override = queryOverride(Clash.OverrideSlot.Session)
    override.mode = TunnelState.Mode.Direct
    patchOverride(Clash.OverrideSlot.Session, override)
}
