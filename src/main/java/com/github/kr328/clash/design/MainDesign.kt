package com.github.kr328.clash.design

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.databinding.DesignAboutBinding
import com.github.kr328.clash.design.databinding.DesignMainBinding
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.toBytesString
import com.github.kr328.clash.design.util.toDateStr
import com.github.kr328.clash.util.startClashService

class MainDesign(context: Context) : Design<MainDesign.Request>(context) {
    enum class Request {
        ToggleStatus,
        OpenProxy,
        OpenProfiles,
        OpenProviders,
        OpenLogs,
        OpenSettings,
        OpenHelp,
        OpenAbout,
        OpenSettingsDIY,
        OpenSettingsKEFU,
        OpenModeDirect,
        OpenModeGlobal,
        OpenModeRule,
        OpenModeMenu,
        OpenChangeMode,
        OpenModeSheet,
        ReLaunch,
        OpenChangeModeDirect,
        OpenChangeModeGlobal,
        OpenChangeModeRule,
        OpenSettingsOpen,
    }

    val binding = DesignMainBinding.inflate(context.layoutInflater)

    override val root: View
        get() = binding.root

    /** Starts the core on the active profile; the activity makes a profile active first. */
    val startClash = StartClash()

    private var kefuHost: KefuVisitorFloatingDialogHost? = null

    private val modes = listOf(
        "直连" to Request.OpenModeDirect,
        "全局" to Request.OpenModeGlobal,
        "规则" to Request.OpenModeRule,
    )

    private val modeButtons = listOf(binding.modeSelectionbutton1, binding.modeSelectionbutton2, binding.modeSelectionbutton3)

    private val screens = listOf(
        "代理" to Request.OpenProxy,
        "配置" to Request.OpenProfiles,
        "资源" to Request.OpenProviders,
        "日志" to Request.OpenLogs,
        "设置" to Request.OpenSettings,
        "帮助" to Request.OpenHelp,
        "关于" to Request.OpenAbout,
    )

    init {
        binding.self = this
        binding.colorClashStarted = context.getColor(R.color.blue)
        binding.colorClashStopped = context.getColor(R.color.gray_light)
        modeButtons.forEachIndexed { index, button -> button.setOnClickListener { choose(modes[index].second) } }
    }

    // The node chooser is the proxy screen.
    fun onServerSelectionClick() {
        request(Request.OpenProxy)
    }

    fun setClashRunning(running: Boolean) {
        binding.clashRunning = running
    }

    fun setTunnelState(state: TunnelState) {
        binding.mode = modes[state.mode.ordinal].first
        binding.modeSelection.check(modeButtons[state.mode.ordinal].id)
    }

    fun setProviders(providers: List<Provider>) {
        binding.hasProviders = providers.isNotEmpty()
    }

    fun setProfileName(name: String?) {
        binding.profileName = name
    }

    fun setSelectNodeName(name: String?) {
        binding.selectnodeName = name
    }

    // Both speeds are halves of now; total is shown as the forwarded amount.
    fun updateTraffic(now: Long, total: Long) {
        updateUploadedSeep(now)
        updateDownloadedSeep(now)
        updateForwarded(total)
    }

    /** Shows the plan, expiry and traffic of the merged subscription data. */
    fun updateSubscriptionData() {
        val data = APIGlobalObject.subData ?: return
        val expiredAt = (data.expired_at ?: 0L) * 1000L
        val used = data.u + data.d
        val total = data.transfer_enable ?: 0L
        val expired = expiredAt > 0L && System.currentTimeMillis() > expiredAt
        binding.accountPlanname = data.plan?.name
        binding.accountPlantime = if (expiredAt > 0L) "到期时间：${expiredAt.toDateStr()}" else "到期时间：长期有效"
        binding.accountPlanuseinfo = "已用 ${used.toBytesString()} / 共 ${total.toBytesString()}"
        binding.accountExpiryhint = if (expired) "套餐已到期，请续费" else ""
        binding.accountExpiryhintColor = if (expired) Color.RED else 0
        binding.accountTraffichint = if (total > 0L && used >= total) "流量已用完，请续费" else ""
        binding.accountTraffichintColor = Color.RED
    }

    fun showAbout(versionName: String?) {
        val about = DesignAboutBinding.inflate(context.layoutInflater)
        about.versionName = versionName
        AlertDialog.Builder(context).setTitle("关于").setView(about.root).setPositiveButton("确定", null).show()
    }

    fun OpenModeMenu() {
        chooseRequest(modes)
    }

    fun OpenModeSheet() {
        chooseRequest(modes + screens)
    }

    private fun chooseRequest(items: List<Pair<String, Request>>) {
        AlertDialog.Builder(context)
            .setItems(items.map { it.first }.toTypedArray()) { _, which -> choose(items[which].second) }
            .show()
    }

    // A chosen mode shows at once; the next fetch shows the core's own state.
    private fun choose(request: Request) {
        val mode = modes.indexOfFirst { it.second == request }
        if (mode >= 0) setTunnelState(TunnelState(TunnelState.Mode.values()[mode]))
        request(request)
    }

    /** Called again on each config sync; the fab shows only while a chat URL resolves. */
    fun attachKefuFloatingDialog(
        resolveUrl: () -> String?,
        onUrlMissing: () -> Unit,
        canUpdateUi: () -> Boolean,
    ) {
        val host = kefuHost ?: KefuVisitorFloatingDialogHost(
            host = context,
            unreadBadgeRoot = binding.mainKefuUnreadBadge,
            unreadCountText = binding.mainKefuUnreadCount,
            resolveKefuChatUrl = resolveUrl,
            onChatUrlMissing = onUrlMissing,
            canUpdateUi = canUpdateUi,
            logTag = "MainKefu",
        ).also {
            it.attachFab(binding.mainKefuFab)
            kefuHost = it
        }
        host.updateFabVisibility(resolveUrl() != null)
    }

    inner class StartClash {
        fun launch() {
            startClashService(context)
        }
    }
}
