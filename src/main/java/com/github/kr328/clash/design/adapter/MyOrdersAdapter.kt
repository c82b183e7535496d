/*
 * Binds each order in the base class's items to a card showing plan name, period, order number,
 * status, time and amount. The card's pending actions appear only for status 0, and its two
 * buttons hand the order to onCancel or onContinuePay.
 */
package com.github.kr328.clash.design.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.databinding.ActivityItemSubscriptionBinding
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.network.OrderData
import com.github.kr328.clash.network.PLAN_PERIODS
import com.github.kr328.clash.network.formatSeconds
import com.github.kr328.clash.network.formatYuan
import com.github.kr328.clash.network.orderStatusText

/** 我的订单：状态、下单时间、金额；待支付的订单可取消或继续支付。 */
class MyOrdersAdapter(
    private val onCancel: (OrderData) -> Unit,
    private val onContinuePay: (OrderData) -> Unit,
) : BaseListAdapter<OrderData, MyOrdersAdapter.Holder>() {
    class Holder(val binding: ActivityItemSubscriptionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ActivityItemSubscriptionBinding.inflate(parent.context.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val order = items[position]
        val binding = holder.binding
        binding.subscriptionName.text = order.plan?.name.orEmpty()
        // A period key found in PLAN_PERIODS shows its label. An unknown key shows as it came, and
        // a null one as empty text.
        binding.subscriptionDescription.text = PLAN_PERIODS[order.period] ?: order.period.orEmpty()
        binding.subscriptionContent.text = "订单号：${order.trade_no.orEmpty()}"
        binding.subscriptionStatus.text = orderStatusText(order.status)
        binding.subscriptionTime.text = formatSeconds(order.created_at)
        binding.subscriptionAmount.text = formatYuan(order.total_amount)
        // The listeners below are set on every card, but with the actions GONE for any status
        // other than 0, they can't be tapped there.
        binding.layoutPendingActions.visibility = if (order.status == 0) View.VISIBLE else View.GONE
        binding.btnCancelOrder.setOnClickListener { onCancel(order) }
        binding.btnContinuePay.setOnClickListener { onContinuePay(order) }
    }
}
