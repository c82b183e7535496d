/*
 * Shows one order fetched from the panel and lets the user pay it. fetchTradeInfo records the
 * order number and fills the fields. submitPay later reuses that stored number, so it must run
 * after fetchTradeInfo. Both go through askPanel, which makes the call, shows a toast on any
 * failure and otherwise refreshes the fields with the order the panel returned. The my-orders
 * button only sends MyOrders.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import com.github.kr328.clash.design.databinding.ActivitySubmitorderBinding
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.OrderData
import com.github.kr328.clash.network.OrderDetailResponse
import com.github.kr328.clash.network.PLAN_PERIODS
import com.github.kr328.clash.network.formatSeconds
import com.github.kr328.clash.network.formatYuan
import com.github.kr328.clash.network.orderStatusText
import com.github.kr328.clash.network.safeApiRequestCall
import retrofit2.Response

class SubmitOrderViewDesign(context: Context) :
    Design<SubmitOrderViewDesign.Request>(context) {
    enum class Request {
        SubmitPay, MyOrders
    }

    private val binding = ActivitySubmitorderBinding.inflate(context.layoutInflater)

    override val root: View
        get() = binding.root

    /**
     * Set by fetchTradeInfo and read by every askPanel call, so it is still null before the first
     * fetch.
     */
    private var tradeNo: String? = null

    init {
        binding.self = this
        binding.btnMyOrders.setOnClickListener { request(Request.MyOrders) }
    }

    /** 向面板取订单并填入各栏；取不到时提示。 */
    suspend fun fetchTradeInfo(tradeNo: String?) {
        this.tradeNo = tradeNo
        askPanel("订单获取失败") { getOrderDetail(PreferenceManager.loginauthData, it) }
    }

    /** 请面板支付该订单，显示其答复与订单的新状态。 */
    suspend fun submitPay() {
        // A failed payment call has already shown its toast inside askPanel, so this just returns.
        val answer = askPanel("支付请求失败") { checkoutOrder(PreferenceManager.loginauthData, it) } ?: return
        // The panel's message wins; without one, the toast names the order's new status instead.
        showToast(answer.message ?: orderStatusText(answer.data?.status), ToastDuration.Long)
    }

    /** 就本订单发出 [call] 并显示面板答复的订单；失败时提示 [failure] 并返回 null。 */
    private suspend fun askPanel(
        failure: String,
        call: suspend ApiService.(String) -> Response<OrderDetailResponse>,
    ): OrderDetailResponse? {
        val api = ApiClient.retrofit.create(ApiService::class.java)
        val response = safeApiRequestCall { api.call(tradeNo.orEmpty()) }
        val order = response?.body()?.data
        // A missing response, an error status or a body without order data all count as failure,
        // and the fields then keep what they showed before.
        if (response?.isSuccessful != true || order == null) {
            showToast(failure, ToastDuration.Long)
            return null
        }
        showOrder(order)
        return response.body()
    }

    private fun showOrder(order: OrderData) {
        binding.configorderTradeno = "订单号：${order.trade_no.orEmpty()}"
        binding.configorderTimer = "下单时间：${formatSeconds(order.created_at)}"
        binding.configorderPlanname = order.plan?.name
        binding.configorderPlanname2 = "购买周期：${PLAN_PERIODS[order.period] ?: order.period.orEmpty()}"
        binding.configorderPlantype = order.plan?.content
        // A plan without transfer_enable, or no plan at all, shows 0 GB.
        binding.configorderPlantransfer = "流量：${order.plan?.transfer_enable ?: 0} GB"
        binding.configorderPlanamount = formatYuan(order.total_amount)
        binding.orderDetailsStatus.text = orderStatusText(order.status)
        // Only an order with status 0 can be paid, so any other status disables the button.
        binding.confirmPaymentButton.isEnabled = order.status == 0
    }
}
