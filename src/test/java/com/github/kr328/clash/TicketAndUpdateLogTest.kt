/*
 * Exercises the ticket detail screen and the subscription update log on top of SignedInPanelTest's
 * signed-in panel and its helpers. The ticket test covers rendering, reply send rules, closed
 * tickets, and a 502 HTML answer that must neither crash nor lose the typed text. A separate test
 * pins encodeString's output. The log test feeds SubscriptionUpdateLogger sessions directly,
 * including one that arrives while the screen is open, and clears them through the screen.
 */
package com.github.kr328.clash

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.R
import com.github.kr328.clash.design.util.SubscriptionUpdateLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class TicketAndUpdateLogTest : SignedInPanelTest() {
    /**
     * The ticket id travels in the "ticketid" extra.
     */
    private fun openTicket(id: Int) = launch(TicketDetailActivity::class.java, Intent().putExtra("ticketid", id))

    /**
     * Every EditText in the window counts, so the size tells whether a reply bar is present at
     * all.
     */
    private fun TicketDetailActivity.replyBars() = window.decorView.all().filterIsInstance<EditText>().toList()

    /** Messages with their times and the ticket's subject, a reply sent and listed once, an empty one ignored, no bar when closed, a gateway's error page taken without a crash. */
    @Test
    fun ticketMessagesAndReply() {
        val ticket = openTicket(tickets[0])
        val list = ticket.findViewById<RecyclerView>(R.id.base_recyclerView)
        // The first ticket starts with two messages.
        idleUntil { list.childCount == 2 }
        assertEquals("节点无法连接", ticket.text(R.id.activity_bar_title_view))
        assertEquals("香港节点连不上", list.getChildAt(0).texts()[0])
        // The second message's second text is its time, formatted like "2024-01-31 08:05:09", that
        // is four-digit year and two-digit parts.
        assertTrue(list.getChildAt(1).texts()[1].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))

        val input = ticket.replyBars().single()
        // With the input empty, reply sends nothing and shows no toast.
        ticket.window.decorView.click("回复")
        idle()
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        input.setText("再试 一次!")
        ticket.window.decorView.click("回复")
        waitToast("回复成功")
        // The sent reply becomes the third message, and the bar is not duplicated.
        idleUntil { list.childCount == 3 }
        assertEquals("再试 一次!", list.getChildAt(2).texts()[0])
        assertEquals(1, ticket.replyBars().size)

        val closed = openTicket(tickets[1])
        idleUntil { closed.findViewById<RecyclerView>(R.id.base_recyclerView).childCount == 2 }
        // The second ticket is closed, so it has no reply bar.
        assertEquals(0, closed.replyBars().size)

        // A gateway's error page in place of the panel's answer: no crash, the text stays.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Records uncaught exceptions from any thread; the old handler is put back in finally so
        // later tests get it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val requests = AtomicInteger()
            // Points the API at a server that answers 502 with an HTML body, counting the requests
            // it gets.
            PreferenceManager.baseURL = plainServer(502, "<html>Bad Gateway</html>", requests) + "/api/v1/"
            input.setText("还在吗")
            ticket.window.decorView.click("回复")
            // Waits for the request to arrive, then gives the response half a second to be
            // handled.
            idleUntil { requests.get() == 1 }
            Thread.sleep(500)
            assertEquals(emptyList<Throwable>(), crashes)
            // The failed reply leaves the typed text in place.
            assertEquals("还在吗", input.text.toString())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** Reply encoding: letters, digits and CJK kept, the rest, whitespace included, form-encoded. */
    @Test
    fun replyEncoding() {
        // The activity is built but never created; encodeString needs no lifecycle.
        val activity = Robolectric.buildActivity(TicketDetailActivity::class.java).get()
        // Space becomes "+", "&" becomes %26, newline %0A, "+" %2B, and the CJK text passes
        // through unchanged.
        assertEquals("a+b%26%0A中文%2B1", activity.encodeString("a b&\n中文+1"))
    }

    /** Refresh sessions as cards, newest first, a new one arriving live, then cleared. */
    @Test
    fun updateLogCardsAndClear() {
        // Starts from an empty log, so the card count is exact.
        SubscriptionUpdateLogger.clear()
        val session = SubscriptionUpdateLogger.startSession("定时3分钟")
        SubscriptionUpdateLogger.append(session, "定时3分钟", "用户信息", "面板=127.0.0.1 | 套餐=标准套餐", true)
        // One finished session for user info makes one card, labelled "用户".
        SubscriptionUpdateLogger.finishSession(session, "定时3分钟", true, "用户信息已更新")

        val log = launch(SubscriptionUpdateLogActivity::class.java)
        val cards = log.findViewById<RecyclerView>(R.id.log_recycler)
        idleUntil { cards.childCount == 1 }
        assertEquals("用户", cards.getChildAt(0).texts()[0])
        assertEquals("更新日志", log.text(R.id.activity_bar_title_view))

        // A session id with the "sub_" prefix is shown as a subscription card, labelled "订阅".
        val sub = "sub_" + SubscriptionUpdateLogger.startSession("订阅更新拉取")
        SubscriptionUpdateLogger.append(sub, "订阅更新拉取", "下载节点", "3 个节点", true)
        idleUntil { cards.childCount == 2 }
        // The newer subscription card comes first.
        assertEquals(listOf("订阅", "用户"), (0..1).map { cards.getChildAt(it).texts()[0] })

        log.window.decorView.click("清空日志")
        idleUntil { log.findViewById<View>(R.id.log_empty).isShown }
        // Clearing shows the empty view and hides the list.
        assertEquals(View.GONE, cards.visibility)
    }
}
