package com.github.kr328.clash.service

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.util.withClash
import com.github.kr328.clash.util.withProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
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
        // The host's part: Robolectric creates no service for a bind, so create RemoteService and
        // hand its binders to bindService for each bind action.
        for (action in listOf(Intents.ACTION_BIND_PROFILE_MANAGER, Intents.ACTION_BIND_CLASH_MANAGER)) {
            val intent = Intent(app, RemoteService::class.java).setAction(action)
            val service = Robolectric.buildService(RemoteService::class.java, intent).create().get()
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, ComponentName(app, RemoteService::class.java), service.onBind(intent)
            )
        }
    }

    /** Runs [block] off the main thread and loops the main looper until it ends, as bindService answers there. */
    private fun <T> onWorker(block: suspend () -> T): T {
        @Suppress("OPT_IN_USAGE")
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { job.await() }
    }

    @Test
    fun runsActiveProfileAndReportsThroughBroadcasts() {
        val uuid = onWorker {
            withProfile {
                val uuid = create(Profile.Type.File, "local")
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
        onWorker { while (Clash.queryGroupNames(false).isEmpty()) Thread.sleep(10) }
        assertTrue(ClashService.running)

        val (groups, mode) = onWorker {
            withClash {
                patchSelector("select", "DIRECT")
                val override = queryOverride(Clash.OverrideSlot.Session)
                override.mode = TunnelState.Mode.Direct
                patchOverride(Clash.OverrideSlot.Session, override)
                queryProxyGroupNames(false) to queryTunnelState().mode
            }
        }
        assertEquals(listOf("select"), groups)
        assertEquals(TunnelState.Mode.Direct, mode)
        assertEquals("DIRECT", onWorker { withClash { queryProxyGroup("select").now } })
        assertEquals("local", onWorker { withProfile { queryActive()!!.name } })

        controller.destroy()
        assertFalse(ClashService.running)
        assertTrue(onWorker { withClash { queryProxyGroupNames(false) } }.isEmpty())
        val actions = shadowOf(app).broadcastIntents.map { it.action }
        assertEquals(
            listOf(Intents.ACTION_CLASH_STARTED, Intents.ACTION_PROFILE_LOADED, Intents.ACTION_CLASH_STOPPED),
            actions.filter { it != Intents.ACTION_PROFILE_CHANGED }
        )
        assertTrue(uuid.toString().isNotEmpty())
        Clash.clearOverride(Clash.OverrideSlot.Session)
    }
}
