/*
 * Checks the providers screen against a core that CoreHost loads with one http proxy provider and
 * one file rule provider. Rows read as "name | kind · vehicle | time", and each update is judged
 * by the updatedAt values the core reports through withClash on a worker. A row's update button
 * moves only its own provider, and the screen's update button moves both. Once the core service is
 * destroyed, an update fails with a toast and the list empties.
 */
package com.github.kr328.clash

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.databinding.AdapterProviderBinding
import com.github.kr328.clash.design.databinding.DesignProvidersBinding
import com.github.kr328.clash.util.withClash
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProvidersActivityTest {
    /**
     * A new host is made for each test instance and closed in tearDown, so no loaded profile
     * carries over.
     */
    private val host = CoreHost(
        """
        proxies: [{name: a, type: ss, server: 127.0.0.1, port: 1}]
        proxy-groups: [{name: 节点选择, type: select, proxies: [a], use: [机场]}]
        proxy-providers: {机场: {type: http, path: ./airport.yaml}}
        rule-providers: {广告: {type: file, path: ./ads.yaml}}
        """.trimIndent()
    )

    @After
    fun tearDown() = host.close()

    @Test
    fun providersListedAndUpdated() {
        val activity = Robolectric.buildActivity(ProvidersActivity::class.java).setup().get()
        val binding = DataBindingUtil.getBinding<DesignProvidersBinding>(activity.design!!.root)!!
        val list = binding.mainList.recyclerList
        idleUntil { rows(list).size == 2 }
        // The proxy provider is listed before the rule provider; both were just loaded, so both
        // show "刚刚".
        assertEquals(listOf("机场 | 代理 · http | 刚刚", "广告 | 规则 · file | 刚刚"), rows(list))

        val loaded = updatedAt()
        // The pause lets the clock move on, so a fresh update gives a strictly larger updatedAt.
        Thread.sleep(5)
        row(list, 0).updateView.performClick()
        // Waits until the core's time has moved, the row's binding shows that same time, and the
        // update button is visible again after the update.
        idleUntil { updatedAt()[0] > loaded[0] && row(list, 0).updatedAt == updatedAt()[0] && row(list, 0).updateView.isShown }
        // Updating row 0 leaves the other provider's time unchanged.
        assertEquals(loaded[1], updatedAt()[1])

        val once = updatedAt()
        Thread.sleep(5)
        binding.updateView.performClick()
        // Every provider's time must be strictly later than before the screen-wide update.
        idleUntil { updatedAt().zip(once).all { (now, before) -> now > before } }

        // The core stops while the row is still shown: the update fails with the reason.
        val shown = row(list, 1)
        host.service.destroy()
        shown.updateView.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("更新 广告 失败："))
        assertEquals(0, rows(list).size)
    }

    /**
     * Times are returned in the core's provider order, which matches the row order checked above.
     */
    private fun updatedAt() = onWorker { withClash { queryProviders() } }.map { it.updatedAt }

    private fun row(list: RecyclerView, index: Int): AdapterProviderBinding {
        rows(list)
        // `!!` fails if the child is not a data-bound row.
        return DataBindingUtil.getBinding(list.getChildAt(index))!!
    }
}
