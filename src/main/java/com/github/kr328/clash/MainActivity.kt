package com.github.kr328.clash

import android.widget.Toast
import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.design.util.showCustomDialog
import com.github.kr328.clash.util.withClash
import com.github.kr328.clash.util.withProfile
import com.github.kr328.clash.utity.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class MainActivity :BaseActivity<MainDesign>(), CoroutineScope by CoroutineScope(Dispatchers.Main) {

    override suspend fun main() {
        val design = MainDesign(this)

        setContentDesign(design)

        attachMainScreenKefuFloatingDialog(design)

        // Runs beside the event loop below, so startup setup does not hold back event handling.
        launch {
            configRequesting(0, design)
        }

        design.fetch()

        val ticker = ticker(TimeUnit.SECONDS.toMillis(1))

        // The ticker clause is registered only while clashRunning is true when each select starts,
        // so traffic is polled at most once a second and only while running.
        while (isActive) { select<Unit> {
            events.onReceive {
                when (it) {
                    // Each of these events can change the tunnel state, providers or active
                    // profile, so the screen is refetched.
                    Event.ActivityStart, Event.ServiceRecreated, Event.ProfileChanged,
                    Event.ClashStop, Event.ClashStart -> {
                        design.fetch()
                    }
                    else -> Unit
                }
            }
	    design.requests.onReceive {
	        when (it) {
	            MainDesign.Request.ToggleStatus -> {
	                if (clashRunning)
	                    try {
	                        stopClash()
	                    } catch (e: Exception) {
	                        design.showToast(
	                            "很抱歉！未知错误，无法关闭运行进程！",
	                            ToastDuration.Short
	                        )
	                    }
	                else {
	                    // The first profile is made active before starting, so the start uses it.
	                    ensureLatestSubscribeUrlBeforeConnect()
	                    design.startClash.launch()
	                }
	            }
	        }
	    }
            if (clashRunning) {
                ticker.onReceive {
                    design.fetchTraffic()
                }
            }
        } }
    }

    private suspend fun MainDesign.fetch() {
        val state = withClash { queryTunnelState() }
        val providers = withClash { queryProviders() }

        setTunnelState(state)
        setProviders(providers)

        withProfile {
            setProfileName(queryActive()?.name)
        }
        setSelectNodeName(PreferenceManager.selectnodeName)
    }

    // Current speed and total usage are both read from the running core.
    private suspend fun MainDesign.fetchTraffic() {
        val now = withClash { queryTrafficNow() }
        val total = withClash { queryTrafficTotal() }

        updateTraffic(now, total)
    }

    private suspend fun activeProfile() {
        withProfile {
            // first() throws when no profile exists; inside configRequesting that is caught and
            // shows the failure dialog.
            setActive(queryAll().first())
        }
    }

    private suspend fun ensureLatestSubscribeUrlBeforeConnect() {
        activeProfile()
    }

    suspend fun configRequesting(attempt: Int, design: MainDesign?) {
        try {
            ensureLatestSubscribeUrlBeforeConnect()

            design?.fetch()

            withContext(Dispatchers.Main) {
                syncMainScreenKefuFabVisibilityFromPrefs()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // The loading dialog is hidden before the error dialog so the two never show
                // together.
                LoadingDialog.hide()
                showCustomDialog(
                    this@MainActivity,
                    "提示",
                    "初始化失败，请检查配置是否正确",
                    "确定",
                    "",
                    {},
                    {}
                )
            }
        }
    }

    fun syncMainScreenKefuFabVisibilityFromPrefs() {
        // Does nothing while no design is set.
        design?.let { attachMainScreenKefuFloatingDialog(it) }
    }

    private fun attachMainScreenKefuFloatingDialog(design: MainDesign) {
        design.attachKefuFloatingDialog(
            { PreferenceManager.buildKefuChatVisitorLoadUrlForLoggedInUser(this) },
            {
                Toast.makeText(this, getString(R.string.login_kefu_url_missing), Toast.LENGTH_SHORT).show()
            },
            { !isFinishing && !isDestroyed }
        )
    }
    
}
