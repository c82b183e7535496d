// Stand-in for the native proxy engine behind com.github.kr328.clash.core.Clash. It loads the
// profile text it is given (YAML), validates it, keeps mode, proxies, groups, providers, overrides,
// log messages and traffic counters, and answers queries and selections. It forwards no traffic:
// the counters stay zero, and a URL test is a plain TCP connect to each proxy's server:port.
package com.github.kr328.clash.core.engine

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.LogMessage
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.Yaml
import org.yaml.snakeyaml.constructor.SafeConstructor
import org.yaml.snakeyaml.error.YAMLException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Date

object Engine {
    class Config(
        val mode: TunnelState.Mode,
        val proxies: Map<String, Proxy>,
        val groups: List<Group>,
        val providers: List<Provider>,
    )

    class Group(val name: String, val type: ProxyGroup.Type, val members: List<String>)

    private const val GLOBAL = "GLOBAL"
    private const val TEST_TIMEOUT_MS = 3000
    private const val LOG_LIMIT = 1000

    private var config: Config? = null
    private val overrides = mutableMapOf<Clash.OverrideSlot, ConfigurationOverride>()
    private val selected = mutableMapOf<String, String>()
    private val delays = mutableMapOf<String, Int>()
    private val providerUpdates = mutableMapOf<String, Long>()
    private val logs = ArrayDeque<LogMessage>()
    private var logObserver: ((LogMessage) -> Unit)? = null
    private val uploaded = 0L
    private val downloaded = 0L

    /** Parses and checks [text]; throws IllegalArgumentException with the reason when it is not a usable profile. */
    fun parse(text: String): Config {
        val root = try {
            Yaml(SafeConstructor(LoaderOptions())).load<Any?>(text)
        } catch (e: YAMLException) {
            throw IllegalArgumentException("invalid YAML: ${e.message}")
        }
        require(root is Map<*, *>) { "profile is not a YAML mapping" }
        require(root["proxies"] != null || root["proxy-groups"] != null) { "profile has no proxies or proxy-groups" }

        val proxies = LinkedHashMap<String, Proxy>()
        for (item in entries(root, "proxies")) {
            val map = item as? Map<*, *> ?: throw IllegalArgumentException("proxies: every entry must be a mapping")
            val name = map["name"]?.toString() ?: throw IllegalArgumentException("proxies: an entry has no name")
            val type = map["type"]?.toString() ?: throw IllegalArgumentException("proxy $name: no type")
            val server = map["server"]?.toString() ?: throw IllegalArgumentException("proxy $name: no server")
            val port = map["port"]?.toString()?.toIntOrNull()?.takeIf { it in 1..65535 }
                ?: throw IllegalArgumentException("proxy $name: bad port ${map["port"]}")
            require(proxies.put(name, Proxy(name, type, server, port, 0)) == null) { "proxy $name: duplicate name" }
        }

        val providers = ArrayList<Provider>()
        for ((key, type) in listOf("proxy-providers" to Provider.Type.Proxy, "rule-providers" to Provider.Type.Rule)) {
            val section = root[key] ?: continue
            require(section is Map<*, *>) { "$key is not a mapping" }
            for ((name, value) in section) {
                val vehicle = (value as? Map<*, *>)?.get("type")?.toString()
                    ?: throw IllegalArgumentException("$key $name: no type")
                providers.add(Provider(name.toString(), type, vehicle, 0))
            }
        }

        val groupEntries = entries(root, "proxy-groups")
        val groupNames = groupEntries.mapNotNull { (it as? Map<*, *>)?.get("name")?.toString() }.toSet()
        val proxyProviderNames = providers.filter { it.type == Provider.Type.Proxy }.map { it.name }.toSet()
        val groups = ArrayList<Group>()
        for (item in groupEntries) {
            val map = item as? Map<*, *> ?: throw IllegalArgumentException("proxy-groups: every entry must be a mapping")
            val name = map["name"]?.toString() ?: throw IllegalArgumentException("proxy-groups: an entry has no name")
            // select groups are picked by hand; url-test and the other automatic kinds pick by delay.
            val type = if (map["type"]?.toString() == "select") ProxyGroup.Type.Select else ProxyGroup.Type.URLTest
            val members = entries(map, "proxies").map { it.toString() }
            for (member in members) {
                require(member in proxies || member in groupNames || member == "DIRECT" || member == "REJECT") {
                    "proxy group $name: unknown proxy $member"
                }
            }
            for (use in entries(map, "use").map { it.toString() }) {
                require(use in proxyProviderNames) { "proxy group $name: unknown provider $use" }
            }
            require(groups.none { it.name == name }) { "proxy group $name: duplicate name" }
            groups.add(Group(name, type, members))
        }

        val mode = when (root["mode"]?.toString()?.lowercase()) {
            null, "rule" -> TunnelState.Mode.Rule
            "global" -> TunnelState.Mode.Global
            "direct" -> TunnelState.Mode.Direct
            else -> throw IllegalArgumentException("unknown mode ${root["mode"]}")
        }

        // Only proxies, providers, proxy-groups and mode are read here. Rules and other top-level
        // keys are never checked, whereas Clash parses the rules too and rejects a bad one.
        return Config(mode, proxies, groups, providers)
    }

