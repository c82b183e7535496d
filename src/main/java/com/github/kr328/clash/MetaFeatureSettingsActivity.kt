/*
 * Shows the Meta-feature settings design, then only reads its requests and the activity's events
 * and discards them until the scope is cancelled. Nothing on this screen changes a setting.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MetaFeatureSettingsDesign
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

// No code of the app reads a Meta-feature setting, so this page holds none and Clear has nothing
// to reset.
class MetaFeatureSettingsActivity : BaseActivity<MetaFeatureSettingsDesign>() {
    override suspend fun main() {
        val design = MetaFeatureSettingsDesign(this)

        setContentDesign(design)

        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive { }
            }
        }
    }
}
