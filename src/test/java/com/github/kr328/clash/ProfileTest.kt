package com.github.kr328.clash

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.ProgressBar
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.network.SubscriptionRefreshManager
import com.github.kr328.clash.network.ConfigResponse
import com.github.kr328.clash.util.AppUpdateChecker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ProfileTest : SignedInPanelTest() {
    /** Clicks the row [text]; its request reaches the activity, which opens a dialog. */
    private fun ProfileActivity.dialogOf(text: String): AlertDialog {
        window.decorView.click(text)
        // The dialog appears only after the request reaches the activity, so it may not exist
        // right after the click.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /** Account shown; nickname saved, blank refused; system and picked avatar; Telegram link; update check outcomes. */
    @Test
    fun userCentre() {
        // Clearing the cached data means the screen can show only what this refresh loads.
        APIGlobalObject.userInfoData = null
        APIGlobalObject.subData = null
        onWorker { SubscriptionRefreshManager.refreshNowAndWait("立即刷新") }
        val profile = launch(ProfileActivity::class.java)
        idleUntil { profile.shown().containsAll(listOf("账户用户", "当前版本：v1.0")) }
        assertTrue(profile.shown().containsAll(listOf(user.email, "当前套餐：标准套餐", "余额：¥0.00", "佣金：¥0.00")))
        assertEquals(5, profile.window.decorView.all().filterIsInstance<ProgressBar>().single().progress)

        // The blank nickname comes first: two spaces must be refused with a toast, then a real
        // name must be saved on the panel.
        for ((nickname, answer) in listOf("  " to "昵称不能为空", "新昵称" to "昵称更新成功")) {
            val editor = profile.dialogOf("修改昵称")
            editor.window!!.decorView.all().filterIsInstance<EditText>().single().setText(nickname)
            editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitToast(answer)
        }
        assertEquals("新昵称", user.nickname)
        assertTrue("新昵称" in profile.shown())

        // Item 5 picks a built-in avatar, stored on the panel as avatarType "5". Item 0 instead
        // opens the system picker.
        shadowOf(profile.dialogOf("更换头像")).clickOnItem(5)
        waitToast("头像更新成功")
        assertEquals("5", user.avatarType)
        shadowOf(profile.dialogOf("更换头像")).clickOnItem(0)
        val picker = profile.nextStarted()
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", picker.action to picker.type)
        // The picked uri is served from a stream registered on the shadow content resolver, so the
        // upload reads exactly the bytes below.
        val image = Uri.parse("content://com.github.kr328.clash.test/picked/1")
        val bytes = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3)
        shadowOf(profile.contentResolver).registerInputStream(image, bytes.inputStream())
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, Intent().setData(image))
        waitToast("头像上传成功")
        // The panel must hold the exact bytes read from the picked uri.
        assertArrayEquals(bytes, panel.state.avatars[user.id])

        profile.window.decorView.click("TG频道")
        // Without a configured Telegram URL, the row only shows a toast.
        waitToast("TG频道链接未配置")
        // Once a config carrying telegramurl is applied, the same row opens that URL.
        PreferenceManager.applyResolvedConfig(ConfigResponse(1, panel.url, telegramurl = "${panel.origin}/telegram.html"))
        profile.window.decorView.click("TG频道")
        assertEquals("${panel.origin}/telegram.html", profile.nextStarted().dataString)

        profile.window.decorView.click("检查更新")
        waitToast("已是最新版本")
        panel.down()
        profile.window.decorView.click("检查更新")
        // With the panel down, the check shows the connection error text on the screen.
        idleUntil { profile.shown().any { it.startsWith("Failed to connect") } }
        panel.up()
        // Version 2 is above the installed version, so this check finds an update and shows its
        // notes in a dialog.
        panel.setAppVersion(2)
        profile.window.decorView.click("检查更新")
        idleUntil { latestDialog()?.texts()?.contains("修复已知问题，提升稳定性") == true }
        assertTrue("发现新版本 v2" in profile.shown())
    }

    /** The update rule: a server version above the installed code is an update, "N force" a forced one. */
    @Test
    fun updateVersionRule() {
        val activity = launch(SubscriptionUpdateLogActivity::class.java)
        // Each pair sets the panel's latest version and force flag. Version 1 is no update,
        // version 2 is one, and version 2 with force set is a forced update.
        val outcomes = listOf(1L to false, 2L to false, 2L to true).map { (latest, force) ->
            panel.setAppVersion(latest, force)
            runBlocking { AppUpdateChecker.checkUpdate(panel.url, activity, logToUi = false) }.let { it.hasUpdate to it.isForce }
        }
        assertEquals(listOf(false to false, true to false, true to true), outcomes)
    }
}
