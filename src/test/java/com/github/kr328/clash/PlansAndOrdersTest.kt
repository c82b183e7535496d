package com.github.kr328.clash

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.R
import com.github.kr328.clash.network.PlanData
import com.github.kr328.clash.network.orderStatusText
import com.github.kr328.clash.network.periodPrices
import com.github.kr328.clash.stubs.panel.markOrderPaid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlansAndOrdersTest : SignedInPanelTest() {
    /**
     * Plans listed, one chosen, a period chosen, orders created and shown; pay answered unpaid
     * until the test marks one paid; my orders lists both, and the pending one is cancelled.
     */
    @Test
    fun planToOrderToPaymentToMyOrders() {
        val plans = launch(PlansActivity::class.java)
        val list = plans.findViewById<RecyclerView>(R.id.base_recyclerView)
        // The panel offers one plan, so its row is the only child.
        idleUntil { list.childCount == 1 }
        // The card shows the name, the description line, and a starting price equal to the
        // cheapest period in the picker below.
        assertEquals(listOf("标准套餐", "100GB 流量 · 不限设备", "¥15.00 起"), list.getChildAt(0).texts())
        list.getChildAt(0).performClick()

        val config = launch(ConfigOrderActivity::class.java, plans.nextStarted())
        config.findViewById<View>(R.id.spinnerContainer).performClick()
        val periods = ShadowDialog.getLatestDialog().window!!.decorView
        // Only the last eight texts are the period rows, each a label then a price, in the order
        // the picker lists them.
        assertEquals(listOf("月付", "¥15.00", "季付", "¥42.00", "半年付", "¥78.00", "年付", "¥144.00"), periods.texts().takeLast(8))
        periods.click("季付")
        // Submits twice with the quarter period. The first order is later paid, and the second
        // stays pending.
        val (paid, pending) = (1..2).map {
            config.window.decorView.click("提交订单")
            config.nextStarted().getStringExtra("trade_no")!!
        }
        // Choosing 季付 stores quarter_price as the order's period on the panel.
        assertEquals("quarter_price", panel.state.orders.getValue(pending)["period"])

        val submit = launch(SubmitOrderActivity::class.java, Intent().putExtra("trade_no", paid))
        idleUntil { "订单号：$paid" in submit.shown() }
        assertTrue(submit.shown().containsAll(listOf("待支付", "标准套餐", "购买周期：季付", "流量：100 GB", "¥42.00")))
        assertTrue(submit.shown().any { it.startsWith("下单时间：20") })
        submit.window.decorView.click("立即支付")
        // The panel still reports the order unpaid, so paying only shows the pending toast.
        waitToast("支付未完成，订单待支付")
        // Changing the panel state lets the second pay attempt succeed.
        panel.state.markOrderPaid(paid)
        submit.window.decorView.click("立即支付")
        waitToast("订单已支付")
        assertTrue("已完成" in submit.shown())
        submit.window.decorView.click("我的订单")

        val orders = launch(MyOrdersActivity::class.java, submit.nextStarted())
        val rows = orders.findViewById<RecyclerView>(R.id.base_recyclerView)
        idleUntil { rows.childCount == 2 }
        // Row 0 is the pending order, created second. It alone offers both cancel and
        // continue-pay.
        assertTrue(rows.getChildAt(0).texts().containsAll(listOf("季付", "订单号：$pending", "待支付", "¥42.00", "取消订单", "继续支付")))
        assertTrue(rows.getChildAt(1).texts().containsAll(listOf("订单号：$paid", "已完成")))
        assertFalse("取消订单" in rows.getChildAt(1).texts())
        rows.getChildAt(0).click("取消订单")
        waitToast("订单已取消")
        // After cancelling, the row is redrawn as 已取消 and no longer offers cancel.
        idleUntil { "已取消" in rows.getChildAt(0).texts() }
        assertFalse("取消订单" in rows.getChildAt(0).texts())
    }

    /** Order states as shown, and the periods a plan offers: those with a price, in order. */
    @Test
    fun orderStatesAndPeriods() {
        // Codes 0 to 4 map to fixed labels, and null falls through to 未知.
        assertEquals(listOf("待支付", "开通中", "已取消", "已完成", "已折抵", "未知"), listOf(0, 1, 2, 3, 4, null).map { orderStatusText(it) })
        // Only the month and year prices are set, so only those two periods come back, in that
        // order, as Long values.
        val plan = PlanData(id = 1, month_price = 1500, year_price = 14400)
        assertEquals(listOf("month_price" to 1500L, "year_price" to 14400L), plan.periodPrices())
    }
}
