/*
 * Runs a title bar over a pull-to-refresh list. onCreate inflates activity_base_list, installs the
 * subclass adapter and the title, then calls the subclass onCreate and loads. Each refresh shows
 * the spinner and calls loadData; showData hides it again and either puts the list into the
 * adapter or shows the error as a toast. All loads run in the activity's MainScope, which
 * onDestroy cancels.
 */
package com.github.kr328.clash.design

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.adapter.BaseListAdapter
import com.github.kr328.clash.design.databinding.ActivityBaseListBinding
import com.github.kr328.clash.design.ui.Surface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 标题栏 + 下拉刷新列表的页面：子类给出适配器（[BaseListAdapter]）与 [loadData]，
 * 首次进入、下拉与 [refreshData] 都会重新加载；标题默认取清单里的 label。
 */
abstract class BaseListActivity<T> : AppCompatActivity(), CoroutineScope by MainScope() {
    val surface = Surface()

    private var binding: ActivityBaseListBinding? = null
    private lateinit var adapter: RecyclerView.Adapter<*>

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    /** 布局就绪、首次加载之前调用一次。 */
    abstract fun onCreate()

    /** 结果经 [callback] 交回：(列表, null) 或 (null, null) 为成功，(null, 错误) 为失败。 */
    abstract suspend fun loadData(page: Int, callback: (List<T>?, Throwable?) -> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityBaseListBinding>(this, R.layout.activity_base_list)
        this.binding = binding
        binding.self = this
        binding.surface = surface

        // The adapter must be a BaseListAdapter of T: showData casts to it, and any other adapter
        // fails there with ClassCastException.
        adapter = createAdapter()
        binding.baseRecyclerView.adapter = adapter
        binding.baseSwipeRefreshLayout.setOnRefreshListener { refreshData() }
        updateTitle(title?.toString().orEmpty())

        // Runs after the adapter and title are in place, so a subclass can change both before the
        // first load.
        onCreate()
        refreshData()
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    fun getMainBinding(): ActivityBaseListBinding? = binding

    fun setRightButtonVisible(onClick: () -> Unit) {
        binding?.rightButtonText?.apply {
            visibility = View.VISIBLE
            setOnClickListener { onClick() }
        }
    }

    fun updateTitle(title: String) {
        findViewById<TextView>(R.id.activity_bar_title_view)?.text = title
    }

    /** 可在任意线程调用；加载在主线程作用域内进行。 */
    fun refreshData() {
        launch {
            binding?.baseSwipeRefreshLayout?.isRefreshing = true
            // Always asks for page 1, and showData replaces the items, so a refresh never appends.
            loadData(1) { list, error ->
                runOnUiThread { showData(list, error) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showData(list: List<T>?, error: Throwable?) {
        binding?.baseSwipeRefreshLayout?.isRefreshing = false
        if (error != null) {
            // The message falls back to a fixed text when the error has none; the earlier items
            // stay on screen.
            Toast.makeText(this, error.message ?: "请求失败", Toast.LENGTH_SHORT).show()
            return
        }
        (adapter as BaseListAdapter<T, *>).items = list ?: emptyList()
    }
}
