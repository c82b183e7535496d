/*
 * Fills plan rows from the base class's items and takes each row's price from the cheapest of the
 * plan's period prices.
 */
package com.github.kr328.clash.design.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.databinding.ActivityPlanItemBinding
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.network.PlanData
import com.github.kr328.clash.network.formatYuan
import com.github.kr328.clash.network.periodPrices

/** 套餐列表：名称、说明与最低价，点击一行交给 [onClick]。 */
class PlanDataAdapter(
    private val onClick: (PlanData) -> Unit,
) : BaseListAdapter<PlanData, PlanDataAdapter.Holder>() {
    class Holder(val binding: ActivityPlanItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ActivityPlanItemBinding.inflate(parent.context.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val plan = items[position]
        // A null name or content shows as empty text.
        holder.binding.planName.text = plan.name.orEmpty()
        holder.binding.planContent.text = plan.content.orEmpty()
        // The lowest second value among periodPrices wins. Prices 3000 and 1200 show
        // formatYuan(1200) followed by 起, and with no prices at all the row says 暂无可购周期.
        holder.binding.planPrice.text = plan.periodPrices().minOfOrNull { it.second }
            ?.let { "${formatYuan(it)} 起" } ?: "暂无可购周期"
        holder.binding.root.setOnClickListener { onClick(plan) }
    }
}
