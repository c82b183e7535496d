/*
 * Forwards each call to one Engine function, so callers never touch Engine directly. The traffic
 * queries are the only ones that add work: they pack Engine's upload and download pair into one
 * Long with trafficOf. Groups are read in two steps, names from queryGroupNames and then each
 * group from queryGroup, as ProxyActivity does. Log messages can be read as a batch with readLogs
 * or pushed to a single observer through subscribeLogs, where passing null hands Engine no
 * observer.
 */
package com.github.kr328.clash.core

import com.github.kr328.clash.core.engine.Engine
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.LogMessage
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.core.util.trafficOf

/** The proxy core: one per process, driven by the service side. */
object Clash {
    enum class OverrideSlot {
        Persist, Session
    }

    /** Throws IllegalArgumentException with the reason when [text] is not a usable profile. */
    fun validate(text: String) {
        Engine.parse(text)
    }

    fun load(text: String) = Engine.load(text)

    fun reset() = Engine.unload()

    fun queryTunnelState(): TunnelState = Engine.tunnelState()

    /**
     * The pair is destructured as (up, down), so the first element of Engine's result is taken as
     * upload.
     */
    fun queryTrafficNow(): Long = Engine.trafficNow().let { (up, down) -> trafficOf(up, down) }

    fun queryTrafficTotal(): Long = Engine.trafficTotal().let { (up, down) -> trafficOf(up, down) }

    fun queryGroupNames(excludeNotSelectable: Boolean): List<String> = Engine.groupNames(excludeNotSelectable)

    fun queryGroup(name: String, sort: ProxySort): ProxyGroup = Engine.group(name, sort)

    /**
     * In ProxyActivity, true saves the pick and refreshes the list, while false shows a toast.
     */
    fun patchSelector(group: String, name: String): Boolean = Engine.select(group, name)

    /**
     * The only suspending call here; ProxyActivity runs it for one group at a time.
     */
    suspend fun healthCheck(group: String) = Engine.healthCheck(group)

    fun queryProviders(): List<Provider> = Engine.providers()

    fun updateProvider(type: Provider.Type, name: String) = Engine.updateProvider(type, name)

    fun queryOverride(slot: OverrideSlot): ConfigurationOverride = Engine.queryOverride(slot)

    fun patchOverride(slot: OverrideSlot, configuration: ConfigurationOverride) = Engine.patchOverride(slot, configuration)

    fun clearOverride(slot: OverrideSlot) = Engine.clearOverride(slot)

    fun readLogs(): List<LogMessage> = Engine.logs()

    fun subscribeLogs(observer: ((LogMessage) -> Unit)?) = Engine.setLogObserver(observer)
}
