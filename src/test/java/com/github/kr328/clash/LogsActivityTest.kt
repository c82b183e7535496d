/*
 * Exercises the log screens end to end against a CoreHost running a two-node select group. A live
 * log is opened from the logs list, and a selector patch produces exactly one log row. After the
 * live screen ends, the list shows the saved file, which opens as history and is then deleted.
 * Each screen is built by hand from the intent the previous one started. Every wait polls the view
 * rows rather than sleeping.
 */
package com.github.kr328.clash

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.github.kr328.clash.design.databinding.DesignLogcatBinding
import com.github.kr328.clash.design.databinding.DesignLogsBinding
import com.github.kr328.clash.design.view.ActionLabel
import com.github.kr328.clash.util.withClash
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogsActivityTest {
    /**
     * The group lets the test switch 节点选择 from a to b, which produces the single log line the test
     * expects.
     */
    private val host = CoreHost(
        """
        proxies: [{name: a, type: ss, server: 127.0.0.1, port: 1}, {name: b, type: ss, server: 127.0.0.1, port: 2}]
        proxy-groups: [{name: 节点选择, type: select, proxies: [a, b]}]
        """.trimIndent()
    )

    @After
    fun tearDown() = host.close()

    @Test
    fun liveLogSavedListedAndDeleted() {
        val logs = Robolectric.buildActivity(LogsActivity::class.java).setup()
        val binding = DataBindingUtil.getBinding<DesignLogsBinding>(logs.get().design!!.root)!!
        // The list starts empty, so the row found later can only be the file written by this
        // test's live session.
        assertEquals(0, rows(binding.recyclerList).size)

        // The layout holds exactly one ActionLabel. Its click must start a LogcatActivity, as the
        // intent taken next shows.
        views(binding.root).filterIsInstance<ActionLabel>().single().performClick()
        val live = Robolectric.buildActivity(LogcatActivity::class.java, nextStarted(logs.get())).setup()
        val liveList = DataBindingUtil.getBinding<DesignLogcatBinding>(live.get().design!!.root)!!.recyclerList
        idleUntil { rows(liveList).isEmpty() && live.get().window.decorView.texts().contains("实时日志") }
        onWorker { withClash { patchSelector("节点选择", "b") } }
        idleUntil { rows(liveList).singleOrNull()?.let { it.startsWith("Info | ") && it.endsWith(" | group 节点选择 now uses b") } == true }
        live.pause().stop().destroy()

        // The logs screen is restarted after the live screen is destroyed. The saved row is
        // awaited only on this pass through its lifecycle.
        logs.pause().stop().restart().start().resume()
        idleUntil { rows(binding.recyclerList).size == 1 }
        // The row reads: a name of eight digits, a dash and six digits ending in .log; then a size
        // in bytes; then the age label 刚刚.
        assertTrue(rows(binding.recyclerList)[0], Regex("\\d{8}-\\d{6}\\.log \\| \\d+ B \\| 刚刚").matches(rows(binding.recyclerList)[0]))

        binding.recyclerList.getChildAt(0).performClick()
        val saved = Robolectric.buildActivity(LogcatActivity::class.java, nextStarted(logs.get())).setup().get()
        val savedList = DataBindingUtil.getBinding<DesignLogcatBinding>(saved.design!!.root)!!.recyclerList
        idleUntil { rows(savedList).size == 1 }
        assertTrue(saved.window.decorView.texts().contains("历史日志"))
        assertTrue(rows(savedList)[0].endsWith(" | group 节点选择 now uses b"))

        binding.deleteView.performClick()
        idleUntil { rows(binding.recyclerList).isEmpty() }
    }

    /**
     * Waits because the start may be posted. Reading nextStartedActivity also removes the intent,
     * so each intent is consumed once.
     */
    private fun nextStarted(activity: LogsActivity): Intent {
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
