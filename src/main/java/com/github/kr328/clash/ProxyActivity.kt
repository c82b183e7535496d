/*
 * Shows the proxy groups of the core and keeps the list current. main builds the design, fills it
 * once, then loops over a select on two channels: core events from events, and user requests from
 * design.requests. Every path that changes groups ends by re-reading all of them through
 * queryGroups and patching the whole list at once. The health checks and queryGroups both read
 * uiStore.proxyExcludeNotSelectable, so the groups tested are the groups shown.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.ProxyDesign
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.util.withClash
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

class ProxyActivity : BaseActivity<ProxyDesign>() {
    override suspend fun main() {
        val design = ProxyDesign(this)

        setContentDesign(design)

        design.patchGroups(queryGroups())

        while (isActive) {
            select<Unit> {
                events.onReceive {
                    when (it) {
                        // The core loaded a profile, or stopped and dropped it.
                        Event.ProfileLoaded, Event.ClashStop -> design.patchGroups(queryGroups())
                        else -> {}
                    }
                }
                design.requests.onReceive {
                    when (it) {
                        ProxyDesign.Request.UrlTest -> {
                            // Checks run one group after another inside a single withClash call,
                            // and the list is re-read only after the last one returns, so all new
                            // delays appear together.
                            design.setUrlTesting(true)
                            withClash {
                                queryProxyGroupNames(uiStore.proxyExcludeNotSelectable).forEach { name -> healthCheck(name) }
                            }
                            design.patchGroups(queryGroups())
                            design.setUrlTesting(false)
                        }
                        is ProxyDesign.Request.Select -> {
                            // Only a select group takes a hand-picked proxy; the main screen shows the pick.
                            if (withClash { patchSelector(it.group, it.name) }) {
                                PreferenceManager.selectnodeName = it.name
                                design.patchGroups(queryGroups())
                            } else {
                                design.showToast("该分组自动选择节点，不能手动切换", ToastDuration.Short)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Costs one call for the names plus one queryProxyGroup per name, all inside one withClash
     * block.
     */
    private suspend fun queryGroups() = withClash {
        queryProxyGroupNames(uiStore.proxyExcludeNotSelectable).map { queryProxyGroup(it) }
    }
}
