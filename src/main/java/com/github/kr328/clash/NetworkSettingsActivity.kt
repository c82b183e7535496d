/*
 * Sets up the common settings design with no entries, then only reads its requests and the
 * activity's events and discards them until the screen's scope is cancelled.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.CommonSettingsDesign
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

// No code of the app reads a network setting, so this page holds none yet.
class NetworkSettingsActivity : BaseActivity<CommonSettingsDesign>() {
    override suspend fun main() {
        val design = CommonSettingsDesign(this)

        setContentDesign(design)

        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive { }
            }
        }
    }
}
