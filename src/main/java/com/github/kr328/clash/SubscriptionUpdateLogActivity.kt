/*
 * Lists subscription update sessions from SubscriptionUpdateLogger as cards and keeps the list
 * current. It loads the list once in onCreate, reloads it on every logger change through a
 * registered listener, and reloads it after the clear button empties the log. The listener is
 * added in onCreate and removed in onDestroy. An empty result replaces the list with a placeholder
 * text.
 */
package com.github.kr328.clash

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.adapter.SubscriptionUpdateLogAdapter
import com.github.kr328.clash.design.util.SubscriptionUpdateLogger

/**
 * 订阅更新日志 Activity
 *
 *   - 顶部标题栏 "更新日志" + 右上角关闭按钮
 *   - RecyclerView 以卡片展示每次更新事件
 *   - "清空日志" 按钮清除数据
 */
class SubscriptionUpdateLogActivity : AppCompatActivity() {

    private lateinit var logRecycler: RecyclerView
    private lateinit var logEmpty: TextView
    private val adapter = SubscriptionUpdateLogAdapter()

    /** 日志数据实时变化时刷新列表 */
    private val logListener: () -> Unit = {
        runOnUiThread { refreshLog() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferenceManager.init(this)
        setContentView(R.layout.activity_subscription_update_log)

        // ---- 标题栏 ----
        findViewById<TextView>(R.id.activity_bar_title_view).text = "更新日志"
        findViewById<ImageView>(R.id.activity_bar_close_view).setOnClickListener { finish() }

        // ---- RecyclerView ----
        logRecycler = findViewById(R.id.log_recycler)
        logEmpty = findViewById(R.id.log_empty)
        logRecycler.layoutManager = LinearLayoutManager(this)
        logRecycler.adapter = adapter

        // ---- 清空按钮 ----
        findViewById<Button>(R.id.btn_clear_log).setOnClickListener {
            SubscriptionUpdateLogger.clear()
            // Reloads right away, so the cleared list and the empty text appear without waiting
            // for another logger event.
            refreshLog()
        }

        // ---- 初始加载 ----
        refreshLog()

        // ---- 注册监听器 ----
        SubscriptionUpdateLogger.addListener(logListener)
    }

    override fun onDestroy() {
        // This removes the same logListener instance that onCreate registered, because the field
        // holds one lambda for the activity's whole life.
        SubscriptionUpdateLogger.removeListener(logListener)
        super.onDestroy()
    }

    private fun refreshLog() {
        val cards = SubscriptionUpdateLogger.getSessionCards()
        adapter.cards = cards
        // notifyDataSetChanged rebinds every row, since the whole card list is replaced on each
        // refresh.
        adapter.notifyDataSetChanged()

        // Exactly one of the two views is visible: zero cards shows the empty text, and one or
        // more cards shows the list.
        logEmpty.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
        logRecycler.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE
    }
}
