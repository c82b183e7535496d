/*
 * Drives the login screen: it loads a background image, restores and validates the saved login
 * form, and blocks the login and register buttons until a server probe succeeds. On start it
 * clears the stored session and runs getConfig. That method races all configured sources on the IO
 * dispatcher, writes the winning config, starts an update check and a background image download,
 * stores the session in latestProbeSession and then refreshes the status on the main thread.
 * updateProbeStatus flips isProbeAccessBlocked, which shouldBlockProbeAction reads on every gated
 * tap. Late callbacks check canUpdateLoginUi, which turns false once onDestroy nulls loginBinding,
 * and hidden taps on the footer and logo open the install id and a maintenance test dialog.
 */
package com.github.kr328.clash

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.github.kr328.clash.common.compat.setAllowForceDarkCompat
import com.github.kr328.clash.common.compat.setLightNavigationBarCompat
import com.github.kr328.clash.common.compat.setLightStatusBarsCompat
import com.github.kr328.clash.common.compat.setSystemBarsTranslucentCompat
import com.github.kr328.clash.design.KefuVisitorFloatingDialogHost
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.databinding.ActivityLoginBinding
import com.github.kr328.clash.design.ui.DayNight
import com.github.kr328.clash.design.util.ProbeLogUiFormatter
import com.github.kr328.clash.design.util.resolveThemedBoolean
import com.github.kr328.clash.design.util.resolveThemedColor
import com.github.kr328.clash.design.util.root
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiClientConfig
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.ConfigBaseUrlRacer
import com.github.kr328.clash.network.ConfigSource
import com.github.kr328.clash.network.ProbeSessionResult
import com.github.kr328.clash.network.SourceProbeResult
import com.github.kr328.clash.network.safeApiCall
import com.github.kr328.clash.utity.LoadingDialog
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File

class LoginActivity : AppCompatActivity() {
    /**
     * Set in onCreate and cleared in onDestroy. Every UI path that may run late reads it through
     * canUpdateLoginUi or a null check, so a null value means the screen is gone.
     */
    private var loginBinding: ActivityLoginBinding? = null
    /**
     * Owns the floating support button and its dialog. It is created in onCreate and told to
     * dismiss in onDestroy.
     */
    private var loginKefuVisitorHost: KefuVisitorFloatingDialogHost? = null

    /**
     * True only while the binding exists and the activity is neither finishing nor destroyed.
     * Coroutine and dialog callbacks check it before touching views.
     */
    private fun canUpdateLoginUi(): Boolean =
        loginBinding != null && !isFinishing && !isDestroyed

    /** 背景模糊起点：设为 0 表示完全不启用模糊（跳过 BlurTransformation）。 */
    private val loginBgBlurStrengthPercent = 0

    /** 与 [loginBgBlurStrengthPercent] 配合决定实际半径，避免百分比过大时模糊过强。满额时约此半径（px）。 */
    private val loginBgBlurMaxRadiusAtFull = 36

    /**
     * Uses the cached background file when one is stored, else the bundled drawable, and
     * center-crops it into the background view. The blur radius is the strength percent scaled to
     * the full-strength radius, with rounding and a floor of 1: at 50 percent it is (50*36+50)/100
     * = 18, and at 1 percent (36+50)/100 rounds to 0 and is raised to 1.
     */
    private fun loadBlurredLoginBackground(binding: ActivityLoginBinding) {
        // Clamped so a value outside 0..100 cannot produce a negative or oversized radius.
        val p = loginBgBlurStrengthPercent.coerceIn(0, 100)
        val loader = com.github.kr328.clash.design.util.LoginBackgroundImageCache.cachedLoginBackgroundPath(this)
            ?.let { Glide.with(this).load(File(it)) }
            ?: Glide.with(this).load(R.drawable.beijing517)
        if (p <= 0) {
            loader
                .transform(CenterCrop())
                .into(binding.loginBackground)
        } else {
            val radius =
                maxOf(1, (p * loginBgBlurMaxRadiusAtFull + 50) / 100)
            loader
                .transform(CenterCrop(), BlurTransformation(radius, 1))
                .into(binding.loginBackground)
        }
    }
    /**
     * Created from ApiClientConfig in onCreate. The login call builds its own service from
     * ApiClient instead.
     */
    private var apiService: ApiService? = null
    private var isPasswordVisible = false
    /**
     * Footer tap counter for the install id reveal. It resets when more than 1.5 seconds pass
     * between taps.
     */
    private var footerClickCount = 0
    private var lastFooterClickTime: Long = 0

    /**
     * Result of the most recent getConfig race. It stays null until the first race finishes, and
     * the details dialog reports that case as having no data.
     */
    private var latestProbeSession: ProbeSessionResult? = null

