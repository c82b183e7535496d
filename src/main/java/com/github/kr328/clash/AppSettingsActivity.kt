/*
 * Shows one switch that hides proxy groups that can't be selected, and a toggle writes the choice
 * straight into the UI store. Once the design is shown, the loop only reads activity events and
 * design requests and discards them until the activity's scope is cancelled.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.CommonSettingsDesign
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

class AppSettingsActivity : BaseActivity<CommonSettingsDesign>() {
    override suspend fun main() {
        val design = CommonSettingsDesign(this)

        // Read where the proxy group names are queried (QueryProxyNames, the main screen, proxies).
        design.addSwitch("隐藏不可选择的代理组", uiStore.proxyExcludeNotSelectable) {
            uiStore.proxyExcludeNotSelectable = it
        }

        setContentDesign(design)

        // Activity events are received and ignored; the switch writes the store itself.
        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive { }
            }
        }
    }
}
