/*
 * Shows the settings screen and sends each of its navigation requests to a sub-screen. After the
 * design is set as content, a loop waits on activity events and design requests at once. The app,
 * network, override and meta-feature requests each start their matching settings activity. The
 * loop runs while the coroutine stays active.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.SettingsDesign
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

class SettingsActivity : BaseActivity<SettingsDesign>() {
    override suspend fun main() {
        val design = SettingsDesign(this)

        setContentDesign(design)

        while (isActive) {
            // select takes whichever channel delivers first, so a navigation tap is handled even
            // when no activity event is waiting.
            select<Unit> {
                events.onReceive {
                    when (it) {
                        else -> {}
                    }
                }
                design.requests.onReceive {
                    when (it) {
                        SettingsDesign.Request.StartApp ->
                            startActivity(AppSettingsActivity::class.intent)
                        SettingsDesign.Request.StartNetwork ->
                            startActivity(NetworkSettingsActivity::class.intent)
                        SettingsDesign.Request.StartOverride ->
                            startActivity(OverrideSettingsActivity::class.intent)
                        SettingsDesign.Request.StartMetaFeature ->
                            startActivity(MetaFeatureSettingsActivity::class.intent)
                        else -> {}
                    }
                }
            }
        }
    }
}
