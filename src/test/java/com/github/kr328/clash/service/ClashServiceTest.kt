/*
 * Runs the service end to end under Robolectric. A File profile is created through withProfile,
 * given a config in its pending folder, committed and made active. The service is then created,
 * and the test waits until the engine reports groups. Through withClash it then picks DIRECT in
 * the selector and sets the session mode to Direct, and it checks what the queries return. Finally
 * it destroys the service and checks that the engine holds no groups and that the broadcasts came
 * in start, load, stop order.
 */
package com.github.kr328.clash.service

import android.app.Application
import com.github.kr328.clash.bindRemoteService
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.onWorker
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.util.withClash
import com.github.kr328.clash.util.withProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ClashServiceTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        bindRemoteService(app)
    }

    @Test
    fun runsActiveProfileAndReportsThroughBroadcasts() {
        val uuid = onWorker {
            withProfile {
                val uuid = create(Profile.Type.File, "local")
                // A File profile has nothing to fetch, so its config is written straight into
                // pending/<uuid> before commit is called.
                File(app.filesDir, "pending/$uuid").mkdirs()
                File(app.filesDir, "pending/$uuid/config.yaml").writeText(
                    "proxies: [{name: a, type: ss, server: 127.0.0.1, port: 8388}]\n" +
                        "proxy-groups: [{name: select, type: select, proxies: [a, DIRECT]}]"
                )
                commit(uuid, null)
                setActive(queryByUUID(uuid)!!)
                uuid
            }
        }

        // The host's part for startClashService: create the service it asks for.
        val controller = Robolectric.buildService(ClashService::class.java).create()
        // This polls every 10 ms until the loaded profile shows up as a non-empty group list.
        onWorker { while (Clash.queryGroupNames(false).isEmpty()) Thread.sleep(10) }
        assertTrue(ClashService.running)

        val (groups, mode) = onWorker {
            withClash {
                patchSelector("select", "DIRECT")
                val override = queryOverride(Clash.OverrideSlot.Session)
                override.mode = TunnelState.Mode.Direct
                patchOverride(Clash.OverrideSlot.Session, override)
                // Groups are listed with excludeNotSelectable false. Because the mode is Direct
                // rather than Global, no GLOBAL entry is prepended, so only "select" comes back.
                queryProxyGroupNames(false) to queryTunnelState().mode
            }
        }
        assertEquals(listOf("select"), groups)
        assertEquals(TunnelState.Mode.Direct, mode)
        assertEquals("DIRECT", onWorker { withClash { queryProxyGroup("select").now } })
        assertEquals("local", onWorker { withProfile { queryActive()!!.name } })

        controller.destroy()
        assertFalse(ClashService.running)
        // After destroy, no profile is loaded, so the same query that listed "select" now returns
        // nothing.
        assertTrue(onWorker { withClash { queryProxyGroupNames(false) } }.isEmpty())
        val actions = shadowOf(app).broadcastIntents.map { it.action }
        // ACTION_PROFILE_CHANGED is filtered out before comparing, so only the start, load and
        // stop broadcasts and their order are checked.
        assertEquals(
            listOf(Intents.ACTION_CLASH_STARTED, Intents.ACTION_PROFILE_LOADED, Intents.ACTION_CLASH_STOPPED),
            actions.filter { it != Intents.ACTION_PROFILE_CHANGED }
        )
        assertTrue(uuid.toString().isNotEmpty())
        // The session override outlives the service and takes precedence over the profile's mode,
        // so it is cleared to keep it from leaking into later tests.
        Clash.clearOverride(Clash.OverrideSlot.Session)
    }
}
