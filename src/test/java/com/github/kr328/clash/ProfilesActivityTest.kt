/*
 * Drives the profile list, new-profile, properties and files screens under Robolectric against a
 * PanelServer that each test starts and stops. Each test checks both the texts on screen and the
 * profile manager's stored state. setUp wires the RemoteService binds before any activity is
 * built. A test launches one activity, then takes the intent it started from the shadow
 * application's queue and launches that in turn. Profiles are seeded and read back on a worker
 * through withProfile while idleUntil keeps the main looper turning.
 */
package com.github.kr328.clash

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.common.util.setUUID
import com.github.kr328.clash.design.R
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.stubs.panel.PanelServer
import com.github.kr328.clash.stubs.panel.PanelState
import com.github.kr328.clash.util.withProfile
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The profiles screens against the panel stand-in's subscription. */
@RunWith(RobolectricTestRunner::class)
class ProfilesActivityTest {
    private lateinit var app: Application
    private lateinit var panel: PanelServer
    /**
     * Looked up on every access, so edits to u, d or transferEnable change the server's record,
     * and the next profile update fetches them; `!!` fails the test if the account is missing.
     */
    private val user get() = panel.state.userByEmail(PanelServer.DEMO_EMAIL)!!
    /**
     * Built from the running server's origin and the account's token, so it points at the server
     * of the current test.
     */
    private val subscription get() = "${panel.origin}/sub/${user.subscribeToken}"

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Must come before any activity binds the profile or core manager, or those binds get no
        // service.
        bindRemoteService(app)
        panel = PanelServer.start()
    }

    @After
    fun tearDown() {
        panel.stop()
    }

    /**
     * Builds the activity named by the intent's component and runs it through create, start and
     * resume; the caller's T has to match that component, since the cast is unchecked.
     */
    private fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call consumes exactly one
        // start, and a second call waits for the next one.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    private fun <T : Activity> launchNext(): T = launch(nextStarted())

    /** Opens the menu of the profile in [row] of the list. */
    private fun ProfilesActivity.menu(row: Int) {
        // getChildAt counts attached rows, not adapter positions; these lists are short enough
        // that the two agree.
        findViewById<RecyclerView>(R.id.main_list)!!.getChildAt(row).findViewById<View>(R.id.menu_view)!!.performClick()
    }

    /**
     * Reads the first icon_view in the whole activity, so this is the first row's radio button; it
     * only means "the profile is active" while the list holds one profile.
     */
    private val ProfilesActivity.active get() = findViewById<RadioButton>(R.id.icon_view)!!.isChecked

    private val Activity.screen: View get() = window.decorView

    /** The open dialog, once it shows and its bindings have run. */
    private fun dialog(): View {
        // The decor view is returned so that click() can search the dialog's whole tree by label.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    /** Types [text] into the open text prompt and confirms it. */
    private fun answer(text: String) {
        // Waiting for the text field as well keeps a dialog that is still showing from the
        // previous step from being taken for the prompt.
        idleUntil { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.text_field) != null } == true }
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        prompt.findViewById<EditText>(R.id.text_field)!!.setText(text)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Creates a Url profile with the current subscription and an interval of 0, then commits it,
     * which fetches it; the profile is read back after the commit and returned.
     */
    private fun imported(name: String) = onWorker {
        withProfile {
            val uuid = create(Profile.Type.Url, name)
            patch(uuid, name, subscription, 0)
            commit(uuid, null)
            queryByUUID(uuid)!!
        }
    }

    private fun profiles() = onWorker { withProfile { queryAll() } }

    @Test
    fun createsProfileFromUrl() {
        // The new-profile screen starts the properties screen and then finishes, so the next
        // started intent belongs to PropertiesActivity.
        val list = launch<ProfilesActivity>(ProfilesActivity::class.intent)
        idleUntil { list.design != null }
        list.screen.click("新建配置")
        val new = launchNext<NewProfileActivity>()
        idleUntil { "URL" in new.screen.texts() }
        new.screen.click("URL")
        idleUntil { new.isFinishing }

        val properties = launchNext<PropertiesActivity>()
        idleUntil { "新配置" in properties.screen.texts() }
        // Each property row opens its own text prompt, so every click is followed by answer().
        properties.screen.click("名称")
        answer("演示订阅")
        properties.screen.click("订阅地址")
        answer(subscription)
        properties.screen.click("保存")
        // Saving fetches the subscription; the activity finishes only once that fetch has gone
        // through.
        idleUntil { properties.isFinishing }

        // The fetch status dialog closed before its next frame; bound now, it shows the last step.
        val status = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.custom)!!.getChildAt(0)
        DataBindingUtil.getBinding<ViewDataBinding>(status)!!.executePendingBindings()
        assertTrue("正在验证配置" in status.texts())
        // The list activity has stayed open the whole time and shows the new row without being
        // relaunched.
        idleUntil { "演示订阅" in list.screen.texts() }
        assertTrue("URL" in list.screen.texts())
        // single() also proves that saving created no second profile.
        assertTrue(profiles().single().imported)
    }

    @Test
    fun activatesAndUpdates() {
        val profile = imported("演示订阅")
        val list = launch<ProfilesActivity>(ProfilesActivity::class.intent)
        idleUntil { "演示订阅" in list.screen.texts() }
        // An imported profile is not active until it is tapped.
        assertFalse(list.active)

        list.screen.click("演示订阅")
        idleUntil { list.active }
        assertEquals(profile.uuid, onWorker { withProfile { queryActive() } }!!.uuid)

        // 1.5 GB up and 3.5 GB down so far; the panel counts one more GB down.
        assertTrue("5.00 GB/" in list.screen.texts())
        // Adding one GB moves the shown total from 5.00 to 6.00; the row menu's "更新" updates this
        // profile only.
        user.d += PanelState.GB
        list.menu(0)
        dialog().click("更新")
        idleUntil { "6.00 GB/" in list.screen.texts() }
        user.d += PanelState.GB
        // "全部更新" updates every profile; one more GB turns 6.00 into 7.00.
        list.screen.click("全部更新")
        idleUntil { "7.00 GB/" in list.screen.texts() }

        // A quota under 1000 bytes: 250 of 500 bytes used fills half the bar.
        user.u = 0
        user.d = 250
        user.transferEnable = 500
        list.screen.click("全部更新")
        idleUntil { "500 B" in list.screen.texts() }
        // 250 of 500 gives 250 * 100 / 500 = 50; single() also asserts there is exactly one bar on
        // screen.
        assertEquals(50, list.screen.all().filterIsInstance<ProgressBar>().single().progress)
    }

    @Test
    fun editsDuplicatesAndDeletes() {
        imported("演示订阅")
        // The controller is kept so that the list's lifecycle can be driven by hand when coming
        // back from the copy.
        val controller = Robolectric.buildActivity(ProfilesActivity::class.java).setup()
        val list = controller.get()
        idleUntil { "演示订阅" in list.screen.texts() }

        list.menu(0)
        dialog().click("编辑")
        val properties = launchNext<PropertiesActivity>()
        idleUntil { "演示订阅" in properties.screen.texts() }
        properties.screen.click("名称")
        answer("改名订阅")
        properties.screen.click("保存")
        idleUntil { "改名订阅" in list.screen.texts() }

        list.menu(0)
        dialog().click("复制")
        // Only the intent is checked and the copy's properties screen is never launched, so the
        // copy is never saved.
        assertEquals(PropertiesActivity::class.java.name, nextStarted().component!!.className)
        // Back from the copy's properties, unsaved.
        controller.pause().stop().restart().resume()
        idleUntil { "URL (未保存)" in list.screen.texts() }
        // The original stays imported and the unsaved copy does not; order follows the list.
        assertEquals(listOf(true, false), profiles().map { it.imported })

        // Row 1 is the unsaved copy, so deleting it leaves only the renamed profile.
        list.menu(1)
        dialog().click("删除")
        idleUntil { "URL (未保存)" !in list.screen.texts() }
        assertEquals(listOf("改名订阅"), profiles().map { it.name })
    }

    @Test
    fun badUrlOrRejectedTextImportsNothing() {
        // The profile is only created, not committed, so it starts out not imported.
        val uuid = onWorker { withProfile { create(Profile.Type.Url, "新配置") } }
        val properties = launch<PropertiesActivity>(PropertiesActivity::class.intent.setUUID(uuid))
        idleUntil { "新配置" in properties.screen.texts() }

        // Each pair is a path on the panel server and the text the error toast must contain: an
        // unknown token gets HTTP 404, and a non-YAML body fails validation.
        for ((url, reason) in listOf("/sub/nope" to "HTTP 404", "/detect.txt" to "not a YAML mapping")) {
            properties.screen.click("订阅地址")
            answer(panel.origin + url)
            properties.screen.click("保存")
            idleUntil { ShadowToast.getTextOfLatestToast()?.contains(reason) == true }
            // After a failed save the properties screen stays open and the profile remains not
            // imported.
            assertFalse(properties.isFinishing)
            assertFalse(onWorker { withProfile { queryByUUID(uuid) } }!!.imported)
        }
    }

    @Test
    fun importsFileProfileThroughItsFiles() {
        val uuid = onWorker { withProfile { create(Profile.Type.File, "本地配置") } }
        val properties = launch<PropertiesActivity>(PropertiesActivity::class.intent.setUUID(uuid))
        idleUntil { "本地配置" in properties.screen.texts() }
        // A File profile offers "浏览文件" in place of a URL; it opens FilesActivity for the profile's
        // own files.
        properties.screen.click("浏览文件")
        val files = launchNext<FilesActivity>()
        idleUntil { "config.yaml" in files.screen.texts() }

        files.screen.click("config.yaml")
        // "导入" starts a document picker, whose intent is answered below with a content Uri.
        dialog().click("导入")
        val text = "proxies: [{name: a, type: ss, server: 127.0.0.1, port: 8388}]"
        val document = Uri.parse("content://documents/profile.yaml")
        // The stream has to be registered before the result is delivered, because the import reads
        // the Uri as soon as it receives it.
        shadowOf(app.contentResolver).registerInputStream(document, text.byteInputStream())
        shadowOf(files).receiveResult(nextStarted(), Activity.RESULT_OK, Intent().setData(document))
        // The text is plain ASCII, so its length equals its size in bytes, and the file row shows
        // that number followed by "B".
        idleUntil { "${text.length} B" in files.screen.texts() }

        properties.screen.click("保存")
        idleUntil { properties.isFinishing }
        assertTrue(profiles().single().imported)
    }
}
