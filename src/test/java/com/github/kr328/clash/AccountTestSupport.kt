package com.github.kr328.clash

import android.app.Activity
import android.content.Intent
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.stubs.panel.PanelState
import com.github.kr328.clash.stubs.panel.PanelUser
import com.github.kr328.clash.stubs.panel.seedTickets
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicInteger

/** Signs a user of its own in on the shared panel stand-in, with a real session and two tickets. */
abstract class SignedInPanelTest : PanelTest() {
    lateinit var user: PanelUser
    lateinit var tickets: List<Int>

    @Before
    fun signIn() {
        user = panel.seedUser("account${counter.incrementAndGet()}@example.com", "secret123", nickname = "账户用户", u = PanelState.GB * 3 / 2, d = PanelState.GB * 7 / 2)
        tickets = panel.state.seedTickets(user)
        PreferenceManager.baseURL = panel.url
        PreferenceManager.loginauthData = panel.state.signIn(user.email, "secret123", null)!!.authData
    }

    private companion object {
        val counter = AtomicInteger()
    }
}

/** Launches [type] with [intent] the way the app starts it, through create, start and resume. */
fun <A : Activity> launch(type: Class<A>, intent: Intent = Intent()): A =
    Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

/** The next activity this one starts, once its request has been handled. */
fun Activity.nextStarted(): Intent {
    idleUntil { shadowOf(this).peekNextStartedActivity() != null }
    return shadowOf(this).nextStartedActivity
}

fun waitToast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

fun Activity.shown(): List<String> = window.decorView.texts()
