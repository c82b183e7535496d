/*
 * Tests the proxy screen against a core with two ss nodes on loopback: one port has a listening
 * socket, and the other was opened and closed so nothing listens there. It covers the ticks, a
 * manual pick stored in PreferenceManager.selectnodeName, a refused tap in the url-test group,
 * URL-test delays, a profile update keeping the pick, hiding groups that cannot be selected, and
 * the empty view once the core stops. Rows read "node | group · type | delay".
 */
package com.github.kr328.clash

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.R
import com.github.kr328.clash.design.databinding.DesignProxyBinding
import com.github.kr328.clash.store.UiStore
import com.github.kr328.clash.util.withProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class ProxyActivityTest {
    private val loopback = InetAddress.getByName("127.0.0.1")
    /**
     * Port 0 asks for a free port; the socket stays open until tearDown so that connections to 香港
     * 01 succeed.
     */
    private val reachable = ServerSocket(0, 1, loopback)
    /**
     * use closes the socket right away and keeps only the number, so 日本 02 points at a port where
     * nothing listens.
     */
    private val unreachable = ServerSocket(0, 1, loopback).use { it.localPort }
    private val host = CoreHost(
        """
        proxies:
          - {name: 香港 01, type: ss, server: 127.0.0.1, port: ${reachable.localPort}}
          - {name: 日本 02, type: ss, server: 127.0.0.1, port: $unreachable}
        proxy-groups:
          - {name: 节点选择, type: select, proxies: [香港 01, 日本 02, DIRECT]}
          - {name: 自动选择, type: url-test, proxies: [香港 01, 日本 02]}
        """.trimIndent()
    )

    @After
    fun tearDown() {
        host.close()
        reachable.close()
    }

    @Test
    fun groupsSelectionAndUrlTest() {
        val activity = Robolectric.buildActivity(ProxyActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Five rows: the three members of 节点选择, DIRECT included, followed by the two members of
        // 自动选择.
        idleUntil { rows(list).size == 5 }
        assertEquals(
            listOf("香港 01 | 节点选择 · ss | ", "日本 02 | 节点选择 · ss | ", "DIRECT | 节点选择 · Direct | ",
                "香港 01 | 自动选择 · ss | ", "日本 02 | 自动选择 · ss | "),
            rows(list)
        )
        // At first each group ticks its first node: row 0 in the select group and row 3 in the
        // url-test group.
        assertEquals(listOf(0, 3), ticked(list))

        // Row 1 is 日本 02 in the select group; the tick moves from 0 to 1, and the url-test group's
        // tick at 3 stays.
        list.getChildAt(1).findViewById<View>(R.id.view_iteminfo).performClick()
        idleUntil { ticked(list) == listOf(1, 3) }
        assertEquals("日本 02", PreferenceManager.selectnodeName)

        // An url-test group picks by itself: the tap is refused and the stored node stays.
        list.getChildAt(4).findViewById<View>(R.id.view_iteminfo).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("该分组自动选择节点，不能手动切换", ShadowToast.getTextOfLatestToast())
        assertEquals("日本 02", PreferenceManager.selectnodeName)

        DataBindingUtil.getBinding<DesignProxyBinding>(activity.design!!.root)!!.urlTestView.performClick()
        // The closed port times out and shows "超时", while the open port shows a delay in ms.
        idleUntil { rows(list)[1].endsWith("超时") }
        assertTrue(rows(list)[0], Regex("香港 01 \\| 节点选择 · ss \\| \\d+ ms").matches(rows(list)[0]))

        // 更新 reloads the profile (the delays go): the core keeps the pick, and the screen ticks it.
        onWorker { withProfile { update(queryActive()!!.uuid) } }
        // The delays are cleared once the reload is done.
        idleUntil { !rows(list)[1].endsWith("超时") }
        assertEquals(listOf(1, 3), ticked(list))
        // Read from the core itself, not from the screen, to show that the pick survived the
        // reload.
        assertEquals("日本 02", Clash.queryGroup("节点选择", ProxySort.Default).now)

        // With the setting on, only the select group is listed; with the core stopped, nothing is.
        UiStore(host.app).proxyExcludeNotSelectable = true
        val filtered = Robolectric.buildActivity(ProxyActivity::class.java).setup().get()
        val filteredList = filtered.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { rows(filteredList).isNotEmpty() }
        // Three rows: the members of the select group only.
        assertEquals(3, rows(filteredList).size)
        host.service.destroy()
        idleUntil { filtered.findViewById<View>(R.id.empty_view).isShown }
        assertEquals(0, rows(filteredList).size)
    }

    /**
     * Indices of the rows whose selection image is shown, in row order.
     */
    private fun ticked(list: RecyclerView): List<Int> =
        rows(list).indices.filter { list.getChildAt(it).findViewById<View>(R.id.nodeselectImage).isShown }
}
