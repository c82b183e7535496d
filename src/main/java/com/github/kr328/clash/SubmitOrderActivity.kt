/*
 * Shows an order-submission screen for the trade number passed in the intent and loads its details
 * first. It then loops on design requests: a pay request calls the design's submitPay, and a
 * my-orders request opens MyOrdersActivity.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.SubmitOrderViewDesign
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

class SubmitOrderActivity : BaseActivity<SubmitOrderViewDesign>() {
    override suspend fun main() {
        val design = SubmitOrderViewDesign(this)

        setContentDesign(design)

        // getStringExtra returns null when the "trade_no" extra is absent, and that null is passed
        // to fetchTradeInfo unchanged.
        design.fetchTradeInfo(intent.getStringExtra("trade_no"))

        while (isActive) {
            select<Unit> {
                events.onReceive {
                    when (it) {
                        else -> {}
                    }
                }
                design.requests.onReceive {
                    when (it) {
                        SubmitOrderViewDesign.Request.SubmitPay -> {
                            design.submitPay()
                        }

                        SubmitOrderViewDesign.Request.MyOrders ->{
                            startActivity(MyOrdersActivity::class.intent)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