    @Synchronized
    fun load(text: String) {
        val parsed = parse(text)
        config = parsed
        selected.clear()
        delays.clear()
        providerUpdates.clear()
        val now = System.currentTimeMillis()
        // Every provider counts as updated at load time without anything being fetched, unlike
        // Clash, which loads each provider's content.
        parsed.providers.forEach { providerUpdates[it.name] = now }
        log(LogMessage.Level.Info, "loaded profile: ${parsed.proxies.size} proxies, ${parsed.groups.size} groups, ${parsed.providers.size} providers, mode ${parsed.mode}")
    }

    @Synchronized
    fun unload() {
        if (config != null) log(LogMessage.Level.Info, "profile unloaded")
        config = null
    }

    @Synchronized
    fun tunnelState(): TunnelState {
        val mode = overrides[Clash.OverrideSlot.Session]?.mode
            ?: overrides[Clash.OverrideSlot.Persist]?.mode
            ?: config?.mode
            ?: TunnelState.Mode.Rule
        return TunnelState(mode)
    }

    /** Upload and download in bytes since load: always zero, since nothing is forwarded. */
    fun trafficTotal(): Pair<Long, Long> = uploaded to downloaded

    /** Current upload and download speed: always zero, since nothing is forwarded. */
    fun trafficNow(): Pair<Long, Long> = 0L to 0L

    @Synchronized
    fun groupNames(excludeNotSelectable: Boolean): List<String> {
        val groups = config?.groups ?: return emptyList()
        val names = groups.filter { !excludeNotSelectable || it.type == ProxyGroup.Type.Select }.map { it.name }
        return if (tunnelState().mode == TunnelState.Mode.Global) listOf(GLOBAL) + names else names
    }

    @Synchronized
    fun group(name: String, sort: ProxySort): ProxyGroup {
        val group = findGroup(name) ?: return ProxyGroup(name, ProxyGroup.Type.Select, emptyList(), "")
        val proxies = group.members.map { proxyOf(it) }
        val sorted = when (sort) {
            ProxySort.Default -> proxies
            ProxySort.Title -> proxies.sortedBy { it.name }
            ProxySort.Delay -> proxies.sortedBy { if (it.delay == 0) Int.MAX_VALUE else it.delay }
        }
        return ProxyGroup(group.name, group.type, sorted, now(group))
    }

    @Synchronized
    fun select(group: String, proxy: String): Boolean {
        val target = findGroup(group)
        if (target == null || target.type != ProxyGroup.Type.Select || proxy !in target.members) {
            log(LogMessage.Level.Warning, "select $proxy in $group refused")
            return false
        }
        selected[group] = proxy
        log(LogMessage.Level.Info, "group $group now uses $proxy")
        return true
    }

    /** Tests every proxy of [group] with a TCP connect to its server:port; an unreachable one records [Proxy.TIMEOUT]. */
    suspend fun healthCheck(group: String) {
        val targets = synchronized(this) {
            findGroup(group)?.members?.mapNotNull { config?.proxies?.get(it) } ?: emptyList()
        }
        log(LogMessage.Level.Info, "testing ${targets.size} proxies of $group")
        val results = coroutineScope {
            targets.map { proxy -> async(Dispatchers.IO) { proxy.name to connectDelay(proxy.server, proxy.port) } }.awaitAll()
        }
        synchronized(this) {
            results.forEach { (name, delay) -> delays[name] = delay }
        }
        results.forEach { (name, delay) ->
            log(LogMessage.Level.Debug, "$name: " + if (delay == Proxy.TIMEOUT) "timeout" else "$delay ms")
        }
    }

