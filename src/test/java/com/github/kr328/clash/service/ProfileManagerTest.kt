/*
 * Tests ProfileManager against a local HTTP server started for each test. On /good the server
 * returns a valid profile with a subscription-userinfo header, and on /bad it returns HTML. The
 * tests follow a profile through create, patch, commit and release. They check the fetch status
 * callbacks, the stored fields, the folders under imported/ and pending/, and which profiles
 * setActive accepts. Suspend calls run inside runBlocking, and the server is stopped after each
 * test.
 */
package com.github.kr328.clash.service

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.service.model.Profile
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ProfileManagerTest {
    private lateinit var app: Application
    private lateinit var manager: ProfileManager
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        manager = ProfileManager(app)
        // Port 0 lets the system choose a free port. url() reads the port back from
        // server.address, so every URL depends on the server created here.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/good") { exchange ->
            val body = GOOD_PROFILE.toByteArray()
            // The expire value here is in seconds. The first test expects it stored as
            // 1700000000000, in milliseconds, while upload, download and total keep their values.
            exchange.responseHeaders.add("subscription-userinfo", "upload=10; download=20; total=1000; expire=1700000000")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // /bad answers 200, so its failure has to come from checking the body rather than from the
        // HTTP status.
        server.createContext("/bad") { exchange ->
            val body = "<html>not a profile</html>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    @Test
    fun commitFetchesVerifiesAndImports() = runBlocking {
        val uuid = manager.create(Profile.Type.Url, "plan")
        manager.patch(uuid, "plan", url("/good"), 0)
        val statuses = mutableListOf<FetchStatus.Action>()
        manager.commit(uuid) { statuses.add(it.action) }

        // Only two status actions reach the callback, fetch and then verify, in that order.
        assertEquals(listOf(FetchStatus.Action.FetchConfiguration, FetchStatus.Action.Verifying), statuses)
        val profile = manager.queryByUUID(uuid)!!
        assertTrue(profile.imported)
        assertFalse(profile.pending)
        assertEquals(url("/good"), profile.source)
        assertEquals(listOf(10L, 20L, 1000L, 1700000000000L), listOf(profile.upload, profile.download, profile.total, profile.expire))
        assertTrue(profile.updatedAt > 0)
        assertEquals(GOOD_PROFILE, File(app.filesDir, "imported/$uuid/config.yaml").readText())
        // After a successful commit only the imported copy remains: the pending folder is gone.
        assertFalse(File(app.filesDir, "pending/$uuid").exists())

        // Editing an imported profile makes a pending copy; releasing it keeps the imported one.
        manager.patch(uuid, "renamed", url("/good"), 60_000)
        assertEquals("renamed", manager.queryByUUID(uuid)!!.name)
        assertTrue(manager.queryByUUID(uuid)!!.pending)
        manager.release(uuid)
        assertEquals("plan", manager.queryByUUID(uuid)!!.name)
        assertFalse(manager.queryByUUID(uuid)!!.pending)
    }

    @Test
    fun failedCommitImportsNothingAndReleaseDropsPending() = runBlocking {
        // /missing has no context on the server, so it gets a 404. Each path must make commit
        // throw with its own message.
        for (path in listOf("/bad", "/missing")) {
            val uuid = manager.create(Profile.Type.Url, "broken", url(path))
            try {
                manager.commit(uuid, null)
                fail("commit of $path succeeded")
            } catch (e: Exception) {
                // The error message doubles as the assertion text, so an unexpected failure shows
                // what was actually thrown.
                assertTrue(e.message!!, e.message!!.contains(if (path == "/bad") "not a YAML mapping" else "HTTP 404"))
            }
            val profile = manager.queryByUUID(uuid)!!
            assertFalse(profile.imported)
            assertTrue(profile.pending)
            assertFalse(File(app.filesDir, "imported/$uuid").exists())

            // A profile that was never imported has only its pending state, so release removes it
            // completely. In the first test, by contrast, release kept the imported copy.
            manager.release(uuid)
            assertNull(manager.queryByUUID(uuid))
        }
        assertTrue(manager.queryAll().isEmpty())
    }

    @Test
    fun onlyImportedProfilesBecomeActive() = runBlocking {
        val pendingOnly = manager.create(Profile.Type.Url, "pending", url("/good"))
        val imported = manager.create(Profile.Type.Url, "imported", url("/good"))
        manager.commit(imported, null)

        // "imported" is listed first although it was created second.
        assertEquals(listOf("imported", "pending"), manager.queryAll().map { it.name })
        assertNull(manager.queryActive())

        // setActive on a profile that was never imported is ignored, and queryActive stays null.
        manager.setActive(manager.queryByUUID(pendingOnly)!!)
        assertNull(manager.queryActive())

        // first() is the imported profile, given the order asserted above.
        manager.setActive(manager.queryAll().first())
        assertEquals(imported, manager.queryActive()!!.uuid)
        assertTrue(manager.queryByUUID(imported)!!.active)
        // The active configuration is the imported config.yaml text, unchanged.
        assertEquals(GOOD_PROFILE, manager.activeConfiguration())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Intents.ACTION_PROFILE_CHANGED })

        // Deleting the active profile leaves no profile active.
        manager.delete(imported)
        assertNull(manager.queryActive())
    }

    companion object {
        val GOOD_PROFILE = """
            proxies:
              - {name: a, type: ss, server: 127.0.0.1, port: 8388}
            proxy-groups:
              - {name: select, type: select, proxies: [a]}
        """.trimIndent()
    }
}
