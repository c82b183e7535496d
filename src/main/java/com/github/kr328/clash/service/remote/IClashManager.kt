package com.github.kr328.clash.service.remote

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.LogMessage
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState

/** The running core, as the screens see it. Traffic values are packed as core.util.trafficOf does. */
interface IClashManager {
    suspend fun queryTunnelState(): TunnelState
    suspend fun queryTrafficNow(): Long
    suspend fun queryTrafficTotal(): Long
    suspend fun queryProxyGroupNames(excludeNotSelectable: Boolean): List<String>
    suspend fun queryProxyGroup(name: String, sort: ProxySort = ProxySort.Default): ProxyGroup
    suspend fun patchSelector(group: String, name: String): Boolean
    suspend fun healthCheck(group: String)
    suspend fun queryProviders(): List<Provider>
    suspend fun updateProvider(type: Provider.Type, name: String)
    suspend fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride
    suspend fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride)
    suspend fun clearOverride(slot: Clash.OverrideSlot)
    suspend fun readLogs(): List<LogMessage>
    /** Sends each new log message to [observer]; null stops. */
    suspend fun subscribeLogs(observer: ILogObserver?)
}