    @Synchronized
    fun providers(): List<Provider> {
        return config?.providers?.map { it.copy(updatedAt = providerUpdates[it.name] ?: 0) } ?: emptyList()
    }

    @Synchronized
    fun updateProvider(type: Provider.Type, name: String) {
        val provider = config?.providers?.find { it.type == type && it.name == name }
            ?: throw IllegalArgumentException("no $type provider $name")
        // Only the timestamp changes here. Clash, by contrast, re-reads or re-downloads a provider
        // when it is updated.
        providerUpdates[provider.name] = System.currentTimeMillis()
        log(LogMessage.Level.Info, "provider $name updated")
    }

    @Synchronized
    fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride {
        return overrides[slot]?.copy() ?: ConfigurationOverride()
    }

    @Synchronized
    fun patchOverride(slot: Clash.OverrideSlot, value: ConfigurationOverride) {
        overrides[slot] = value.copy()
        log(LogMessage.Level.Info, "$slot override set, mode ${tunnelState().mode}")
    }

    @Synchronized
    fun clearOverride(slot: Clash.OverrideSlot) {
        overrides.remove(slot)
        log(LogMessage.Level.Info, "$slot override cleared")
    }

    @Synchronized
    fun logs(): List<LogMessage> = logs.toList()

    @Synchronized
    fun setLogObserver(observer: ((LogMessage) -> Unit)?) {
        logObserver = observer
    }

    fun log(level: LogMessage.Level, message: String) {
        val observer = synchronized(this) {
            val item = LogMessage(level, message, Date())
            logs.addLast(item)
            if (logs.size > LOG_LIMIT) logs.removeFirst()
            logObserver?.let { it to item }
        }
        observer?.let { (notify, item) -> notify(item) }
    }

    private fun entries(map: Map<*, *>, key: String): List<Any?> {
        val value = map[key] ?: return emptyList()
        return value as? List<*> ?: throw IllegalArgumentException("$key is not a list")
    }

    private fun findGroup(name: String): Group? {
        val config = config ?: return null
        if (name == GLOBAL && config.groups.none { it.name == GLOBAL }) {
            return Group(GLOBAL, ProxyGroup.Type.Select, config.proxies.keys.toList() + config.groups.map { it.name })
        }
        return config.groups.find { it.name == name }
    }

    private fun proxyOf(name: String): Proxy {
        config?.proxies?.get(name)?.let { return it.copy(delay = delays[name] ?: 0) }
        val type = when (name) {
            "DIRECT" -> "Direct"
            "REJECT" -> "Reject"
            else -> findGroup(name)?.type?.name ?: "Unknown"
        }
        return Proxy(name, type, "", 0, delays[name] ?: 0)
    }

    private fun now(group: Group): String {
        if (group.members.isEmpty()) return ""
        return when (group.type) {
            ProxyGroup.Type.Select -> selected[group.name] ?: group.members.first()
            // Every non-select group resolves to its member with the lowest delay, or to its first
            // member when none has a delay below Proxy.TIMEOUT. In Clash, by contrast, fallback
            // groups take the first available member in order, and load-balance groups spread
            // connections over their members.
            ProxyGroup.Type.URLTest -> group.members
                .filter { (delays[it] ?: 0) in 1 until Proxy.TIMEOUT }
                .minByOrNull { delays[it]!! } ?: group.members.first()
        }
    }

    private fun connectDelay(server: String, port: Int): Int {
        val start = System.nanoTime()
        return try {
            Socket().use { it.connect(InetSocketAddress(server, port), TEST_TIMEOUT_MS) }
            ((System.nanoTime() - start) / 1_000_000).toInt().coerceIn(1, Proxy.TIMEOUT - 1)
        } catch (e: Exception) {
            Proxy.TIMEOUT
        }
    }
}
