package com.github.kr328.clash

import android.content.DialogInterface
import android.content.Intent
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.kr328.clash.design.KefuVisitorWebJsBridge
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.databinding.ActivityH5webviewBinding
import com.github.kr328.clash.design.databinding.ActivityRegisterBinding
import com.github.kr328.clash.design.util.LoginBackgroundImageCache
import com.github.kr328.clash.network.ApiClientConfig
import com.github.kr328.clash.network.ConfigBaseUrlRacer
import com.github.kr328.clash.network.ConfigResponse
import com.github.kr328.clash.stubs.panel.PanelServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoginSideTest : PanelTest() {
    private fun LoginActivity.glideModel(id: Int) =
        findViewById<View>(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()

    private fun LoginActivity.signIn(email: String, password: String, agree: Boolean = true) {
        findViewById<EditText>(R.id.login_email_edit_text).setText(email)
        findViewById<EditText>(R.id.login_password_edit_text).setText(password)
        findViewById<android.widget.CheckBox>(R.id.login_agreement_check_box).isChecked = agree
        click(R.id.login_login_button)
    }

    @Test
    fun splashThenLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(listOf("Clash"), splash.window.decorView.visibleTexts())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        val shown = login.window.decorView.visibleTexts()
        assertTrue(shown.toString(), shown.containsAll(listOf("登录", "注册")))
    }

    @Test
    fun probeSuccess() {
        val login = launchLogin()
        val status = login.findViewById<TextView>(R.id.login_probe_status_text)
        assertEquals("服务器探测成功", status.text.toString())
        assertEquals(ContextCompat.getColor(login, android.R.color.holo_green_dark), status.currentTextColor)
        assertTrue(login.glideModel(R.id.login_probe_status_icon).contains("model=${R.drawable.tancetongguo}"))
        assertEquals(1.0f, login.findViewById<View>(R.id.login_login_button).alpha)
        assertEquals(panel.url, PreferenceManager.baseURL)
        assertEquals("${panel.origin}/kefu/chat.html", PreferenceManager.getConfigFromPreferences(login)!!.kefuurl)
    }

    @Test
    fun allSourcesDownThenRetryAndFailureDetails() {
        panel.down()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.login_login_button)
        assertEquals("服务器探测中，稍等一下登录", ShadowToast.getTextOfLatestToast())
        waitUntil(30) { login.text(R.id.login_probe_status_text) == "服务器探测失败" }
        assertEquals(
            ContextCompat.getColor(login, android.R.color.holo_red_dark),
            login.findViewById<TextView>(R.id.login_probe_status_text).currentTextColor,
        )
        assertTrue(login.glideModel(R.id.login_probe_status_icon).contains("model=${R.drawable.tanceshibai}"))
        login.click(R.id.login_register)
        assertEquals("服务器连接失败，请联系管理员", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)

        login.click(R.id.login_probe_status_container)
        val details = latestDialog()!!.texts()
        assertTrue(details, details.contains("❌ 所有源探测失败") && details.contains("最后失败阶段: configUrl"))

        val container = login.findViewById<ViewGroup>(R.id.login_probe_status_container)
        container.findViewWithTag<Button>("probeContactBtn").performClick()
        val contact = shadowOf(login).nextStartedActivity
        assertEquals(H5WebActivity::class.java.name, contact.component!!.className)
        assertTrue(contact.getStringExtra("url")!!.endsWith("/kefujump.html"))

        panel.up()
        container.findViewWithTag<Button>("probeRetryBtn").performClick()
        waitUntil { login.text(R.id.login_probe_status_text) == "服务器探测成功" }
        assertEquals(View.GONE, container.findViewWithTag<Button>("probeRetryBtn").visibility)
    }

    @Test
    fun probeDetailsDialog() {
        val login = launchLogin()
        login.click(R.id.login_probe_status_container)
        val details = latestDialog()!!.texts()
        assertTrue(details, details.contains("服务器探测详情") && details.contains("✅ 竞速成功") && details.contains(panel.url))
    }

    @Test
    fun maintenanceDialog() {
        val login = launchLogin()
        repeat(5) { login.click(R.id.login_logo_image) }
        val dialog = latestDialog() as AlertDialog
        assertTrue(dialog.texts().contains("🔧 维护测试模式"))
        val start = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        start.performClick()
        assertEquals("测试中...", start.text.toString())
        assertFalse(start.isEnabled)
        waitUntil { start.text.toString() == "重新测试" }
        assertTrue(start.isEnabled)
        val text = dialog.texts()
        assertTrue(text, text.contains("✅ ${panel.url}") && text.contains("失败阶段: configUrl"))
    }

    @Test
    fun updateDialogNewerForcedAndNotNewer() {
        panel.setAppVersion(2)
        val login = launchLogin()
        waitUntil { latestDialog()?.findViewById<View>(R.id.dialog_update_title) != null }
        val update = latestDialog()!!
        assertTrue(update.texts().contains("修复已知问题，提升稳定性"))
        assertEquals(View.VISIBLE, update.findViewById<View>(R.id.dialog_update_btn_cancel).visibility)
        update.findViewById<View>(R.id.dialog_update_btn_update).performClick()
        val download = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("${panel.origin}/download/", download.dataString)

        panel.setAppVersion(3, force = true)
        launchLogin()
        waitUntil { latestDialog() !== update }
        val forced = latestDialog()!!
        assertEquals(View.GONE, forced.findViewById<View>(R.id.dialog_update_btn_cancel).visibility)
        assertFalse(shadowOf(forced).isCancelable)

        panel.setAppVersion(1)
        launchLogin()
        Thread.sleep(500)
        idle()
        assertSame(forced, latestDialog())
    }

    @Test
    fun loginImageCachedAndUsedOnNextOpen() {
        val first = launchLogin()
        assertTrue(first.glideModel(R.id.login_background).contains("model=${R.drawable.beijing517}"))
        waitUntil { LoginBackgroundImageCache.cachedLoginBackgroundPath(first) != null }
        val cached = LoginBackgroundImageCache.cachedLoginBackgroundPath(first)!!
        assertArrayEquals(panel.state.loginImage, File(cached).readBytes())
        assertTrue(launchLogin().glideModel(R.id.login_background).contains("model=$cached"))
    }

    @Test
    fun signInChecksFailuresAndSuccess() {
        val login = launchLogin()
        val checks = listOf(
            Triple("", "", true) to "请输入邮箱和密码",
            Triple("not-an-email", "12345678", true) to "请输入正确的邮箱地址",
            Triple(PanelServer.DEMO_EMAIL, "1234567", true) to "密码至少为 8 位",
            Triple(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD, false) to "请同意隐私政策和用户协议",
        )
        for ((form, toast) in checks) {
            login.signIn(form.first, form.second, form.third)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }

        login.signIn(PanelServer.DEMO_EMAIL, "wrong-password")
        val loading = latestDialog()!!
        assertTrue(loading.texts().contains("正在登录..."))
        waitUntil { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        assertFalse(loading.isShowing)

        panel.down()
        login.signIn(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        waitUntil { ShadowToast.getTextOfLatestToast() == "登录失败，请稍后重试" }
        panel.up()

        login.signIn(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        waitUntil { login.isFinishing }
        val main = shadowOf(login).nextStartedActivity
        assertEquals("com.github.kr328.clash.MainActivity", main.component!!.className)
        assertTrue(main.getBooleanExtra("extra_allow_login_session", false))
        assertTrue(PreferenceManager.loggedIn)
        assertEquals(PanelServer.DEMO_EMAIL, panel.state.userFor(PreferenceManager.loginauthData)!!.email)
        waitUntil { PreferenceManager.latestSubscribeUrl.startsWith("${panel.origin}/sub/") }
    }

    @Test
    fun formRememberedSessionCleared() {
        val first = launchLogin()
        first.signIn(PanelServer.DEMO_EMAIL, "short")
        PreferenceManager.loginauthData = "stale"
        PreferenceManager.loggedIn = true
        val second = launchLogin()
        assertEquals(PanelServer.DEMO_EMAIL, second.text(R.id.login_email_edit_text))
        assertEquals("short", second.text(R.id.login_password_edit_text))
        assertTrue(second.findViewById<android.widget.CheckBox>(R.id.login_agreement_check_box).isChecked)
        assertEquals("", PreferenceManager.loginauthData)
        assertFalse(PreferenceManager.loggedIn)
    }

    @Test
    fun passwordEyeAndInstallId() {
        val login = launchLogin()
        val password = login.findViewById<EditText>(R.id.login_password_edit_text)
        val eye = login.findViewById<ImageView>(R.id.toggle_password_visibility)
        login.click(R.id.toggle_password_visibility)
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType)
        assertEquals(R.drawable.visibility_24px, shadowOf(eye.drawable).createdFromResId)
        login.click(R.id.toggle_password_visibility)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType)
        assertEquals(R.drawable.visibility_off_24px, shadowOf(eye.drawable).createdFromResId)

        repeat(3) { login.click(R.id.login_footer_text) }
        assertEquals("Install ID: ${PreferenceManager.getOrCreateInstallId()}", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun registerScreenOpens() {
        val login = launchLogin()
        login.click(R.id.login_register)
        val intent = shadowOf(login).nextStartedActivity
        val register = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val content = register.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue(DataBindingUtil.getBinding<ActivityRegisterBinding>(content) is ActivityRegisterBinding)
    }

    @Test
    fun contactPageLoadsProgressesAndReloads() {
        val url = "${panel.origin}/kefu/chat.html"
        val page = Robolectric.buildActivity(H5WebActivity::class.java, Intent().putExtra("url", url)).setup().get()
        val web = page.findViewById<WebView>(R.id.webview)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val progress = page.findViewById<android.widget.ProgressBar>(R.id.progress_bar)
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals(40, progress.progress)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, progress.visibility)
        DataBindingUtil.findBinding<ActivityH5webviewBinding>(web)!!.urlTestView.performClick()
        waitUntil { shadowOf(web).reloadInvocations == 1 }
        assertEquals(View.VISIBLE, progress.visibility)
    }

    @Test
    fun kefuFabChatAndUnreadBadge() {
        val login = launchLogin()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.login_kefu_fab).visibility)
        login.click(R.id.login_kefu_fab)
        val web = latestDialog()!!.window!!.decorView.all().filterIsInstance<WebView>().single()
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("${panel.origin}/kefu/chat.html?visitor_id=${PreferenceManager.getOrCreateInstallId()}"))
        val bridge = shadowOf(web).getJavascriptInterface(KefuVisitorWebJsBridge.JS_NAMESPACE) as KefuVisitorWebJsBridge
        bridge.onVisitorNewMessage()
        bridge.onVisitorNewMessage()
        idle()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.login_kefu_unread_badge).visibility)
        assertEquals("2", login.text(R.id.login_kefu_unread_count))
        bridge.onVisitorReadCleared()
        idle()
        assertEquals(View.GONE, login.findViewById<View>(R.id.login_kefu_unread_badge).visibility)

        panel.kefuEnabled = false
        val noKefu = launchLogin()
        assertEquals(View.GONE, noKefu.findViewById<View>(R.id.login_kefu_fab).visibility)
        noKefu.click(R.id.login_kefu_fab)
        assertEquals("客服地址未配置", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun probeRaceWinsAndBaseUrlStageFailsWhenNoCandidatePassesDetect() = runBlocking {
        val session = ApiClientConfig.fetchConfigWithRace()
        assertEquals("源1", session.winner!!.source.name)
        assertEquals(panel.url, session.winner!!.configResponse!!.baseURL)
        assertEquals(listOf("源1", "源2"), session.results.map { it.source.name })

        val dead = "http://127.0.0.1:1/api/v1/"
        val (picked, _) = ConfigBaseUrlRacer.probeConfigWithRace(ConfigResponse(1, panel.url, listOf(dead)))!!
        assertEquals(panel.url, picked!!.baseURL)
        val (none, race) = ConfigBaseUrlRacer.probeConfigWithRace(ConfigResponse(1, dead))!!
        assertNull(none)
        assertFalse(race.results.single().success)
        // A site that answers 200 with a body of its own is no panel.
        val (stray, _) = ConfigBaseUrlRacer.probeConfigWithRace(ConfigResponse(1, plainServer(200, "<html>welcome</html>") + "/api/v1/"))!!
        assertNull(stray)
    }
}
