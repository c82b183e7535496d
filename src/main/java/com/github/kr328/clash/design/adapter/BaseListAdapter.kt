/*
 * Assigning items calls notifyDataSetChanged, so subclasses only bind rows and never notify, and
 * the row count always follows the latest list.
 */
package com.github.kr328.clash.design.adapter

import androidx.recyclerview.widget.RecyclerView

/** BaseListActivity 的列表适配器：每次加载后整体替换 [items]。 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size
}
