package com.github.kr328.clash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.github.kr328.clash.design.H5WebViewDesign
import kotlinx.coroutines.launch

/**
 * 内嵌网页页：加载 Intent 的 "url"，标题栏按钮重新加载。
 */
class H5WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val design = H5WebViewDesign(this)
        setContentView(design.root)

        intent.getStringExtra("url")?.let { design.loadUrl(it) }

        lifecycleScope.launch {
            for (request in design.requests) {
                when (request) {
                    H5WebViewDesign.Request.Reload -> design.reload()
                }
            }
        }
    }
}
