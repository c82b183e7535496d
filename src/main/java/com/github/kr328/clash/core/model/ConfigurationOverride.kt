package com.github.kr328.clash.core.model

/** Settings laid over the loaded profile; a null field keeps the profile's own value. */
data class ConfigurationOverride(
    var mode: TunnelState.Mode? = null,
    var httpPort: Int? = null,
    var socksPort: Int? = null,
    var mixedPort: Int? = null,
    var allowLan: Boolean? = null,
    var ipv6: Boolean? = null,
)
