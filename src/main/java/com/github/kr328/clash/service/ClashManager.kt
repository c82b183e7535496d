/*
 * Forwards each IClashManager call to the Clash core. All calls except provider updates run on the
 * caller's dispatcher. Construction pushes the saved Persist override back into the core before
 * any call. patch and clear update the file only after the core has taken the change, and other
 * slots are never written to disk.
 */
package com.github.kr328.clash.service

import android.content.Context
import android.os.Binder
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.LogMessage
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.ILogObserver
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * [IClashManager] over [Clash], served in-process as a binder. The Persist override is kept in a
 * file, and a proxy picked in a select group is kept with the active profile for its next load.
 */
class ClashManager(context: Context) : Binder(), IClashManager {
    /**
     * Lives in the app's files directory; if it is absent, nothing is restored at construction.
     */
    private val persistFile = File(context.filesDir, "override.json")
    private val profiles = ProfileManager(context)

    init {
        if (persistFile.exists()) {
            // Runs in the constructor, so every new ClashManager reapplies the saved override to
            // the core.
            Clash.patchOverride(Clash.OverrideSlot.Persist, Gson().fromJson(persistFile.readText(), ConfigurationOverride::class.java))
        }
    }

    override suspend fun queryTunnelState(): TunnelState = Clash.queryTunnelState()

    override suspend fun queryTrafficNow(): Long = Clash.queryTrafficNow()

    override suspend fun queryTrafficTotal(): Long = Clash.queryTrafficTotal()

    override suspend fun queryProxyGroupNames(excludeNotSelectable: Boolean): List<String> =
        Clash.queryGroupNames(excludeNotSelectable)

    override suspend fun queryProxyGroup(name: String, sort: ProxySort): ProxyGroup = Clash.queryGroup(name, sort)

    override suspend fun patchSelector(group: String, name: String): Boolean =
        Clash.patchSelector(group, name).also { if (it) profiles.keepSelection(group, name) }

    override suspend fun healthCheck(group: String) = Clash.healthCheck(group)

    override suspend fun queryProviders(): List<Provider> = Clash.queryProviders()

    /**
     * Runs on Dispatchers.IO, unlike the other calls here, which run on whatever dispatcher the
     * caller uses.
     */
    override suspend fun updateProvider(type: Provider.Type, name: String) = withContext(Dispatchers.IO) {
        Clash.updateProvider(type, name)
    }

    override suspend fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride = Clash.queryOverride(slot)

    override suspend fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride) {
        // The core is patched first, so if that throws, the file keeps its previous contents.
        Clash.patchOverride(slot, configuration)
        if (slot == Clash.OverrideSlot.Persist) persistFile.writeText(Gson().toJson(configuration))
    }

    override suspend fun clearOverride(slot: Clash.OverrideSlot) {
        // Same order as patchOverride: the file is removed only after the core clears the slot.
        Clash.clearOverride(slot)
        if (slot == Clash.OverrideSlot.Persist) persistFile.delete()
    }

    override suspend fun readLogs(): List<LogMessage> = Clash.readLogs()

    override suspend fun subscribeLogs(observer: ILogObserver?) {
        // A null observer is passed on as null; otherwise the core receives the observer's newItem
        // as a function reference.
        Clash.subscribeLogs(observer?.let { it::newItem })
    }
}
