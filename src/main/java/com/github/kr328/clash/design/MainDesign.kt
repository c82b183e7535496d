/*
 * Drives the main screen: the caller pushes in run state, mode, profile, node, traffic and
 * subscription data, and taps become Request values for the caller to handle. Mode buttons, the
 * mode menu and the mode sheet all go through choose, which updates the shown mode before sending
 * the request. The about, tab and first-open views are built here from data the caller passes. One
 * Kefu host is created on first use and reused on later calls.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.databinding.DesignAboutBinding
import com.github.kr328.clash.design.databinding.DesignMainBinding
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.network.FirstOpenItem
import com.github.kr328.clash.design.network.TabItem
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.toBytesString
import com.github.kr328.clash.design.util.toDateStr
import com.github.kr328.clash.util.startClashService
import kotlinx.coroutines.launch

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

    /**
     * Mode labels and requests in TunnelState.Mode order: setTunnelState and choose index this
     * list by the mode's ordinal, so its order must match the enum's declaration order.
     */
    private val modes = listOf(
        "直连" to Request.OpenModeDirect,
        "全局" to Request.OpenModeGlobal,
        "规则" to Request.OpenModeRule,
    )

    /**
     * The three mode buttons, paired with modes by index; they must keep the same order as modes.
     */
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
        // Each button is bound to the mode at its own index, so reordering either list changes
        // what a button selects.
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
        // The label and the checked button both come from the mode's ordinal; e.g. ordinal 2 shows
        // modes[2]'s label and checks the third button.
        binding.mode = modes[state.mode.ordinal].first
        binding.modeSelection.check(modeButtons[state.mode.ordinal].id)
    }

    fun setProviders(providers: List<Provider>) {
        // Only whether any provider exists is kept, not the list itself.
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
        updateUploadedSpeed(now)
        updateDownloadedSpeed(now)
        updateForwarded(total)
    }

    /** Shows the plan, expiry and traffic of the merged subscription data. */
    fun updateSubscriptionData() {
        // Returns without touching the view while no subscription data is held, so the values
        // already shown stay.
        val data = APIGlobalObject.subData ?: return
        // expired_at is in seconds and becomes milliseconds; a missing value becomes 0, which
        // means no expiry. E.g. 86400 becomes 86400000.
        val expiredAt = (data.expired_at ?: 0L) * 1000L
        // Used traffic is upload plus download bytes.
        val used = data.u + data.d
        val total = data.transfer_enable ?: 0L
        // Expired only when an expiry is set and already past; an expiry of 0 never counts as
        // expired.
        val expired = expiredAt > 0L && System.currentTimeMillis() > expiredAt
        binding.accountPlanname = data.plan?.name
        binding.accountPlantime = if (expiredAt > 0L) "到期时间：${expiredAt.toDateStr()}" else "到期时间：长期有效"
        binding.accountPlanuseinfo = "已用 ${used.toBytesString()} / 共 ${total.toBytesString()}"
        binding.accountExpiryhint = if (expired) "套餐已到期，请续费" else ""
        binding.accountExpiryhintColor = if (expired) Color.RED else 0
        // The traffic hint shows only when a positive quota is fully used, e.g. 10 GB used of 10
        // GB; with a total of 0 it stays empty.
        binding.accountTraffichint = if (total > 0L && used >= total) "流量已用完，请续费" else ""
        binding.accountTraffichintColor = Color.RED
    }

    fun showAbout(versionName: String?) {
        val about = DesignAboutBinding.inflate(context.layoutInflater)
        about.versionName = versionName
        AlertDialog.Builder(context).setTitle("关于").setView(about.root).setPositiveButton("确定", null).show()
    }

    fun openModeMenu() {
        chooseRequest(modes)
    }

    fun openModeSheet() {
        // The sheet lists the three modes first, then the screens; either kind of choice goes
        // through choose.
        chooseRequest(modes + screens)
    }

    private fun chooseRequest(items: List<Pair<String, Request>>) {
        // which is the tapped row's index in items, so each label stays paired with its request.
        AlertDialog.Builder(context)
            .setItems(items.map { it.first }.toTypedArray()) { _, which -> choose(items[which].second) }
            .show()
    }

    // A chosen mode shows at once; the next fetch shows the core's own state.
    private fun choose(request: Request) {
        // Only mode requests are found in modes; for a screen request the index is -1 and the
        // shown mode is left as is.
        val mode = modes.indexOfFirst { it.second == request }
        // Relies on modes being in Mode.values() order, the same index setTunnelState uses.
        if (mode >= 0) setTunnelState(TunnelState(TunnelState.Mode.values()[mode]))
        request(request)
    }

    /** Called again on each config sync; the fab shows only while a chat URL resolves. */
    fun attachKefuFloatingDialog(
        resolveUrl: () -> String?,
        onUrlMissing: () -> Unit,
        canUpdateUi: () -> Boolean,
    ) {
        // The host is built and given the fab only on the first call; later calls reuse it, so it
        // keeps the lambdas passed on that first call.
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
        // Visibility is rechecked on every call with this call's resolveUrl, so a chat URL that
        // appears or vanishes after a sync shows or hides the fab.
        host.updateFabVisibility(resolveUrl() != null)
    }

    /** One title per tab in its colour; a tap shows that tab's description below the row. */
    fun displayTabs(tabs: List<TabItem>) {
        // Old titles are removed first, so a second call replaces the row instead of adding to it.
        binding.tabItemsContainer.removeAllViews()
        tabs.forEach { tab ->
            binding.tabItemsContainer.addView(TextView(context).apply {
                text = tab.title
                // Color.parseColor throws on a colour string it cannot parse.
                setTextColor(Color.parseColor(tab.titleColor))
                setPadding(24, 12, 24, 12)
                setOnClickListener { showTab(tab) }
            })
        }
        // The first tab's description is shown at once; with no tabs the description text is left
        // unchanged.
        tabs.firstOrNull()?.let(::showTab)
    }

    private fun showTab(tab: TabItem) {
        // The HTML content is preferred; when it is empty the brief description is used, rendered
        // through the same HTML parser.
        binding.tabDescriptionText.text = HtmlCompat.fromHtml(tab.htmlContent.ifEmpty { tab.briefDesc }, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /** Shows the item once its id is unseen, or every time when showAgain; its buttons wait for the countdown. */
    fun showFirstOpenDialog(item: FirstOpenItem, sharedPreferences: SharedPreferences) {
        // The item's id is its preference key; once that key is true the dialog is skipped unless
        // showAgain is set.
        if (!item.showAgain && sharedPreferences.getBoolean(item.id, false)) return
        val countdown = TextView(context)
        val content = TextView(context).apply { text = HtmlCompat.fromHtml(item.htmlContent, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        val dialog = AlertDialog.Builder(context)
            .setTitle("${item.icon} ${item.title}")
            .setView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(48, 24, 48, 0)
                addView(content)
                addView(countdown)
            })
            .setCancelable(false)
            .setNegativeButton("关闭", null)
            .setPositiveButton("确定", null)
            .show()
        // Marked as shown as soon as the dialog appears, before any button is pressed, so leaving
        // during the countdown still counts as seen.
        sharedPreferences.edit().putBoolean(item.id, true).apply()
        // The buttons exist only after show(), so they are fetched and disabled here; with null
        // listeners, either one closes the dialog once enabled.
        val dismiss = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        val confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        dismiss.isEnabled = false
        confirm.isEnabled = false
        // The countdown runs in a coroutine launched from this design, so this method returns
        // while the dialog is still counting.
        launch { runFirstOpenCountdown(item.countdownSeconds, countdown, dismiss, confirm) }
    }

    inner class StartClash {
        fun launch() {
            startClashService(context)
        }
    }
}
