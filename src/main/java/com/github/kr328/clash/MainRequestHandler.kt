/*
 * Turns each request from the main screen's design into an action on MainActivity: starting or
 * stopping the service, opening other screens or dialogs, or switching the tunnel mode. Starting
 * first checks the subscription data held in APIGlobalObject for expiry and used-up traffic.
 * Switching to Global or Rule saves the mode name, shows a loading dialog, changes the mode
 * through withClash and then calls activity.startServer, in that order.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.util.stopClashService
import com.github.kr328.clash.util.withClash
import com.github.kr328.clash.utity.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the suspend function type, so an instance can be passed wherever a suspend
 * (MainDesign.Request) -> Unit handler is expected.
 */
class MainRequestHandler(
    private val activity: MainActivity,
    private val design: MainDesign,
) : suspend (MainDesign.Request) -> Unit {

    override suspend fun invoke(request: MainDesign.Request) {
        when (request) {
            MainDesign.Request.ToggleStatus -> {
                if (activity.clashRunning) {
                    stopClashService(activity)
                } else {
                    val data = APIGlobalObject.subData
                    val now = System.currentTimeMillis()
                    // expired_at is scaled by 1000 so it can be compared with currentTimeMillis;
                    // for example 1,700,000,000 becomes 1,700,000,000,000. Missing data gives 0,
                    // which turns the expiry check off.
                    val expired = (data?.expired_at ?: 0L) * 1000L
                    val used = (data?.u ?: 0L) + (data?.d ?: 0L)
                    val total = data?.transfer_enable ?: 0L
                    // A total of 0 or missing data never counts as used up; with u=600, d=500 and
                    // total=1000, used is 1100, so traffic is true.
                    val traffic = total > 0L && used >= total
                    val type = expired > 0L && now > expired
                    // If subData is null, both flags are false and the service starts.
                    if (!traffic && !type) {
                        activity.startClash(design)
                    } else {
                        design.showToast("套餐到期，或流量用完，请续费", ToastDuration.Long)
                        activity.showSubscriptionExpired()
                    }
                }
            }

            // Each of these requests opens the matching activity through an intent built from its
            // class.
            MainDesign.Request.OpenProxy -> activity.startActivity(ProxyActivity::class.intent)
            MainDesign.Request.OpenProfiles -> activity.startActivity(ProfilesActivity::class.intent)
            MainDesign.Request.OpenProviders -> activity.startActivity(ProvidersActivity::class.intent)
            MainDesign.Request.OpenLogs -> activity.startActivity(LogsActivity::class.intent)
            MainDesign.Request.OpenSettings -> activity.startActivity(SettingsActivity::class.intent)
            MainDesign.Request.OpenHelp -> activity.startActivity(HelpActivity::class.intent)
            MainDesign.Request.OpenAbout -> {
                // The about dialog is given the app's version name.
                design.showAbout(activity.queryAppVersionName())
            }

            MainDesign.Request.OpenSettingsDIY -> activity.startActivity(ProfileActivity::class.intent)  // 简单DIY
            MainDesign.Request.OpenSettingsKEFU -> activity.startActivity(PlansActivity::class.intent)   // 续费|升级

            // Unlike Global and Rule, Direct does not call startServer.
            MainDesign.Request.OpenModeDirect -> withClash {
                setDirectMode()
            }

            MainDesign.Request.OpenModeGlobal -> withClash {
                // The outer withClash block only launches this coroutine, so invoke can return
                // before the mode switch finishes.
                CoroutineScope(Dispatchers.Main).launch {
                    // The mode name is stored before the switch is made.
                    PreferenceManager.setModeName(TunnelState.Mode.Global.name)
                    LoadingDialog.show(activity, "正在切换中...")
                    val groups = withClash { queryProxyNames(activity) }
                    withClash {
                        setGlobalMode()
                    }
                    // The server is started only after the withClash calls above have returned.
                    activity.startServer()
                }
            }

            MainDesign.Request.OpenModeRule -> withClash {
                CoroutineScope(Dispatchers.Main).launch {
                    PreferenceManager.setModeName(TunnelState.Mode.Rule.name)
                    LoadingDialog.show(activity, "正在切换中...")
                    withClash {
                        // The current session override is read, only its mode is changed, and it
                        // is written back, so its other fields are kept.
                        val override = queryOverride(Clash.OverrideSlot.Session)
                        override.mode = TunnelState.Mode.Rule
                        patchOverride(Clash.OverrideSlot.Session, override)
                    }
                    activity.startServer()
                }
            }

            MainDesign.Request.OpenModeMenu -> {
                design.openModeMenu()
            }
            // Opens the same menu as OpenModeMenu.
            MainDesign.Request.OpenChangeMode -> {
                design.openModeMenu()
            }
            MainDesign.Request.OpenModeSheet -> {
                design.openModeSheet()
            }

            MainDesign.Request.ReLaunch -> {

            }

            MainDesign.Request.OpenChangeModeDirect -> {

            }
            MainDesign.Request.OpenChangeModeGlobal -> {

            }

            MainDesign.Request.OpenChangeModeRule -> {

            }
            MainDesign.Request.OpenSettingsOpen -> {

            }
        }
    }
}
