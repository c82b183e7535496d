/*
 * Keeps app settings and session data in one private SharedPreferences file, mostly through small
 * delegates that each read and write one key, defaulting to an empty string or false. A config
 * resolved elsewhere is stored as JSON, read back with Gson, and feeds the Kefu chat URLs. A
 * shared OkHttp client backs httpGetWithDiagnostics, which logs each GET and turns failures into
 * readable errors. The properties work even before init, because the prefs getter opens the file
 * from the global application on first use.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.design.util.KefuChatUrl
import com.github.kr328.clash.network.ConfigResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 本地偏好：登录表单与会话、入口配置与 baseURL、订阅地址、缓存等。
 */
object PreferenceManager {
    private const val PREFS_NAME = "clash_preferences"
    private const val KEY_CONFIG = "config_json"

    private var preferences: SharedPreferences? = null
    /**
     * Opened on first access, from init's context or else the global application; both use the
     * same name and mode, so either one opens the same file.
     */
    private val prefs: SharedPreferences
        get() = preferences ?: Global.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .also { preferences = it }

    private val gson = Gson()

    /**
     * Built on first use; 10-second connect and read timeouts bound every request.
     */
    private val httpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Only the first call has an effect; once the file is open, from here or from the prefs
     * getter, the existing instance is kept.
     */
    fun init(context: Context) {
        if (preferences == null) {
            preferences = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
    }

    // 登录表单（清会话时保留）
    var loginemail by StringPreference("loginemail")
    var loginPassword by StringPreference("loginPassword")
    var loginAgreementChecked by BooleanPreference("loginAgreementChecked")

    // 登录会话
    var loginToken by StringPreference("loginToken")
    /**
     * Stored under the key auth_data rather than the property's name; clearLoginSession removes it
     * by that key.
     */
    var loginauthData by StringPreference("auth_data")
    /**
     * Stored under the key loginin; clearLoginSession removes it by that key.
     */
    var loggedIn by BooleanPreference("loginin")

    /** 竞速选出的面板地址（以 `/` 结尾）。 */
    var baseURL by StringPreference("baseURL")

    var latestSubscribeUrl by StringPreference("latestSubscribeUrl")
    var latestSubscribeUrlSyncedThisLogin by BooleanPreference("latestSubscribeUrlSyncedThisLogin")
    var lastSuccessfulSubscribeUrl by StringPreference("lastSuccessfulSubscribeUrl")

    /** UserInfoResponse 的 JSON。 */
    var cached_userInfoData by StringPreference("cached_userInfoData")

    /**
     * Unlike the delegates, reads null when unset, and storing null removes the key.
     */
    var selectnodeName: String?
        get() = prefs.getString("selectnodeName", null)
        set(value) = prefs.edit().putString("selectnodeName", value).apply()

    /** 清空登录会话；保留邮箱、密码与协议勾选，供登录页回填。 */
    fun clearLoginSession() {
        // These are the stored keys of loginauthData, loginToken and loggedIn, two of which differ
        // from the property names.
        prefs.edit()
            .remove("auth_data")
            .remove("loginToken")
            .remove("loginin")
            .apply()
    }

    fun getOrCreateInstallId(): String {
        // A blank stored id counts as missing and is replaced.
        prefs.getString("app_install_id", null)?.takeIf { it.isNotBlank() }?.let { return it }
        // Generated once and saved, so later calls return the same id while the stored data
        // remains.
        val id = UUID.randomUUID().toString()
        prefs.edit().putString("app_install_id", id).apply()
        return id
    }

    /** 保存竞速胜出的配置，并以其 baseURL 作为当前面板地址。 */
    fun applyResolvedConfig(config: ConfigResponse) {
        // The whole config is stored as JSON and read back by getConfigFromPreferences.
        prefs.edit().putString(KEY_CONFIG, gson.toJson(config)).apply()
        baseURL = config.baseURL
    }

    fun getConfigFromPreferences(context: Context): ConfigResponse? {
        // Opens the file from this context if it is not open yet.
        init(context)
        val json = prefs.getString(KEY_CONFIG, null) ?: return null
        // JSON that Gson cannot parse yields null, the same as having no saved config.
        return runCatching { gson.fromJson(json, ConfigResponse::class.java) }.getOrNull()
    }

    /** 访客身份（安装 ID）的客服聊天地址；未配置 kefuurl 时为 null。 */
    fun buildKefuChatVisitorLoadUrl(context: Context): String? {
        // A missing config, a missing kefuurl or a blank one all give null.
        val kefuUrl = getConfigFromPreferences(context)?.kefuurl?.takeIf { it.isNotBlank() } ?: return null
        val installId = getOrCreateInstallId()
        // The display name ends with the last 4 characters of the install id, and the avatar index
        // comes from the same id, so both stay the same for one install.
        return KefuChatUrl.buildLoadUrl(kefuUrl, installId, "访客${installId.takeLast(4)}", avatarIndex(installId))
    }

    /** 已登录用户（以邮箱标识）的客服聊天地址；未配置 kefuurl 时为 null。 */
    fun buildKefuChatVisitorLoadUrlForLoggedInUser(context: Context): String? {
        // With a blank email the visitor URL is returned instead; ifBlank is inline, so this
        // return leaves the whole function.
        val email = loginemail.ifBlank { return buildKefuChatVisitorLoadUrl(context) }
        val kefuUrl = getConfigFromPreferences(context)?.kefuurl?.takeIf { it.isNotBlank() } ?: return null
        // The email serves as both the id and the display name.
        return KefuChatUrl.buildLoadUrl(kefuUrl, email, email, avatarIndex(email))
    }

    /**
     * floorMod keeps the result in 0..20 even for negative hashes; e.g. a hash of -5 gives 16.
     */
    private fun avatarIndex(seed: String): Int = Math.floorMod(seed.hashCode(), 21)

    fun setCachedUserSubscribeData(json: String) {
        prefs.edit().putString("cached_userSubscritedata", json).apply()
    }

    fun setAvatarCacheVersion(version: Long) {
        prefs.edit().putLong("avatarCacheVersion", version).apply()
    }

    fun setModeName(name: String) {
        prefs.edit().putString("modeName", name).apply()
    }

    /**
     * Returns an empty string when nothing is stored.
     */
    fun getSubscriptionUpdateLogsJson(): String =
        prefs.getString("subscription_update_logs_v1", "") ?: ""

    fun setSubscriptionUpdateLogsJson(json: String) {
        prefs.edit().putString("subscription_update_logs_v1", json).apply()
    }

    /**
     * GET [url] 并返回响应体；非 2xx 或网络异常时抛出带原因的异常（调用方以 message 记录原因）。
     */
    suspend fun httpGetWithDiagnostics(
        url: String,
        tag: String,
        headers: Map<String, String> = emptyMap(),
    ): String = runInterruptible(Dispatchers.IO) {
        // header replaces any earlier value with the same name.
        val request = Request.Builder().url(url).apply {
            headers.forEach { (name, value) -> header(name, value) }
        }.build()
        val startedAt = System.currentTimeMillis()
        try {
            httpClient.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                Log.d("HttpDiag", "[$tag] GET $url → HTTP ${response.code} (${System.currentTimeMillis() - startedAt}ms)")
                if (!response.isSuccessful) {
                    // The reason is the message field of a JSON error body; if the body is not
                    // JSON or the field is blank, the first 200 characters of the body are used.
                    val reason = runCatching { JSONObject(body).optString("message") }.getOrNull()?.takeIf { it.isNotBlank() }
                        ?: body.take(200)
                    // E.g. a 403 whose body is {"message":"x"} becomes "HTTP 403 · x"; a 403 with
                    // an empty body gives just "HTTP 403".
                    throw IllegalStateException("HTTP ${response.code}${if (reason.isBlank()) "" else " · $reason"}")
                }
                // use closes the response once the body has been returned.
                body
            }
        } catch (e: java.io.IOException) {
            Log.d("HttpDiag", "[$tag] GET $url 失败: ${e.javaClass.simpleName} ${e.message}")
            // IOExceptions, timeouts included, are rethrown with the exception's class name in the
            // message and the original as cause; the IllegalStateException for a bad status is not
            // an IOException and passes through unchanged.
            throw java.io.IOException("网络异常(${e.javaClass.simpleName}): ${e.message}", e)
        }
    }

    private class StringPreference(private val key: String) : ReadWriteProperty<Any?, String> {
        /**
         * An unset key reads as an empty string, never null.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): String = prefs.getString(key, "") ?: ""
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            prefs.edit().putString(key, value).apply()
        }
    }

    private class BooleanPreference(private val key: String) : ReadWriteProperty<Any?, Boolean> {
        /**
         * An unset key reads as false.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = prefs.getBoolean(key, false)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            prefs.edit().putBoolean(key, value).apply()
        }
    }
}
