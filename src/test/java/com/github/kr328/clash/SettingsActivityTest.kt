/*
 * Opens every row of the settings screen and checks which screen each one starts, then exercises
 * two of them against a live core. The App switch is read back from uiStore, and the Override mode
 * dialog is checked against the core's session override and its effective tunnel mode, before and
 * after reset; every screen then backs out and finishes. A second test seeds a resolved config
 * with a kefu address and checks that HelpActivity forwards to it and finishes.
 */
package com.github.kr328.clash

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.network.ConfigResponse
import com.github.kr328.clash.service.Intents
import com.github.kr328.clash.service.RemoteService
import com.github.kr328.clash.util.withClash
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The session override's mode and the mode the main screen shows, once the screen's requests are handled. */
    private fun queryOverride() = shadowOf(Looper.getMainLooper()).idle().let {
        // The screen has bound the core manager already, so no bind has to be answered here.
        runBlocking { withClash { queryOverride(Clash.OverrideSlot.Session).mode to queryTunnelState().mode } }
    }

    @Test
    fun rowsOpenTheirScreensWhoseSettingsAreKeptAndCleared() {
        // The host's part: create RemoteService for the core manager's bind.
        val bind = Intent(app, RemoteService::class.java).setAction(Intents.ACTION_BIND_CLASH_MANAGER)
        val service = Robolectric.buildService(RemoteService::class.java, bind).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            bind, ComponentName(app, RemoteService::class.java), service.onBind(bind)
        )

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val rows = settings.findViewById<ViewGroup>(R.id.scroll_root).getChildAt(0) as ViewGroup
        // Rows are clicked in order, and each click's started intent is consumed and launched, so
        // screens lines up with the rows.
        val screens = (0 until rows.childCount).map {
            rows.getChildAt(it).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(settings).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<BaseActivity<*>>
            Robolectric.buildActivity(screen, intent).setup().get()
        }
        // Four rows, in this order, map to these four screens.
        assertEquals(
            listOf(AppSettingsActivity::class, NetworkSettingsActivity::class, OverrideSettingsActivity::class, MetaFeatureSettingsActivity::class),
            screens.map { it::class }
        )

        // App: the switch writes the excluded-groups setting that the proxy group queries read.
        screens[0].findViewById<View>(R.id.switch_view).performClick()
        assertTrue(settings.uiStore.proxyExcludeNotSelectable)

        // Override: the chosen mode lands in the core's session override, then clear resets it.
        val override = screens[2]
        val summary = override.findViewById<TextView>(R.id.summary_view)
        (summary.parent.parent as View).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 0)
        assertEquals("全局", summary.text)
        // Both the stored override and the mode the core reports are Global.
        assertEquals(TunnelState.Mode.Global to TunnelState.Mode.Global, queryOverride())
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches the reset control by its description;
        // single() asserts exactly one such control.
        val clear = ArrayList<View>().also { override.window.decorView.findViewsWithText(it, "重置", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        clear.single().performClick()
        // After reset the session slot holds no mode, and the core reports Rule.
        assertEquals(null to TunnelState.Mode.Rule, queryOverride())
        assertEquals("不覆写", summary.text)

        // Back on each screen must finish it, the root settings screen excepted.
        for (screen in screens) {
            screen.onBackPressed()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun helpOpensTheKefuPage() {
        // Only kefuurl matters to this screen.
        PreferenceManager.applyResolvedConfig(ConfigResponse(code = 1, kefuurl = "http://127.0.0.1:1/kefu"))
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        // The started intent's data is the configured address followed by "?", so the screen
        // appends a query string.
        assertTrue(shadowOf(help).nextStartedActivity.dataString!!.startsWith("http://127.0.0.1:1/kefu?"))
        assertTrue(help.isFinishing)
    }
}
