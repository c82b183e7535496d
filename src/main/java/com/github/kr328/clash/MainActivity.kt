/*
 * MainActivity builds the main screen, hooks this activity into SubscriptionRefreshManager and
 * then runs an event loop until its scope is cancelled. main registers the profile-update runner,
 * the expiry handler and the data listener, and starts configRequesting in its own coroutine. It
 * then loops, taking activity events, design requests and, while the core runs, a one-second tick
 * that refreshes traffic. configRequesting verifies the cached base URL, subscribes, activates the
 * first profile, refreshes the screen and starts the auto-refresh tasks; any exception there ends
 * in a dialog. onDestroy removes the listener that main added.
 */
package com.github.kr328.clash

import android.widget.Toast
import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.SubscriptionRefreshManager
import com.github.kr328.clash.design.network.startAutoRefreshTasks
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.design.util.showCustomDialog
import com.github.kr328.clash.network.SubscribeData
import com.github.kr328.clash.subscription.SubscriptionProfileOps
import com.github.kr328.clash.util.withClash
import com.github.kr328.clash.util.withProfile
import com.github.kr328.clash.utity.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class MainActivity :BaseActivity<MainDesign>() {
    var subData: SubscribeData? = null

    val subscriptionProfileOps: SubscriptionProfileOps = MainActivitySubscriptionProfileOps()

    // One stored lambda, so that onDestroy removes the instance that was added.
    private val subscriptionDataUpdatedListener = {
        launch { updateDesignSubscriptionData(design) }
        Unit
    }

    override suspend fun main() {
        val design = MainDesign(this)

        setContentDesign(design)

        attachMainScreenKefuFloatingDialog(design)

        // The manager's refresh work calls back into this activity through these hooks, so they
        // are set before any auto-refresh task is started in configRequesting.
        SubscriptionRefreshManager.profileUpdateRunner = { updateSubscriptionProfile(it) }
        SubscriptionRefreshManager.onNeedDisconnectVpn = StopClashOnExpiry(this)
        SubscriptionRefreshManager.addOnDataUpdatedListener(subscriptionDataUpdatedListener)

        // Runs apart from the loop below, so events and requests are handled while the subscribe
        // and network steps are still in progress.
        launch {
            configRequesting(0, design)
        }

        // Fills the screen once right away, before configRequesting may have finished.
        design.fetch()

        val ticker = ticker(TimeUnit.SECONDS.toMillis(1))

        // The select is rebuilt on every pass, so clashRunning is read again each time and the
        // ticker clause is left out while the core is stopped.
        while (isActive) { select<Unit> {
            events.onReceive {
                handleEvent(it, design)
            }
            design.requests.onReceive(MainRequestHandler(this@MainActivity, design))
            if (clashRunning) {
                ticker.onReceive {
                    fetchTrafficSafely(design)
                }
            }
        } }
    }

    suspend fun MainDesign.fetch() {
        setClashRunning(clashRunning)

        val state = withClash { queryTunnelState() }
        val providers = withClash { queryProviders() }

        setTunnelState(state)
        setProviders(providers)

        withProfile {
            // The profile name is null when no profile is active.
            setProfileName(queryActive()?.name)
        }
        setSelectNodeName(PreferenceManager.selectnodeName)
    }

    // Current speed and total usage are both read from the running core.
    suspend fun MainDesign.fetchTraffic() {
        val now = withClash { queryTrafficNow() }
        val total = withClash { queryTrafficTotal() }

        updateTraffic(now, total)
    }

    /**
     * first() throws NoSuchElementException when there are no profiles; configRequesting catches
     * it and shows its dialog, but startClash does not.
     */
    suspend fun activeProfile() {
        withProfile {
            setActive(queryAll().first())
        }
    }

    private suspend fun ensureLatestSubscribeUrlBeforeConnect() {
        activeProfile()
    }

    /**
     * The first profile is made active before the launch, so the core starts with that profile.
     */
    suspend fun startClash(design: MainDesign) {
        ensureLatestSubscribeUrlBeforeConnect()
        design.startClash.launch()
    }

    /**
     * Ends a mode switch or a profile fetch: a stopped core starts the way the connect button
     * starts it, behind the plan check, and the screen shows the core's state.
     */
    suspend fun startServer() = withContext(Dispatchers.Main) {
        LoadingDialog.hide()
        // The toggle request is sent only when the core is stopped, so a running core is not
        // switched off.
        if (!clashRunning) design?.request(MainDesign.Request.ToggleStatus)
        design?.fetch()
    }

    suspend fun updateRefreshStatus() {
        updateDesignSubscriptionData(design)
    }

    suspend fun showSubscribeComplete() {
        design?.showToast("订阅已更新", ToastDuration.Short)
    }

    /**
     * Any exception stops the remaining steps, so auto-refresh and the visibility sync run only
     * after every earlier step has succeeded. When design is null, the subscribe step and the
     * screen refresh are skipped.
     */
    suspend fun configRequesting(attempt: Int, design: MainDesign?) {
        try {
            verifyCachedBaseUrl()
            design?.let { performSubscribe(it) }

            ensureLatestSubscribeUrlBeforeConnect()

            design?.fetch()

            startAutoRefreshTasks()

            withContext(Dispatchers.Main) {
                syncMainScreenKefuFabVisibilityFromPrefs()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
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
        // Attaches the floating dialog again with the current design; nothing happens when design
        // is null.
        design?.let { attachMainScreenKefuFloatingDialog(it) }
    }

    private fun attachMainScreenKefuFloatingDialog(design: MainDesign) {
        // The last lambda reports whether the activity is still alive, meaning neither finishing
        // nor destroyed.
        design.attachKefuFloatingDialog(
            { PreferenceManager.buildKefuChatVisitorLoadUrlForLoggedInUser(this) },
            {
                Toast.makeText(this, getString(R.string.login_kefu_url_missing), Toast.LENGTH_SHORT).show()
            },
            { !isFinishing && !isDestroyed }
        )
    }

    override fun onDestroy() {
        // The manager holds the listener, and the listener captures this activity, so removing it
        // drops that reference.
        SubscriptionRefreshManager.removeOnDataUpdatedListener(subscriptionDataUpdatedListener)
        super.onDestroy()
    }
}
