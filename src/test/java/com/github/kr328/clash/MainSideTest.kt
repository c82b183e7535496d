package com.github.kr328.clash

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.KefuVisitorWebJsBridge
import com.github.kr328.clash.design.MainDesign.Request
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.ProxyDesign
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.network.SubscriptionRefreshManager
import com.github.kr328.clash.service.ClashService
import com.github.kr328.clash.stubs.panel.PanelServer
import com.github.kr328.clash.stubs.panel.PanelState
import com.github.kr328.clash.util.withProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainSideTest : MainScreenTest() {
    @Test
    fun signInLandsOnMainAndBackDoesNotReturnToLogin() {
        val login = launchLogin()
        login.findViewById<EditText>(R.id.login_email_edit_text).setText(PanelServer.DEMO_EMAIL)
        login.findViewById<EditText>(R.id.login_password_edit_text).setText(PanelServer.DEMO_PASSWORD)
        login.findViewById<CheckBox>(R.id.login_agreement_check_box).isChecked = true
        login.click(R.id.login_login_button)
        // The login screen finishes itself after starting main. Only then is the started intent
        // read.
        waitUntil { login.isFinishing }
        val intent = shadowOf(login).nextStartedActivity
        // Together the two flags clear the task, which is why the Back check below finds no
        // earlier screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)

        val main = launchMain(intent).get()
        assertTrue(main.shown().contains("标准套餐"))
        // Back must finish main and start nothing, so the login screen never reappears.
        main.onBackPressed()
        assertTrue(main.isFinishing)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun kefuFabOnMainOpensChatForSignedInUser() {
        signIn(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        val main = launchMain().get()
        val fab = main.design!!.binding.mainKefuFab
        assertEquals(View.VISIBLE, fab.visibility)
        fab.performClick()
        // The fab opens a dialog holding exactly one WebView. single() fails if there are none or
        // several.
        val web = latestDialog()!!.window!!.decorView.all().filterIsInstance<WebView>().single()
        // The visitor id is the demo email URL-encoded, so its @ appears as %40.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("${panel.origin}/kefu/chat.html?visitor_id=demo%40example.com"))
        (shadowOf(web).getJavascriptInterface(KefuVisitorWebJsBridge.JS_NAMESPACE) as KefuVisitorWebJsBridge).onVisitorNewMessage()
        // idle lets any work the bridge posted to the main thread run before the badge is read.
        idle()
        assertEquals(View.VISIBLE, main.design!!.binding.mainKefuUnreadBadge.visibility)
        assertEquals("1", main.design!!.binding.mainKefuUnreadCount.text.toString())
    }

    @Test
    fun planShownAndSubscriptionImportedAsActiveProfile() {
        signIn(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        val main = launchMain().get()
        // Usage is shown in GB with two decimals on both sides of the slash.
        serve { main.shown().containsAll(listOf("标准套餐", "已用 5.00 GB / 共 100.00 GB")) }
        // Only the start of the expiry text is checked, so the test does not depend on the current
        // date.
        assertTrue(main.shown().any { it.startsWith("到期时间：20") })
        val profile = activeProfile()!!
        assertEquals("标准套餐", profile.name)
        // The active profile's source is the panel's /sub/ path, so it came from the subscription.
        assertTrue(profile.source.startsWith("${panel.origin}/sub/"))
        assertEquals("标准套餐", main.design!!.binding.profileName)
    }

    @Test
    fun connectRunsActiveProfileAndPollsTrafficThenDisconnects() {
        signIn(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        val main = launchMain().get()
        main.design!!.binding.connectionButton.performClick()
        // Connected means three things hold together: the status label, a zero traffic rate, and
        // the 节点选择 group in the running core. The group shows the core loaded the imported
        // profile.
        serve { main.shown().containsAll(listOf("已连接", "↑ 0 B/s ↓ 0 B/s")) && Clash.queryGroupNames(false).contains("节点选择") }

        main.design!!.binding.connectionButton.performClick()
        // The wait covers ClashService.running as well as the label, because serve destroys the
        // core only once the stop request arrives.
        serve { !ClashService.running && main.shown().contains("未连接") }
    }

    @Test
    fun expiredPlanOrUsedUpTrafficRefusesTheStart() {
        val now = PanelState.nowSeconds()
        // This user expired a minute ago.
        panel.seedUser("expired@example.com", "password1", expiredAt = now - 60)
        // Upload and download add up to 100 GB, and the test expects this user's start to be
        // refused on traffic alone.
        panel.seedUser("used@example.com", "password1", u = 60 * PanelState.GB, d = 40 * PanelState.GB)
        // Each user goes through the same checks on a fresh main screen. endScreens closes both
        // screens after the test.
        for (email in listOf("expired@example.com", "used@example.com")) {
            signIn(email, "password1")
            val main = launchMain().get()
            main.design!!.binding.connectionButton.performClick()
            waitToast("套餐到期，或流量用完，请续费")
            assertTrue(latestDialog()!!.texts().contains("您的订阅已到期，请续费订阅开启服务"))
            // The dialog's positive button must lead to the plans screen.
            latestDialog()!!.window!!.decorView.findViewById<View>(R.id.positive_button).performClick()
            assertEquals(PlansActivity::class.java.name, main.nextStarted().component!!.className)
            // A mode switch starts the core the same way, so it is refused too.
            val shown = ShadowToast.shownToastCount()
            main.design!!.binding.modeSelectionbutton2.performClick()
            // The mode button is refused the same way: a new toast and a dialog, with no core
            // start.
            serve { ShadowToast.shownToastCount() > shown && latestDialog()?.isShowing == true }
            // Only a ClashService start would fail this check. Any other started service is
            // ignored.
            assertNull(shadowOf(app).nextStartedService?.takeIf { it.component?.className == ClashService::class.java.name })
        }
    }

    @Test
    fun modesPatchTheOverrideStoreTheNameAndShowIt() {
        signIn(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        val main = launchMain().get()
        val binding = main.design!!.binding
        // The chosen mode's name is stored under modeName in this preferences file.
        val prefs = app.getSharedPreferences("clash_preferences", 0)
        // Each pair is a button and the tunnel mode it must set. The order makes every click after
        // the first a change from the previous mode.
        for ((button, mode) in listOf(binding.modeSelectionbutton2 to TunnelState.Mode.Global, binding.modeSelectionbutton3 to TunnelState.Mode.Rule, binding.modeSelectionbutton1 to TunnelState.Mode.Direct)) {
            button.performClick()
            // Three conditions must hold before moving on: the core reports the mode, no dialog is
            // still showing, and the bound label equals the button's text.
            serve { Clash.queryTunnelState().mode == mode && latestDialog()?.isShowing != true && binding.mode == button.text.toString() }
            assertEquals(mode.name, prefs.getString("modeName", null))
            assertEquals(button.id, binding.modeSelection.checkedButtonId)
        }
    }

    @Test
    fun nodeChooserOpensProxiesAndTheChosenNodeShowsOnReturn() {
        signIn(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        val controller = launchMain()
        val main = controller.get()
        main.design!!.binding.connectionButton.performClick()
        // The core must run with its groups loaded before the proxy screen has anything to select.
        serve { ClashService.running && Clash.queryGroupNames(false).isNotEmpty() }

        main.design!!.binding.serverSelection.performClick()
        assertEquals(ProxyActivity::class.java.name, main.nextStarted().component!!.className)
        // Main is stopped as it would be under the proxy screen. The resume below is where the
        // chosen node must appear.
        controller.pause().stop()
        val proxies = Robolectric.buildActivity(ProxyActivity::class.java).setup().get()
        proxies.design!!.request(ProxyDesign.Request.Select("节点选择", "日本 01"))
        // The selection ends up in PreferenceManager.selectnodeName, the same name main shows once
        // it is resumed.
        serve { PreferenceManager.selectnodeName == "日本 01" }
        controller.restart().start().resume()
        serve { main.design!!.binding.statusText.text.toString() == "日本 01" }
    }

    @Test
    fun eachScreenRequestOpensItsScreenAndAboutShowsTheVersion() {
        signIn(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        val main = launchMain().get()
        val screens = mapOf(
            Request.OpenProxy to ProxyActivity::class, Request.OpenProfiles to ProfilesActivity::class,
            Request.OpenProviders to ProvidersActivity::class, Request.OpenLogs to LogsActivity::class,
            Request.OpenSettings to SettingsActivity::class, Request.OpenHelp to HelpActivity::class,
            Request.OpenSettingsDIY to ProfileActivity::class, Request.OpenSettingsKEFU to PlansActivity::class,
        )
        // Each request must start exactly its own screen. The request name serves as the assertion
        // message.
        for ((request, screen) in screens) {
            main.design!!.request(request)
            assertEquals(request.name, screen.java.name, main.nextStarted().component!!.className)
        }
        // The top-right icon is the renewal one.
        main.design!!.root.click("续费")
        assertEquals(PlansActivity::class.java.name, main.nextStarted().component!!.className)
        // The mode row's sheet offers the screens too.
        main.design!!.binding.trafficStats.performClick()
        idle()
        val sheet = latestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(sheet.texts().contains("日志"))
        // Item 6 of the sheet is the entry that must open the logs screen.
        sheet.listView.performItemClick(null, 6, 0)
        assertEquals(LogsActivity::class.java.name, main.nextStarted().component!!.className)

        main.design!!.request(Request.OpenAbout)
        serve { latestDialog()?.texts()?.let { it.contains("关于") && it.contains("1.0") } == true }
    }

    @Test
    fun timedRefreshUpdatesDataAndDisconnectsWhenThePlanRunsOut() {
        val user = panel.seedUser("timed@example.com", "password1")
        signIn("timed@example.com", "password1")
        val main = launchMain().get()
        main.design!!.binding.connectionButton.performClick()
        serve { ClashService.running }

        // Sets 20 GB used and an expiry one second ago. The next timed refresh must both update
        // the usage and stop the core.
        user.u = 20 * PanelState.GB
        user.expiredAt = PanelState.nowSeconds() - 1
        serve(seconds = 30) {
            // Each round jumps the clock a minute, so the timed refresh comes due well within the
            // 30 s real wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            !ClashService.running
        }
        serve { main.shown().containsAll(listOf("已用 20.00 GB / 共 100.00 GB", "套餐已到期，请续费", "未连接")) }
    }

    @Test
    fun panelUnreachableWithoutProfileShowsTheInitFailure() {
        signIn(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        // The panel is down and no profile has been imported, so start-up has nothing to fall back
        // on.
        panel.down()
        openMain()
        // Allows 60 s instead of serve's default 30 s before the failure dialog must show.
        serve(seconds = 60) { latestDialog()?.texts()?.contains("初始化失败，请检查配置是否正确") == true }
        assertNull(activeProfile())
    }

    @Test
    fun subscriptionTakesExpiryAndQuotaFromUserInfo() {
        // The subscribe answer carries expiry and quota values of 1. The merged data must take
        // both from the user info instead.
        panel.subscribeOverrides = mapOf("expired_at" to 1, "transfer_enable" to 1)
        signIn(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        // The refresh must report success before the merged data is read.
        assertTrue(onWorker { SubscriptionRefreshManager.refreshNowAndWait() })
        val user = panel.state.userByEmail(PanelServer.DEMO_EMAIL)!!
        val merged = APIGlobalObject.subData!!
        assertEquals(user.expiredAt, merged.expired_at)
        assertEquals(user.transferEnable, merged.transfer_enable)
        assertEquals("标准套餐", merged.plan!!.name)
        // The subscribe URL is the panel origin plus /sub/ and the user's token.
        assertEquals("${panel.origin}/sub/${user.subscribeToken}", merged.subscribe_url)
    }

    @Test
    fun profileUpdateKeepsTheFirstImportedProfile() {
        signIn(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        launchMain()
        val first = activeProfile()!!
        // A scheduled update must refresh the existing profile rather than import another.
        onWorker { SubscriptionRefreshManager.runScheduledProfileUpdate() }
        val all = onWorker { withProfile { queryAll() } }
        // One matching uuid, a later updatedAt and no pending state together show an update in
        // place, not a second import.
        assertEquals(listOf(first.uuid), all.map { it.uuid })
        assertTrue(all.single().updatedAt > first.updatedAt)
        assertFalse(all.single().pending)
    }
}