    // 探测状态（用于禁用按钮点击），默认阻断直到探测成功
    private var isProbeAccessBlocked: Boolean = true
    /**
     * Toast text shown when a gated button is tapped. updateProbeStatus empties it on success and
     * replaces it on failure.
     */
    private var probeBlockMessage: String = "服务器探测中，稍等一下登录"

    companion object {
        private const val PROBE_TAG = "ServerProbe"
        private const val SERVER_MSG_GIVEN_DATA_INVALID = "The given data was invalid."
        /**
         * Probe states passed to updateProbeStatus. Any value other than success or failure is
         * treated as pending.
         */
        private const val PROBE_STATE_PENDING = 0
        internal const val PROBE_STATE_SUCCESS = 1
        internal const val PROBE_STATE_FAILED = 2
    }

    private var dayNight = DayNight.Day

    /**
     * Reads the support URL from the stored config and trims it. A missing config or field yields
     * an empty string.
     */
    private fun resolveKefuUrl(): String {
        val cfg = PreferenceManager.getConfigFromPreferences(this)
        val url = cfg?.kefuurl?.trim()?.orEmpty() ?: ""
        Log.d("LoginKefu", "resolveKefuUrl（即将用于 WebView）: \"$url\" isBlank=${url.isBlank()}")
        return url
    }

    /**
     * Shows the floating button only when the stored config has a non-empty support URL. The chat
     * page itself comes from the host's own resolver, which builds its URL separately.
     */
    fun syncLoginKefuFabVisibility() {
        loginKefuVisitorHost?.updateFabVisibility(resolveKefuUrl().isNotEmpty())
    }

    /**
     * Only dims the buttons to half opacity while blocked. Clicks are still delivered, and
     * shouldBlockProbeAction is what stops them.
     */
    private fun updateActionButtonsState() {
        val b = loginBinding ?: return
        val alpha = if (isProbeAccessBlocked) 0.5f else 1.0f
        b.loginLoginButton.alpha = alpha
        b.loginRegister.alpha = alpha
    }

