/*
 * Shows one plan and lets the user choose a billing period for it. setPlanData fills the plan
 * fields. Tapping the spinner container opens a dialog with one row per period from periodPrices;
 * picking a row records period, updates the labels and amount, and closes the dialog. The My
 * Orders button queues a request for the owning activity.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.github.kr328.clash.design.databinding.ActivityConfigorderBinding
import com.github.kr328.clash.design.databinding.ActivityPaymentItemBinding
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.network.PLAN_PERIODS
import com.github.kr328.clash.network.PlanData
import com.github.kr328.clash.network.formatYuan
import com.github.kr328.clash.network.periodPrices

class ConfigOrderDesign(context: Context) : Design<ConfigOrderDesign.Request>(context) {
    enum class Request {
        SubmitOrder, MyOrders
    }

    private val binding = ActivityConfigorderBinding.inflate(context.layoutInflater)

    override val root: View
        get() = binding.root

    var plan: PlanData? = null
        private set

    /** 选中的周期键（如 month_price），未选时为 null。 */
    var period: String? = null
        private set

    init {
        binding.self = this
        binding.spinnerContainer.setOnClickListener { showPeriods() }
        binding.btnMyOrders.setOnClickListener { request(Request.MyOrders) }
    }

    fun setPlanData(plan: PlanData?) {
        this.plan = plan
        binding.configorderPlanname = plan?.name
        binding.configorderPlantype = plan?.content
        // A null plan shows 0 GB instead of leaving the field empty.
        binding.configorderPlantransfer = "流量：${plan?.transfer_enable ?: 0} GB"
    }

    /** 以 activity_payment_item 列出套餐开放的周期，点选一项即选定。 */
    private fun showPeriods() {
        // The list is built anew on each tap, so it always reflects the current plan.
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val dialog = AlertDialog.Builder(context)
            .setTitle("选择购买周期")
            .setView(list)
            .create()
        // With no plan, or a plan whose periodPrices is empty, the dialog opens with no rows.
        plan?.periodPrices().orEmpty().forEach { (key, price) ->
            val item = ActivityPaymentItemBinding.inflate(context.layoutInflater, list, true)
            item.periodName.text = PLAN_PERIODS[key]
            item.periodPrice.text = formatYuan(price)
            item.root.setOnClickListener {
                choosePeriod(key, price)
                // Dismissing after choosePeriod means the dialog closes only once a choice is
                // stored.
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun choosePeriod(key: String, price: Long) {
        period = key
        binding.tvSelectedPeriod.text = PLAN_PERIODS[key]
        binding.configorderPlanname2 = "购买周期：${PLAN_PERIODS[key]}"
        // This field gets the raw key, while the labels get its PLAN_PERIODS name.
        binding.configorderPlantype2 = key
        binding.configorderPlanamount = formatYuan(price)
    }
}
