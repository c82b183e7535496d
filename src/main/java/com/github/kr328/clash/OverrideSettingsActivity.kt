/*
 * Edits the mode of the core's session override. The current mode is read before the design is
 * shown. ChangeMode reads the whole override again, sets only its mode from the design, and writes
 * it back. Clear removes the session override and then reads it again, so the design shows
 * whatever mode the core reports once no override is set.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.design.OverrideSettingsDesign
import com.github.kr328.clash.util.withClash
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

class OverrideSettingsActivity : BaseActivity<OverrideSettingsDesign>() {
    override suspend fun main() {
        val design = OverrideSettingsDesign(this)

        design.mode = withClash { queryOverride(Clash.OverrideSlot.Session) }.mode

        setContentDesign(design)

        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive {
                    when (it) {
                        // Only the mode changes; the override's other fields are kept.
                        OverrideSettingsDesign.Request.ChangeMode -> withClash {
                            // The override is read fresh here instead of reusing a copy from when
                            // the screen opened, so any other field changed in the core since then
                            // is written back unchanged.
                            val override = queryOverride(Clash.OverrideSlot.Session)
                            override.mode = design.mode
                            patchOverride(Clash.OverrideSlot.Session, override)
                        }
                        OverrideSettingsDesign.Request.Clear -> {
                            withClash { clearOverride(Clash.OverrideSlot.Session) }
                            design.mode = withClash { queryOverride(Clash.OverrideSlot.Session) }.mode
                        }
                    }
                }
            }
        }
    }
}
