package com.github.kr328.clash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.stubs.panel.PanelServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Starts the panel stand-in and signs the demo user in with a real session from it; stops it after. */
abstract class SignedInPanelTest {
    lateinit var panel: PanelServer

    @Before
    fun startPanel() {
        panel = PanelServer.start()
        System.setProperty("clash.configSources", panel.configSourceUrl)
        PreferenceManager.baseURL = panel.url
        PreferenceManager.loginauthData = panel.state.signIn(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD, null)!!.authData
    }

    @After
    fun stopPanel() = panel.stop()
}

/** Launches [type] with [intent] the way the app starts it, through create, start and resume. */
fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent()): A =
    Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

/** Runs the main looper, laying the screen out, until [condition] holds (work lands from other threads). */
fun Activity.idleUntil(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/** The next activity this one starts, once its request has been handled. */
fun Activity.nextStarted(): Intent {
    idleUntil("next screen") { shadowOf(this).peekNextStartedActivity() != null }
    return shadowOf(this).nextStartedActivity
}

fun Activity.waitToast(text: String) = idleUntil("toast $text (latest: ${ShadowToast.getTextOfLatestToast()})") { ShadowToast.getTextOfLatestToast() == text }

/** Every view under [this], depth first. */
fun View.allViews(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

/** The shown texts under [this], in layout order. */
fun View.texts(): List<String> = allViews().filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

fun View.viewWithText(text: String): View = allViews().first { (it as? TextView)?.text?.toString() == text && it.isShown }

fun Activity.viewWithText(text: String): View = window.decorView.viewWithText(text)