    /**
     * Called first in the login and register click handlers. While blocked, it shows the current
     * block message and returns true so the handler exits.
     */
    private fun shouldBlockProbeAction(): Boolean {
        if (!isProbeAccessBlocked) return false
        Toast.makeText(this, probeBlockMessage, Toast.LENGTH_SHORT).show()
        Log.d(PROBE_TAG, "按钮点击已阻断: $probeBlockMessage")
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用ViewBinding初始化登录页面
        val binding = ActivityLoginBinding.inflate(layoutInflater, this.root, false)
        // Stored before the background and button state are applied, since both read the binding.
        loginBinding = binding
        setContentView(binding.root)

        loadBlurredLoginBackground(binding)
        // The buttons start dimmed because isProbeAccessBlocked begins true.
        updateActionButtonsState()

        applyDayNight()

        // 初始化偏好管理器
        PreferenceManager.init(this)
        // 每次启动登录页都清空本地登录会话，需重新登录
        PreferenceManager.clearLoginSession()
        // Runs after init because it and the session clear both read preferences. It makes sure an
        // install id exists before the footer reveal needs one.
        PreferenceManager.getOrCreateInstallId()

        // 恢复上次输入的账号、密码与隐私勾选
        restoreLoginForm(binding)

        loginKefuVisitorHost =
            KefuVisitorFloatingDialogHost(
                host = this,
                unreadBadgeRoot = binding.loginKefuUnreadBadge,
                unreadCountText = binding.loginKefuUnreadCount,
                resolveKefuChatUrl = { PreferenceManager.buildKefuChatVisitorLoadUrl(this) },
                onChatUrlMissing = {
                    Toast.makeText(
                        this,
                        getString(R.string.login_kefu_url_missing),
                        Toast.LENGTH_SHORT,
                    ).show()
                },
                canUpdateUi = { canUpdateLoginUi() },
                logTag = "LoginKefu",
            )
        // The !! cannot fail here because the host was assigned on the previous statement.
        loginKefuVisitorHost!!.attachFab(binding.loginKefuFab)

        // 设置密码可见性切换
        binding.togglePasswordVisibility.setOnClickListener {
            // Changing inputType resets the cursor, so the selection is moved back to the end
            // after each switch.
            isPasswordVisible = !isPasswordVisible
            if (isPasswordVisible) {
                binding.loginPasswordEditText.inputType =
                    android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.togglePasswordVisibility.setImageResource(R.drawable.visibility_24px)
            } else {
                binding.loginPasswordEditText.inputType =
                    android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.togglePasswordVisibility.setImageResource(R.drawable.visibility_off_24px)
            }
            // 保持光标位置
            binding.loginPasswordEditText.setSelection(binding.loginPasswordEditText.text.length)
        }

        // 设置登录按钮点击事件
        binding.loginLoginButton.setOnClickListener {
            if (shouldBlockProbeAction()) return@setOnClickListener
            // The email is trimmed but the password is kept as typed, so spaces count toward its
            // length.
            val email = binding.loginEmailEditText.text.toString().trim()
            val password = binding.loginPasswordEditText.text.toString()
            val agreementChecked = binding.loginAgreementCheckBox.isChecked
            // Saved before validation, so even rejected input is restored the next time the screen
            // opens.
            persistLoginForm(email, password, agreementChecked)

            // Checks run in order (empty fields, email pattern, length of at least 8, agreement)
            // and stop at the first failure with a toast. For example, a 7-character password
            // fails at the length check even if the box is checked.
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this@LoginActivity, "请输入邮箱和密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(this@LoginActivity, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (password.length < 8) {
                Toast.makeText(this@LoginActivity, "密码至少为 8 位", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!agreementChecked) {
                Toast.makeText(this@LoginActivity, "请同意隐私政策和用户协议", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // 隐藏键盘
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard only if some view currently has focus.
            currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }

            performLogin(email, password)
        }

        // 设置忘记密码点击事件
        binding.loginForgotPassword.setOnClickListener {
        }

        // 注册按钮点击事件
        binding.loginRegister.setOnClickListener {
            // Registration is gated by the same probe state as login.
            if (shouldBlockProbeAction()) return@setOnClickListener
            val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
            startActivity(intent)
        }

        // footer 隐藏功能：点击3次显示 install_id
        binding.loginFooterText.setOnClickListener {
            // The window is measured between consecutive taps, not from the first one. Taps at 0,
            // 1.4 and 2.8 seconds still reach three.
            val currentTime = System.currentTimeMillis()

            // 如果距离上次点击超过1.5秒，重置计数
            if (currentTime - lastFooterClickTime > 1500) {
                footerClickCount = 0
            }

            footerClickCount++
            lastFooterClickTime = currentTime

            // The counter resets after the third tap, so each reveal needs three more quick taps.
            if (footerClickCount >= 3) {
                footerClickCount = 0
                val installId = PreferenceManager.getOrCreateInstallId()
                Toast.makeText(this@LoginActivity, "Install ID: $installId", Toast.LENGTH_LONG)
                    .show()
            }
        }
        apiService = ApiClientConfig.getRetrofit().create(ApiService::class.java)
        // Logo点击计数
        var logoClickCount = 0
        // The logo counter is a local captured by the listener. It has no time window and restarts
        // whenever onCreate runs again, and every fifth tap opens the maintenance dialog.
        binding.loginLogoImage.setOnClickListener {
            logoClickCount++
            if (logoClickCount >= 5) {
                logoClickCount = 0
                showMaintenanceDialog()
            }
        }
        // 探测状态点击查看详情
        binding.loginProbeStatusContainer.setOnClickListener {
            // Opens the report built from latestProbeSession.
            showProbeDetailsDialog()
        }
        // 每次启动登录页都调用config接口
        syncLoginKefuFabVisibility()
        // Support button visibility is based on the config already stored, before getConfig
        // fetches a new one.
        getConfig()

    }

    /**
     * Sets the gate flags immediately on the calling thread, then posts the view changes to the UI
     * thread, where they are skipped if the screen has ended. The state picks a text color, an
     * animated icon and whether the action buttons appear. For example, PROBE_STATE_FAILED gives
     * the red color, keeps actions blocked with the failure message and shows retry and contact.
     */
    fun updateProbeStatus(message: String, state: Int = PROBE_STATE_PENDING) {
        val colorRes =
            when (state) {
                PROBE_STATE_SUCCESS -> android.R.color.holo_green_dark
                PROBE_STATE_FAILED -> android.R.color.holo_red_dark
                else -> R.color.gray
            }

        // 根据状态选择GIF
        val gifRes =
            when (state) {
                PROBE_STATE_SUCCESS -> R.drawable.tancetongguo
                PROBE_STATE_FAILED -> R.drawable.tanceshibai
                else -> R.drawable.tancezhong
            }

        when (state) {
            PROBE_STATE_SUCCESS -> {
                isProbeAccessBlocked = false
                probeBlockMessage = ""
            }
            PROBE_STATE_FAILED -> {
                isProbeAccessBlocked = true
                probeBlockMessage = "服务器连接失败，请联系管理员"
            }
            else -> {
                isProbeAccessBlocked = true
                probeBlockMessage = "服务器探测中，稍等一下登录"
            }
        }

        // Posted because callers may be on a background thread. runOnUiThread runs the block at
        // once when already on the main thread.
        runOnUiThread {
            if (!canUpdateLoginUi()) {
                Log.d(PROBE_TAG, "跳过探测状态更新，LoginActivity已结束: $message")
                return@runOnUiThread
            }
            val b = loginBinding ?: return@runOnUiThread
            updateActionButtonsState()

            b.loginProbeStatusContainer.visibility = android.view.View.VISIBLE
            b.loginProbeStatusText.text = message
            b.loginProbeStatusText.setTextColor(ContextCompat.getColor(this, colorRes))
            Glide.with(b.loginProbeStatusIcon)
                .asGif()
                .load(gifRes)
                .into(b.loginProbeStatusIcon)
            // The action buttons appear only in the failed state and are hidden for pending and
            // success.
            showProbeActionButtons(state == PROBE_STATE_FAILED)
        }
    }

    // 显示/隐藏探测失败操作按钮（重试 / 联系管理员）
    private fun showProbeActionButtons(show: Boolean) {
        // Buttons are looked up by tag inside the status container. They are created and added
        // once, and later calls only toggle their visibility.
        val b = loginBinding ?: return
        val container = b.loginProbeStatusContainer
        var retryBtn = container.findViewWithTag<Button>("probeRetryBtn")
        var contactBtn = container.findViewWithTag<Button>("probeContactBtn")
        if (show) {
            if (retryBtn == null) {
                retryBtn = Button(this).apply {
                    tag = "probeRetryBtn"
                    text = "重试"
                    textSize = 12f
                    setPadding(20, 2, 20, 2)
                    minHeight = 16
                    minWidth = 0
                    minimumWidth = 0
                    setTextColor(ContextCompat.getColor(this@LoginActivity, android.R.color.white))
                    backgroundTintList = ContextCompat.getColorStateList(this@LoginActivity, android.R.color.holo_blue_dark)
                    // Retry restarts the whole race through getConfig, which first resets the
                    // status to pending and blocks the buttons again.
                    setOnClickListener { this@LoginActivity.getConfig() }
                }
                contactBtn = Button(this).apply {
                    tag = "probeContactBtn"
                    text = "联系管理员"
                    textSize = 12f
                    setPadding(20, 2, 20, 2)
                    minHeight = 16
                    minWidth = 0
                    minimumWidth = 0
                    setTextColor(ContextCompat.getColor(this@LoginActivity, android.R.color.white))
                    backgroundTintList = ContextCompat.getColorStateList(this@LoginActivity, android.R.color.holo_orange_dark)
                    setOnClickListener {
                        // Opens a fixed support page in the in-app web activity, passed through
                        // the url extra.
                        val intent = android.content.Intent(this@LoginActivity, H5WebActivity::class.java)
                        intent.putExtra("url", "https://service.example/kefujump.html")
                        this@LoginActivity.startActivity(intent)
                    }
                }
                container.addView(retryBtn)
                container.addView(contactBtn)
            }
            retryBtn.visibility = android.view.View.VISIBLE
            contactBtn?.visibility = android.view.View.VISIBLE
        } else {
            retryBtn?.visibility = android.view.View.GONE
            contactBtn?.visibility = android.view.View.GONE
        }
    }

    /**
     * Reduces a base URL to its origin plus /detect.txt, or returns null for blank or unparsable
     * input. A value without http or https gets the https scheme. The path and query are dropped,
     * and the port is kept only when it differs from the scheme default: port 443 under https is
     * dropped while 8443 is kept.
     */
    private fun extractRootDetectUrl(baseUrl: String): String? {
        val raw = baseUrl.trim()
        if (raw.isEmpty()) {
            Log.w(PROBE_TAG, "baseURL为空，无法生成detect地址")
            return null
        }

        val normalized =
            if (raw.startsWith("http://") || raw.startsWith("https://")) {
                raw
            } else {
                "https://$raw"
            }

        // Any parse error from java.net.URL is logged and turned into null.
        return runCatching {
            val url = java.net.URL(normalized)
            val origin =
                buildString {
                     append(url.protocol)
                     append("://")
                     append(url.host)
                    if (url.port != -1 && url.port != url.defaultPort) {
                        append(":")
                        append(url.port)
                    }
                }
            "$origin/detect.txt"
        }.onFailure { error ->
            Log.e(PROBE_TAG, "解析baseURL失败: $raw", error)
        }.getOrNull()
    }

    /**
     * A blocking check that the detect file at the base URL's origin answers. It uses a
     * synchronous OkHttp call with 5-second connect and read timeouts, so it must run off the main
     * thread. A null detect URL, a network error or any exception all give false.
     */
    private fun probeBaseUrlDetectFile(baseUrl: String): Boolean {
        val detectUrl = extractRootDetectUrl(baseUrl) ?: return false
        Log.d(PROBE_TAG, "开始探测detect.txt: $detectUrl")
        val request = Request.Builder()
            .url(detectUrl)
            .get()
            .build()
        val client = OkHttpClient.Builder()
            .connectTimeout(5, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(5, java.util.concurrent.TimeUnit.SECONDS)
            .build()

        return runCatching {
            // use closes the response whatever the outcome.
            client.newCall(request).execute().use { response ->
                val body = response.body?.string()?.trim().orEmpty()
                val success = when {
                    // A non-2xx response always fails. For 2xx, the contains test already covers
                    // the other two, so any trimmed body containing the word passes.
                    response.isSuccessful -> body == "hello" || body.contains("hello") || body.startsWith("hello")
                    else -> false
                }
                Log.d(
                    PROBE_TAG,
                    """
                    detect结果:
                    URL: $detectUrl
                    code: ${response.code}
                    body: '$body'
                    passed: $success
                """.trimIndent(),
                )
                success
            }
        }.onFailure { error ->
            Log.e(PROBE_TAG, "detect请求失败: $detectUrl", error)
        }.getOrDefault(false)
    }

    /**
     * Marks the probe pending, then runs the race on the IO dispatcher. With a winner that has a
     * config, it stores that config, starts the update check for its base URL and queues the
     * background image download; with no winner or an empty config it only logs. Either way, the
     * session is saved and the status is refreshed on the main thread.
     */
    private fun getConfig() {
        updateProbeStatus("服务器多线路探测中...")
        Log.d(PROBE_TAG, "开始多源竞速探测，共 ${ApiClientConfig.configSources.size} 个源")

        lifecycleScope.launch(Dispatchers.IO) {
            // 多源竞速：发起所有请求，第一个成功者胜出
            val session = ApiClientConfig.fetchConfigWithRace()

            val winner = session.winner
            if (winner != null) {
                val probedConfig = winner.configResponse
                if (probedConfig != null) {
                    PreferenceManager.applyResolvedConfig(probedConfig)
                    checkAppUpdate(probedConfig.baseURL)
                    com.github.kr328.clash.design.util.LoginBackgroundImageCache.enqueueDownloadFromSiteRoot(
                        applicationContext,
                        probedConfig.baseURL,
                    )
                    Log.d(PROBE_TAG, "竞速成功：${winner.source.name}，配置已写入")
                } else {
                    Log.e(PROBE_TAG, "竞速成功但配置为空")
                }
            } else {
                Log.e(PROBE_TAG, "所有源均探测失败")
            }

            // Stored before the status is shown, so a tap on the status finds this session.
            latestProbeSession = session
            withContext(Dispatchers.Main) {
                // Switches to the main thread for the status and support button update.
                updateProbeStatusAndFab(this@LoginActivity, winner)
            }
            Log.d(PROBE_TAG, "竞速完毕，弹窗数据已更新")
        }
    }

    /**
     * Tries one source at most twice and returns the first successful result, or else the second
     * failure. The details dialog's retry wording matches this count.
     */
    private suspend fun probeSourceWithRetry(source: ConfigSource): SourceProbeResult {
        var lastResult: SourceProbeResult? = null
        // 1 until 3 covers attempts 1 and 2.
        for (attempt in 1 until 3) {
            lastResult = probeSingleSource(source)
            if (lastResult.success) return lastResult
        }
        return lastResult ?: SourceProbeResult(
            source = source,
            success = false,
            elapsedTime = 0,
            configResponse = null,
            failStage = "configUrl",
            errorMessage = "未知错误",
        )
    }

    /**
     * Walks one source through its stages and reports where it stopped. A null response or a code
     * other than 1 fails at configUrl; no candidates or no verified candidate fails at baseUrl;
     * any exception fails at configUrl with its message. elapsedTime always counts from the start
     * of this call.
     */
    private suspend fun probeSingleSource(source: ConfigSource): SourceProbeResult {
        val startTime = System.currentTimeMillis()
        try {
            val retrofit = ApiClientConfig.getRetrofitForSource(source)
            val api = retrofit.create(ApiService::class.java)
            val configResponse = safeApiCall { api.getConfig() }

            if (configResponse == null) {
                return SourceProbeResult(
                    source = source,
                    success = false,
                    elapsedTime = System.currentTimeMillis() - startTime,
                    configResponse = null,
                    failStage = "configUrl",
                    errorMessage = "请求失败或超时",
                )
            }

            if (configResponse.code != 1) {
                return SourceProbeResult(
                    source = source,
                    success = false,
                    elapsedTime = System.currentTimeMillis() - startTime,
                    configResponse = null,
                    failStage = "configUrl",
                    errorMessage = "返回异常 code=${configResponse.code}",
                )
            }

            // A null pair from the racer is reported as having no base URL candidates.
            val racePair = ConfigBaseUrlRacer.probeConfigWithRace(configResponse)
                ?: return SourceProbeResult(
                    source = source,
                    success = false,
                    elapsedTime = System.currentTimeMillis() - startTime,
                    configResponse = configResponse,
                    failStage = "baseUrl",
                    errorMessage = "无可用 baseURL 候选",
                )
            val (resolvedConfig, baseUrlRace) = racePair
            // Success carries the resolved config from the race, not the raw response.
            if (resolvedConfig != null) {
                return SourceProbeResult(
                    source = source,
                    success = true,
                    elapsedTime = System.currentTimeMillis() - startTime,
                    configResponse = resolvedConfig,
                    failStage = null,
                    errorMessage = null,
                    baseUrlRace = baseUrlRace,
                )
            }

            val elapsedTime = System.currentTimeMillis() - startTime
            // With more than one candidate the message gives the count; with one or none it names
            // the config's own baseURL.
            val errMsg = if (baseUrlRace.results.size > 1) {
                "全部 baseURLs detect 验证失败（${baseUrlRace.results.size} 个）"
            } else {
                "detect.txt 验证失败，baseURL=${configResponse.baseURL}"
            }
            return SourceProbeResult(
                source = source,
                success = false,
                elapsedTime = elapsedTime,
                configResponse = configResponse,
                failStage = "baseUrl",
                errorMessage = errMsg,
                baseUrlRace = baseUrlRace,
            )
        } catch (e: Exception) {
            return SourceProbeResult(
                source = source,
                success = false,
                elapsedTime = System.currentTimeMillis() - startTime,
                configResponse = null,
                failStage = "configUrl",
                errorMessage = e.message ?: "未知异常",
            )
        }
    }

    /**
     * Lists every configured source with a waiting line and opens a dialog. Its start button runs
     * probeMaintenanceSources on the IO dispatcher, passing the mutable text list, the text view
     * and the button.
     */
    private fun showMaintenanceDialog() {
        val sources = ApiClientConfig.configSources
        val statusTexts =
            sources
                .map { source ->
                    SpannableStringBuilder("【${source.name}】${source.url}\n  状态: 等待测试...")
                }.toMutableList()

        val scrollView = ScrollView(this)
        val contentView = TextView(this).apply {
            text = buildMaintenanceText(statusTexts)
            textSize = 12f
            setPadding(48, 32, 48, 32)
            setTextIsSelectable(true)
        }
        scrollView.addView(contentView)

        val dialog =
            AlertDialog
                .Builder(this)
                .setTitle("🔧 维护测试模式")
                .setView(scrollView)
                .setPositiveButton("开始测试", null)
                .setNegativeButton("关闭", null)
                .create()

        // The positive button's listener is replaced once the dialog is shown, so tapping it does
        // not dismiss the dialog. The button is disabled at once, so one tap starts one run.
        dialog.setOnShowListener {
            val startBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            startBtn.setOnClickListener {
                startBtn.isEnabled = false
                startBtn.text = "测试中..."

                lifecycleScope.launch(Dispatchers.IO) {
                    probeMaintenanceSources(sources, statusTexts, contentView, this@LoginActivity, startBtn)
                }
            }
        }

        dialog.show()
    }

    /**
     * Places the entries between a header and a closing rule, with a blank line between entries.
     * An empty list gives only the header and footer.
     */
    fun buildMaintenanceText(statusTexts: List<CharSequence>): CharSequence {
        val sb =
            SpannableStringBuilder("所有源独立探测（仅测试，不写入配置）\n━━━━━━━━━━━━━━━━━━━━\n\n")
        statusTexts.forEachIndexed { index, text ->
            if (index > 0) sb.append("\n\n")
            sb.append(text)
        }
        sb.append("\n\n━━━━━━━━━━━━━━━━━━━━")
        return sb
    }

    /**
     * 将 baseURL 多线路竞速明细追加到构建器。
     *
     * @param sb 目标文本构建器
     * @param result 含 [baseUrlRace] 的单源探测结果
     */
    fun appendBaseUrlRaceDetails(
        sb: SpannableStringBuilder,
        result: SourceProbeResult,
    ) {
        // Prints the per-candidate race lines when the race has results. Otherwise it prints a
        // single dot line with the config's baseURL or an unknown marker.
        val race = result.baseUrlRace
        if (race != null && race.results.isNotEmpty()) {
            ProbeLogUiFormatter.appendBaseUrlRaceLines(sb, race)
        } else {
            sb.append("   ")
            ProbeLogUiFormatter.appendColoredDot(sb, true)
            sb.append(" baseURL: ${result.configResponse?.baseURL ?: "未知"}\n")
        }
    }

    // 显示探测详情弹窗
    private fun showProbeDetailsDialog() {
        // Copied to a local so the null check and the later reads see the same session.
        val session = latestProbeSession
        val sb = SpannableStringBuilder()

        if (session == null) {
            sb.append("探测尚未开始或数据不可用")
        } else {
            // 竞速结果概览
            if (session.winner != null) {
                sb.append("✅ 竞速成功\n")
            } else {
                sb.append("❌ 所有源探测失败\n")
            }
            sb.append("━━━━━━━━━━━━━━━━━━━━\n")

            // 逐源详情
            for (result in session.results) {
                // A result counts as the winner when it succeeded and its source name equals the
                // winner's. Results with failStage cancelled are shown as cancelled rather than
                // failed.
                val isWinner = result.success && result.source.name == session.winner?.source?.name
                val isCancelled = result.failStage == "cancelled"

                if (isWinner) {
                    // Prefers the race's winning URL and falls back to the config's baseURL.
                    val winnerUrl =
                        result.baseUrlRace?.winnerUrl
                            ?: result.configResponse?.baseURL
                            ?: "未知"
                    ProbeLogUiFormatter.appendWinnerSourceLine(
                        sb,
                        result.source.name,
                        winnerUrl,
                        ProbeLogUiFormatter.winnerHttpCode(result.baseUrlRace),
                        result.elapsedTime,
                    )
                    appendBaseUrlRaceDetails(sb, result)
                } else if (isCancelled) {
                    sb.append("\n⏹ 【${result.source.name}】竞速取消\n")
                    sb.append("   原因: 其他源已先完成，本源被取消\n")
                } else {
                    sb.append("\n❌ 【${result.source.name}】失败（已重试 2 次）\n")
                    sb.append("   最后失败阶段: ${result.failStage ?: "未知"}\n")
                    sb.append("   失败原因: ${result.errorMessage ?: "未知"}\n")
                    sb.append("   耗时: ${result.elapsedTime}ms\n")
                    // Race details are added only for failures at the baseUrl stage, since
                    // configUrl failures have no candidates to show.
                    if (result.failStage == "baseUrl") {
                        appendBaseUrlRaceDetails(sb, result)
                    }
                }
            }

            sb.append("\n━━━━━━━━━━━━━━━━━━━━")
            if (session.winner == null) {
                sb.append("\n建议：检查网络连接或联系管理员")
            }
        }

        // Skips building and showing the dialog if the screen has ended.
        runOnUiThread {
            if (!canUpdateLoginUi()) return@runOnUiThread
            val scrollView = ScrollView(this)
            val contentView = TextView(this).apply {
                text = sb
                textSize = 13f
                setPadding(48, 32, 48, 32)
                setTextIsSelectable(true)
            }
            scrollView.addView(contentView)

            AlertDialog
                .Builder(this)
                .setTitle("服务器探测详情")
                .setView(scrollView)
                .setPositiveButton("关闭", null)
                .show()
        }
    }



    /**
     * Turns off forced dark, makes the system bars translucent, and takes bar colors and
     * light-icon flags from the current theme. The light navigation bar flag is applied only on
     * API 27 and above.
     */
    private fun applyDayNight() {
        setAllowForceDarkCompat(window, false)
        setSystemBarsTranslucentCompat(window, true)

        window.statusBarColor = resolveThemedColor(android.R.attr.statusBarColor)
        window.navigationBarColor = resolveThemedColor(android.R.attr.navigationBarColor)

        setLightStatusBarsCompat(window, resolveThemedBoolean(android.R.attr.windowLightStatusBar))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setLightNavigationBarCompat(
                window,
                resolveThemedBoolean(android.R.attr.windowLightNavigationBar),
            )
        }

        dayNight = DayNight.Night
    }

    /**
     * 将后端返回的英文校验提示转为用户可读中文（如 {@code message: "The given data was invalid."}）。
     */
    fun normalizeLoginApiMessage(raw: String?): String {
        // Trims first, then matches the known server text ignoring case. The same text in
        // different case with surrounding spaces maps to the fixed wrong-credentials message, null
        // or blank maps to the generic retry message, and anything else is returned trimmed.
        val t = raw?.trim().orEmpty()
        if (t.equals(SERVER_MSG_GIVEN_DATA_INVALID, ignoreCase = true)) {
            return "用户名或密码错误"
        }
        if (t.isEmpty()) return "登录失败，请稍后重试"
        return t
    }

    private fun performLogin(
        email: String,
        password: String,
    ) {
        // Shows the loading dialog on the main thread before the request starts on the IO
        // dispatcher.
        LoadingDialog.show(this, "正在登录...")

        // Uses ApiClient's Retrofit instance rather than the apiService field.
        val apiService = ApiClient.retrofit.create(ApiService::class.java)

        lifecycleScope.launch(Dispatchers.IO) {
            performLoginRequest(email, apiService, password)
        }
    }

    /**
     * Fills the form from the values saved by persistLoginForm.
     */
    private fun restoreLoginForm(binding: ActivityLoginBinding) {
        binding.loginEmailEditText.setText(PreferenceManager.loginemail)
        binding.loginPasswordEditText.setText(PreferenceManager.loginPassword)
        binding.loginAgreementCheckBox.isChecked = PreferenceManager.loginAgreementChecked
    }

    private fun persistLoginForm(
        email: String,
        password: String,
        agreementChecked: Boolean,
    ) {
        PreferenceManager.loginemail = email
        PreferenceManager.loginPassword = password
        PreferenceManager.loginAgreementChecked = agreementChecked
    }

    /**
     * Null or blank tokens give a fixed placeholder; otherwise the last tailCount characters are
     * returned. With the default of 6, a 10-character token returns its final 6 and a 4-character
     * token returns all 4.
     */
    fun maskTokenTail(
        token: String?,
        tailCount: Int = 6,
    ): String {
        if (token.isNullOrBlank()) return "空"
        return token.takeLast(minOf(token.length, tailCount))
    }

    /**
     * Formats with millisecond precision in the default locale and the device's time zone.
     */
    fun formatProbeTimestamp(timestamp: Long): String {
        return java.text
            .SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", java.util.Locale.getDefault())
            .format(java.util.Date(timestamp))
    }

    // Returns the version code of the current app
    fun getAppVersionCode(): Long {
        // API 28 and above read the long version code; older versions widen the int code. Any
        // failure returns 0.
        return try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                pInfo.versionCode.toLong()
            }
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Launches the two-argument checkAppUpdate on the IO dispatcher in the activity's lifecycle
     * scope, so it is cancelled when the activity is destroyed.
     */
    private fun checkAppUpdate(baseUrl: String) {
        Log.d(PROBE_TAG, "checkAppUpdate called with baseUrl=$baseUrl")
        lifecycleScope.launch(Dispatchers.IO) {
            checkAppUpdate(baseUrl, this@LoginActivity)
        }
    }

    /**
     * Returns without showing anything once the activity is finishing or destroyed. Title and body
     * fall back to defaults when absent and are rendered as HTML, and the download URL defaults to
     * empty.
     */
    fun showUpdateDialog(data: JSONObject, isForce: Boolean) {
        if (isFinishing || isDestroyed) return
        val title = data.optString("title", "发现新版本")
        val body = data.optString("body", "请前往下载更新")
        val downloadUrl = data.optString("downloadUrl", "")

        val dialogView = layoutInflater.inflate(R.layout.dialog_app_update, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.dialog_update_title)
        val tvBody = dialogView.findViewById<TextView>(R.id.dialog_update_body)
        val btnCancel = dialogView.findViewById<android.widget.Button>(R.id.dialog_update_btn_cancel)
        val btnUpdate = dialogView.findViewById<android.widget.Button>(R.id.dialog_update_btn_update)

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tvTitle.text = android.text.Html.fromHtml(title, android.text.Html.FROM_HTML_MODE_LEGACY)
            tvBody.text = android.text.Html.fromHtml(body, android.text.Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            tvTitle.text = android.text.Html.fromHtml(title)
            @Suppress("DEPRECATION")
            tvBody.text = android.text.Html.fromHtml(body)
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        builder.setCancelable(!isForce)

        val dialog = builder.create()
        // Transparent window background so only the inflated layout is visible.
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(!isForce)

        // A forced update hides cancel, ignores outside taps and consumes the back key by
        // returning true for it, so the dialog cannot be closed.
        if (isForce) {
            btnCancel.visibility = View.GONE // btn_cancel is android.widget.Button
            dialog.setOnKeyListener { _, keyCode, _ -> keyCode == android.view.KeyEvent.KEYCODE_BACK }
        } else {
            btnCancel.setOnClickListener { dialog.dismiss() }
        }

        btnUpdate.setOnClickListener {
            // With an empty URL the tap does nothing. The dialog stays open either way, since this
            // listener never dismisses it.
            if (downloadUrl.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(downloadUrl))
                startActivity(intent)
            }
        }

        dialog.show()
    }

    /**
     * Dismisses the support host and clears the icon's Glide request, then nulls the binding so
     * canUpdateLoginUi returns false for late callbacks. All of this happens before
     * super.onDestroy.
     */
    override fun onDestroy() {
        loginKefuVisitorHost?.dismissForLifecycleEnd()
        loginBinding?.let {
            if (!isDestroyed) {
                Glide.with(it.loginProbeStatusIcon).clear(it.loginProbeStatusIcon)
            }
        }
        loginBinding = null
        super.onDestroy()
    }
}
