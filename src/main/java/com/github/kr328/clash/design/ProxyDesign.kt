/*
 * Shows every proxy of every group in one flat list and turns user actions into requests. Tapping
 * a row asks to select that proxy in its group, and a swipe-down asks for a latency test. The
 * caller feeds the list back through patchGroups and reports the test's progress through
 * setUrlTesting, which also ends the swipe spinner.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.design.adapter.ProxyAdapter
import com.github.kr328.clash.design.databinding.DesignProxyBinding
import com.github.kr328.clash.design.util.layoutInflater

class ProxyDesign(context: Context) : Design<ProxyDesign.Request>(context) {
    sealed class Request {
        object UrlTest : Request()
        data class Select(val group: String, val name: String) : Request()
    }

    private val binding = DesignProxyBinding.inflate(context.layoutInflater, null, false)
    private val adapter = ProxyAdapter { group, proxy -> request(Request.Select(group.name, proxy.name)) }

    override val root: View
        get() = binding.root

    init {
        binding.self = this
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Pulling down starts the same test as requestUrlTesting, and the spinner keeps turning
        // until setUrlTesting(false) clears isRefreshing.
        binding.baseSwipeRefreshLayout.setOnRefreshListener { requestUrlTesting() }
    }

    fun requestUrlTesting() {
        request(Request.UrlTest)
    }

    /** Lists each group's proxies, group after group; the empty view shows when there are none. */
    fun patchGroups(groups: List<ProxyGroup>) {
        // For example, group A with proxies x and y and group B with z give the rows (A,x), (A,y),
        // (B,z), while a group with no proxies adds no row.
        adapter.rows = groups.flatMap { group -> group.proxies.map { group to it } }
        adapter.notifyDataSetChanged()
        binding.emptyView.visibility = if (adapter.rows.isEmpty()) View.VISIBLE else View.GONE
    }

    fun setUrlTesting(testing: Boolean) {
        binding.urlTestView.visibility = if (testing) View.INVISIBLE else View.VISIBLE
        binding.urlTestProgressView.visibility = if (testing) View.VISIBLE else View.GONE
        binding.baseSwipeRefreshLayout.isRefreshing = testing
    }
}
