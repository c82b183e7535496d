package com.github.kr328.clash

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.stubs.panel.PanelServer
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** One panel stand-in per JVM: the config sources are read once, so they are set before any test runs. */
object TestPanel {
    /**
     * Runs when TestPanel is first accessed, which is when the first PanelTest instance reads
     * panel. So the property is set once per JVM, before any test code reads it.
     */
    val panel: PanelServer = PanelServer.start().also {
        // 源2 answers 404, so every probe has one failing source beside the good one.
        System.setProperty("clash.configSources", "${it.configSourceUrl},${it.origin}/cfg/404/")
    }
}

abstract class PanelTest {
    val panel = TestPanel.panel

    @Before
    fun freshPanelAndPreferences() {
        // The panel object is shared across tests, and tests change its up state, kefu flag and
        // app version (ProfileTest calls down and setAppVersion(2)). Each test therefore restores
        // them here.
        panel.up()
        panel.kefuEnabled = true
        panel.setAppVersion(1)
        // PreferenceManager keeps the first test's preferences; each test starts on its own.
        PreferenceManager::class.java.getDeclaredField("preferences").apply { isAccessible = true }.set(null, null)
    }

    /** Opens the login screen and waits for its server probe to end. */
    fun launchLogin(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Waits up to 30 s. The status text leaves its probing message only once the probe over
        // both config sources has ended, and one of those sources always answers 404.
        waitUntil(30) { activity.text(R.id.login_probe_status_text) != "服务器多线路探测中..." }
        return activity
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A server on 127.0.0.1 that is not the panel: it answers every request with [status] and [body]; its origin. */
fun plainServer(status: Int, body: String, requests: AtomicInteger = AtomicInteger()): String =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // One context serves every path. The counter lets a test check how many requests arrived.
        createContext("/") { exchange ->
            requests.incrementAndGet()
            // A response length of 0 selects chunked transfer, so a body of any size can be
            // written after the headers.
            exchange.sendResponseHeaders(status, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }.let { "http://127.0.0.1:${it.address.port}" }

/** Runs the main looper until [done] holds, as the host does while background work finishes. */
fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
    // Runs seconds * 100 rounds of roughly 10 ms each, so 10 s gives 1000 rounds. The looper is
    // idled before each check, so work already posted runs before done is evaluated.
    repeat(seconds * 100) {
        idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("not reached within ${seconds}s")
}

/**
 * Depth-first pre-order: the view itself, then each child's subtree in child index order.
 * visibleTexts relies on this for its layout order.
 */
fun View.all(): Sequence<View> = sequence {
    yield(this@all)
    if (this@all is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).all())
}

/** The texts a user sees under this view, in layout order. */
fun View.visibleTexts(): List<String> =
    all().filter { it.isShown && it is TextView && it.text.isNotBlank() }.map { (it as TextView).text.toString() }.toList()

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

/**
 * Unlike visibleTexts, this includes hidden views. Texts are joined with newlines so callers can
 * search with contains. It fails if the dialog has no window.
 */
fun Dialog.texts(): String =
    window!!.decorView.all().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.joinToString("\n")
