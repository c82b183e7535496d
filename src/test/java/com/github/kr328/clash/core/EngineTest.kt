/*
 * Tests the Clash engine object directly, without Android: it loads a profile, then checks the
 * tunnel mode, group listing, providers, selection, health check, overrides and logs, and then
 * checks that validation rejects malformed profiles. Node a points at an open loopback socket and
 * node b at a closed port, so the health check gives them different delays. tearDown resets the
 * engine and clears the session override, because this state outlives a single test.
 */
package com.github.kr328.clash.core

import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.net.InetAddress
import java.net.ServerSocket

class EngineTest {
    @After
    fun tearDown() {
        Clash.reset()
        Clash.clearOverride(Clash.OverrideSlot.Session)
    }

    @Test
    fun loadsProfileAndAnswersQueries() {
        // The open socket stays up for the whole test, so a is reachable during the health check.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { open ->
            val closedPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
            Clash.load(profile(open.localPort, closedPort))

            assertEquals(TunnelState.Mode.Global, Clash.queryTunnelState().mode)
            // Passing true drops the url-test group and keeps GLOBAL and the select group.
            assertEquals(listOf("GLOBAL", "select", "auto"), Clash.queryGroupNames(false))
            assertEquals(listOf("GLOBAL", "select"), Clash.queryGroupNames(true))
            assertEquals(listOf("rules" to "http"), Clash.queryProviders().map { it.name to it.vehicleType })

            // Picking a member returns true; an unknown name returns false and leaves b selected.
            assertTrue(Clash.patchSelector("select", "b"))
            assertFalse(Clash.patchSelector("select", "missing"))
            assertEquals("b", Clash.queryGroup("select", ProxySort.Default).now)

            // healthCheck suspends, so runBlocking waits until both delays are measured.
            runBlocking { Clash.healthCheck("auto") }
            val auto = Clash.queryGroup("auto", ProxySort.Delay)
            assertEquals(ProxyGroup.Type.URLTest, auto.type)
            // Delay sort puts a ahead of b, though the profile lists them as [b, a].
            assertEquals(listOf("a", "b"), auto.proxies.map { it.name })
            // A reachable node's delay lies between 1 and TIMEOUT - 1, and the unreachable node
            // gets exactly TIMEOUT.
            assertTrue(auto.proxies[0].delay in 1 until Proxy.TIMEOUT)
            assertEquals(Proxy.TIMEOUT, auto.proxies[1].delay)
            // The url-test group takes the node with the lowest delay.
            assertEquals("a", auto.now)

            // The override is read, changed and written back; the mode then overrides the
            // profile's global mode.
            val override = Clash.queryOverride(Clash.OverrideSlot.Session)
            override.mode = TunnelState.Mode.Direct
            Clash.patchOverride(Clash.OverrideSlot.Session, override)
            assertEquals(TunnelState.Mode.Direct, Clash.queryTunnelState().mode)
            // The log records the selection of b made above.
            assertTrue(Clash.readLogs().any { it.message.contains("now uses b") })
        }
    }

    @Test
    fun rejectsUnusableProfiles() {
        // Each malformed text is paired with the words its error message must contain.
        val cases = mapOf(
            "- just\n- a list" to "not a YAML mapping",
            "port: 7890" to "no proxies or proxy-groups",
            "proxies: [{name: a, type: ss, server: h, port: 99999}]" to "bad port",
            "proxies: []\nproxy-groups: [{name: g, type: select, proxies: [nope]}]" to "unknown proxy nope",
            "proxies: [a: [" to "invalid YAML",
        )
        for ((text, reason) in cases) {
            try {
                Clash.validate(text)
                // fail throws AssertionError, which the IllegalArgumentException catch does not
                // take, so accepted text fails the test.
                fail("accepted: $text")
            } catch (e: IllegalArgumentException) {
                assertTrue("${e.message} should name $reason", e.message!!.contains(reason))
            }
        }
    }

    /**
     * Ports are passed in so that a can point at a listening socket and b at a closed one.
     */
    private fun profile(openPort: Int, closedPort: Int) = """
        mode: global
        proxies:
          - {name: a, type: ss, server: 127.0.0.1, port: $openPort}
          - {name: b, type: vmess, server: 127.0.0.1, port: $closedPort}
        proxy-groups:
          - {name: select, type: select, proxies: [a, b, DIRECT]}
          - {name: auto, type: url-test, proxies: [b, a]}
        rule-providers:
          rules: {type: http, url: "http://127.0.0.1/rules.yaml"}
    """.trimIndent()
}
