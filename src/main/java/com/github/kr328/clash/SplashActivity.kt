/*
 * Shows a splash layout and initialises PreferenceManager. After one second it opens LoginActivity
 * and finishes itself, so Back does not return to the splash.
 */
package com.github.kr328.clash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.databinding.ActivitySplashBinding
import com.github.kr328.clash.design.util.root

/**
 * 启动Activity类
 */
class SplashActivity : AppCompatActivity() {
    /**
     * 当Activity创建时调用的方法。
     *
     * @param savedInstanceState 保存的实例状态，如果没有则为null。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 调用父类的onCreate方法，以确保Activity的初始化过程被正确执行
        super.onCreate(savedInstanceState)

        // 使用ActivitySplashBinding.inflate方法来初始化布局，并将其应用于当前Activity的视图树根节点。
        val binding = ActivitySplashBinding.inflate(layoutInflater, root, false)
        setContentView(binding.root)

        // This runs before the delayed hand-off is posted, so preferences are initialised by the
        // time LoginActivity starts.
        PreferenceManager.init(this)

        // 在主线程的Handler上延迟执行以下代码
        val mainHandler = Handler(Looper.getMainLooper())
        // The runnable is posted to the main looper, so the start and finish run on the UI thread
        // after 1000 ms without holding up onCreate.
        mainHandler.postDelayed({
            // 创建一个Intent以启动LoginActivity
            val intent = LoginActivity::class.intent
            // 启动LoginActivity
            startActivity(intent)
            // 从栈中移除启动Activity
            finish()
        }, 1000) // 延迟1秒（1000毫秒）
    }
}
