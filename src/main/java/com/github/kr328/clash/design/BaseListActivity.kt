package com.github.kr328.clash.design

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.ui.Surface

abstract class BaseListActivity<T> : AppCompatActivity() {
    val surface = Surface()

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    abstract fun onCreate()

    abstract suspend fun loadData(page: Int, callback: (List<T>?, Throwable?) -> Unit)

    abstract fun setRightButtonVisible(onClick: () -> Unit)

    abstract fun referTitle(title: String)

    abstract fun refereshData()
}
