/*
 * Wraps the routing mode that queryTunnelState reports and an override can set.
 */
package com.github.kr328.clash.core.model

/** The running core's routing mode. */
data class TunnelState(val mode: Mode) {
    enum class Mode {
        Direct, Global, Rule
    }
}
