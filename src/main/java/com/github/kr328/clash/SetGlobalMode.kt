/*
 * Switches the tunnel to Global mode by reading the Session override, setting its mode and
 * patching it back; unlike the Direct switch, no preference is saved.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.service.remote.IClashManager

suspend fun IClashManager.setGlobalMode() {
    val override = queryOverride(Clash.OverrideSlot.Session)
    override.mode = TunnelState.Mode.Global
    patchOverride(Clash.OverrideSlot.Session, override)
}
