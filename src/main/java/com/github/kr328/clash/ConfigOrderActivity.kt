/*
 * Order screen for a purchase plan. It shows the PlanData passed in the "planData" intent extra
 * and then waits for the design's requests, ignoring activity events. SubmitOrder creates an order
 * through the API with the saved login auth and, when that succeeds, opens the payment screen with
 * the returned trade number. MyOrders opens the order list.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.ConfigOrderDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.PlanData
import com.github.kr328.clash.network.safeApiRequestCall
import com.github.kr328.clash.utity.LoadingDialog
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

class ConfigOrderActivity : BaseActivity<ConfigOrderDesign>() {
    override suspend fun main() {
        val design = ConfigOrderDesign(this)

        setContentDesign(design)

        // getSerializableExtra(String) is deprecated on newer Android. A missing extra passes null
        // to the design.
        @Suppress("DEPRECATION")
        design.setPlanData(intent.getSerializableExtra("planData") as PlanData?)

        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive {
                    when (it) {
                        ConfigOrderDesign.Request.SubmitOrder -> {
                            submitOrder(design)
                        }

                        ConfigOrderDesign.Request.MyOrders -> {
                            startActivity(MyOrdersActivity::class.intent)
                        }
                    }
                }
            }
        }
    }

    /** Creates the order for the chosen plan and period, then opens it for payment. */
    private suspend fun submitOrder(design: ConfigOrderDesign) {
        // Both a plan and a period must be chosen. If either is missing, a toast is shown and no
        // request is sent.
        val planId = design.plan?.id
        val period = design.period
        if (planId == null || period == null) {
            design.showToast("请选择购买周期", ToastDuration.Long)
            return
        }

        LoadingDialog.show(this, "正在创建订单...")
        val api = ApiClient.retrofit.create(ApiService::class.java)
        val response = safeApiRequestCall { api.createOrder(PreferenceManager.loginauthData, planId, period) }
        // The dialog is hidden whatever the response was, before the result is checked.
        LoadingDialog.hide()

        val tradeNo = response?.body()?.data
        // A null response, a non-2xx status, and a null or blank trade number all count as
        // failure. Only a non-blank trade number opens the payment screen.
        if (response?.isSuccessful != true || tradeNo.isNullOrBlank()) {
            design.showToast("订单创建失败", ToastDuration.Long)
            return
        }
        startActivity(SubmitOrderActivity::class.intent.putExtra("trade_no", tradeNo))
    }
}
