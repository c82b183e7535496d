// The start of the program (README, "Start"): not a test. It starts the panel stand-in on
// 127.0.0.1, points the config sources at it, launches the manifest's launcher activity under
// Robolectric and does only the host's part: it runs the main looper, starts the activities the
// app asks for and waits while background work goes on. Each time the screen changes it prints
// what the screen shows: the visible texts, the probe status, new toasts and the open dialog.
// Left out of the test run (pom, surefire excludes); run it with -Dtest=StartApp.
package com.github.kr328.clash.stubs.start

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.github.kr328.clash.R
import com.github.kr328.clash.all
import com.github.kr328.clash.stubs.panel.PanelServer
import com.github.kr328.clash.texts
import com.github.kr328.clash.visibleTexts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val panel = PanelServer.start().also { System.setProperty("clash.configSources", it.configSourceUrl) }
    // The app's HTTP log (OkHttp's logging interceptor) is a log, not the screen: kept off the output.
    private val httpLog = Logger.getLogger("okhttp3").apply { level = Level.OFF }

    @Test
    fun start() {
        println("panel stand-in: ${panel.url}  config source: ${panel.configSourceUrl}")
        println("seeded user:    ${PanelServer.DEMO_EMAIL} / ${PanelServer.DEMO_PASSWORD}")
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var intent = main.setClassName(app, app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name)
        var activity: Activity? = null
        var shown = ""
        var toasts = 0
        var quietSeconds = 0.0
        // Ends once nothing has changed for longer than the probe race's longest pause (6 s).
        while (quietSeconds < 10) {
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
            val screen = describe(activity!!)
            if (screen != shown) {
                println(screen)
                shown = screen
                quietSeconds = 0.0
            } else {
                quietSeconds += 0.2
            }
            if (ShadowToast.shownToastCount() > toasts) println("  toast: ${ShadowToast.getTextOfLatestToast()}")
            toasts = ShadowToast.shownToastCount()
            intent = shadowOf(activity).nextStartedActivity
        }
        panel.stop()
    }

    private fun describe(activity: Activity): String = buildString {
        append("[${activity.javaClass.simpleName}]${if (activity.isFinishing) " (finishing)" else ""}\n")
        append("  screen: ${activity.window.decorView.visibleTexts().joinToString(" | ")}\n")
        val buttons = activity.window.decorView.all()
            .filter { it.isShown && it.hasOnClickListeners() && it.contentDescription != null }
        if (buttons.any()) append("  buttons: ${buttons.joinToString(" | ") { it.contentDescription }}\n")
        activity.findViewById<TextView>(R.id.login_probe_status_text)?.takeIf { it.isShown }?.let {
            append("  probe status: ${it.text} (text color #%08x)\n".format(it.currentTextColor))
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            append("  dialog: ${it.texts().replace("\n", " | ")}\n")
        }
    }.trimEnd()
}
