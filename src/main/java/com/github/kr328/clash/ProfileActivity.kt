/*
 * Runs the profile screen: it sets up preferences and the screen's design, then loops, handling
 * either a lifecycle event or a request from the design, whichever comes first. Nickname and
 * avatar changes go to the server through a loading dialog, and then the user info is refreshed.
 * After a successful change, the fresh user info is written to both `APIGlobalObject.userInfoData`
 * and the preference cache before the screen is redrawn. A subscription data listener is
 * registered at start and must be removed in `onDestroy`, using the same instance.
 */
package com.github.kr328.clash

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.github.kr328.clash.common.util.ticker
import com.github.kr328.clash.design.ProfileDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.network.SubscriptionRefreshManager
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.UserInfoResponse
import com.github.kr328.clash.network.safeApiRequestCall
import com.github.kr328.clash.util.AppUpdateChecker
import com.github.kr328.clash.utity.LoadingDialog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

class ProfileActivity : BaseActivity<ProfileDesign>() {
    /** The picked image goes to [uploadCustomAvatar]; cancelling the picker does nothing. */
    private val avatarPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) launch { uploadCustomAvatar(uri) }
    }

    /**
     * Returns Unit so the lambda fits a no-argument listener. Being one stored instance, the
     * reference passed to `removeOnDataUpdatedListener` matches the one that was added.
     */
    private val subscriptionDataUpdatedListener = {
        launch { requestDataDisplay(this@ProfileActivity) }
        Unit
    }

    override suspend fun main() {
        // Runs first, so preferences are ready before the listener or the design reads them.
        PreferenceManager.init(this)
        SubscriptionRefreshManager.addOnDataUpdatedListener(subscriptionDataUpdatedListener)
        val design = ProfileDesign(this)

        setContentDesign(design)
        design.requestDataDisplay()

        ticker(
            this,
            TimeUnit.SECONDS.toMillis(1),
        )

        // The version name is read once, at startup, off the main thread.
        design.queryVersion(queryAppVersionName())

        // Each pass of `select` handles one item from whichever channel is ready first. The loop
        // stops once the activity's coroutine scope is no longer active.
        while (isActive) {
            select<Unit> {
                events.onReceive {
                    handleEvent(it)
                }
                design.requests.onReceive {
                    handleRequest(this@ProfileActivity, it)
                }
            }
        }
    }

    private fun handleEvent(event: Event) {
        // Back on screen, the account data may have changed elsewhere.
        if (event == Event.ActivityStart) design?.requestDataDisplay()
    }

    private suspend fun queryAppVersionName(): String {
        return withContext(Dispatchers.IO) {
            this@ProfileActivity.packageManager.getPackageInfo(this@ProfileActivity.packageName, 0).versionName
        }
    }

    internal fun openTelegramUrl() {
        // A missing config, a missing field or whitespace all end up as an empty string, which
        // takes the blank branch below.
        val telegramUrl = PreferenceManager.getConfigFromPreferences(this@ProfileActivity)
            ?.telegramurl
            ?.trim()
            .orEmpty()
        if (telegramUrl.isBlank()) {
            Toast.makeText(this@ProfileActivity, "TG频道链接未配置", Toast.LENGTH_SHORT).show()
            return
        }
        // Catches the error thrown when no installed app can open the URI, and shows a toast
        // instead of crashing.
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(telegramUrl)))
        }.onFailure {
            Toast.makeText(this@ProfileActivity, "无法打开 TG 频道链接", Toast.LENGTH_SHORT).show()
        }
    }

    internal fun checkAppUpdateManually() {
        launch {
            // The in-memory base URL wins. A blank one falls back to the stored config, and then
            // to an empty string.
            val baseUrl = PreferenceManager.baseURL
                .ifBlank { PreferenceManager.getConfigFromPreferences(this@ProfileActivity)?.baseURL ?: "" }
            design?.setVersionCheckStatus("正在检测...")

            val result = AppUpdateChecker.checkUpdate(
                baseUrl,
                this@ProfileActivity,
                "设置页检查更新",
            )

            // There are four outcomes. An update with its JSON opens the update dialog. An update
            // without JSON shows the error, or else the version. No update but an error shows the
            // error. Otherwise the app is reported as up to date.
            if (result.hasUpdate && result.updateJson != null) {
                design?.setVersionCheckStatus("发现新版本 v${result.serverVersion}")
                AppUpdateChecker.showUpdateDialog(this@ProfileActivity, result.updateJson, result.isForce)
            } else if (result.hasUpdate) {
                val message = result.errorMessage ?: "发现新版本 v${result.serverVersion}"
                design?.setVersionCheckStatus(message)
                design?.showToast(message, ToastDuration.Long)
            } else if (result.errorMessage != null) {
                design?.setVersionCheckStatus(result.errorMessage)
                design?.showToast(result.errorMessage, ToastDuration.Long)
            } else {
                design?.setVersionCheckStatus("已是最新版本")
                design?.showToast("已是最新版本", ToastDuration.Long)
            }
        }
    }

    internal fun showNicknameEditor() {
        // The field is prefilled with the current nickname, and the cursor is placed at its end.
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_TEXT
            hint = "请输入昵称"
            setText(APIGlobalObject.userInfoData?.nickname.orEmpty())
            setSelection(text.length)
        }

        AlertDialog.Builder(this)
            .setTitle("修改昵称")
            .setView(input)
            .setPositiveButton("保存") { _, _ ->
                val nickname = input.text?.toString()?.trim().orEmpty()
                // After trimming, an empty or all-space name sends no request. The work is
                // launched because the click callback cannot suspend.
                if (nickname.isEmpty()) {
                    launch { showNicknameEmptyToast(this@ProfileActivity) }
                } else {
                    launch { submitNickname(this@ProfileActivity, nickname) }
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    internal fun showAvatarPicker() {
        // Index 0 is the upload entry and indices 1 to 23 are system avatars, so `which` is the
        // avatar number itself: picking "系统头像 5" sends "5".
        val items = arrayOf("上传自定义头像") + (1..23).map { index -> "系统头像 $index" }
        AlertDialog.Builder(this)
            .setTitle("选择头像")
            .setItems(items) { _, which ->
                if (which == 0) {
                    avatarPicker.launch("image/*")
                } else {
                    launch { updateAvatar("$which") }
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    internal suspend fun updateNickname(nickname: String) {
        LoadingDialog.show(this@ProfileActivity, "正在保存昵称...")
        val apiService = ApiClient.retrofit.create(ApiService::class.java)
        val response = safeApiRequestCall {
            updateNicknameRequest(apiService, nickname)
        }
        // The dialog is hidden before the result is checked, so it also closes when the request
        // fails.
        LoadingDialog.hide()

        // A null response or a non-success HTTP status both count as failure. On failure, neither
        // the cache nor the UI is refreshed.
        if (response == null || !response.isSuccessful) {
            design?.showToast("昵称更新失败", ToastDuration.Long)
            return
        }

        refreshUserInfoCacheAndUi()
        design?.showToast("昵称更新成功", ToastDuration.Long)
    }

    internal suspend fun updateAvatar(avatarType: String) {
        LoadingDialog.show(this@ProfileActivity, "正在更新头像...")
        val apiService = ApiClient.retrofit.create(ApiService::class.java)
        val response = safeApiRequestCall {
            selectSystemAvatarRequest(apiService, avatarType)
        }
        LoadingDialog.hide()

        if (response == null || !response.isSuccessful) {
            design?.showToast("头像更新失败", ToastDuration.Long)
            return
        }

        // The avatar cache version is bumped to the current time in milliseconds, and only after
        // the server accepts the change.
        PreferenceManager.setAvatarCacheVersion(System.currentTimeMillis())
        refreshUserInfoCacheAndUi()
        design?.showToast("头像更新成功", ToastDuration.Long)
    }

    internal suspend fun uploadCustomAvatar(uri: Uri) {
        LoadingDialog.show(this@ProfileActivity, "正在上传头像...")

        val apiService = ApiClient.retrofit.create(ApiService::class.java)

        // Any exception raised while reading the URI or building the part becomes a null response,
        // and so the failure toast. An unopenable stream or an empty file also returns null
        // without any request.
        val response = runCatching {
            val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@runCatching null
            if (bytes.isEmpty()) return@runCatching null

            val mimeType = contentResolver.getType(uri) ?: "image/*"
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"
            val requestBody = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData(
                name = "avatar",
                filename = "avatar.$extension",
                body = requestBody,
            )

            safeApiRequestCall { uploadCustomAvatarRequest(apiService, part) }
        }.getOrNull()

        LoadingDialog.hide()

        if (response == null || !response.isSuccessful) {
            // The server's error body text is added to the toast only when it is not blank.
            val message = response?.errorBody()?.string().orEmpty()
            val finalMessage = if (message.isNotBlank()) {
                "头像上传失败：$message"
            } else {
                "头像上传失败"
            }
            design?.showToast(finalMessage, ToastDuration.Long)
            return
        }

        PreferenceManager.setAvatarCacheVersion(System.currentTimeMillis())
        refreshUserInfoCacheAndUi()
        design?.showToast("头像上传成功", ToastDuration.Long)
    }

    private suspend fun refreshUserInfoCacheAndUi() {
        // The cache is refreshed first so that the redraw below reads the new `userInfoData`.
        // Calling the listener then launches a second redraw, the same one a subscription update
        // triggers.
        refreshUserInfoCache()
        design?.requestDataDisplay()
        subscriptionDataUpdatedListener()
    }

    private suspend fun refreshUserInfoCache() {
        val apiService = ApiClient.retrofit.create(ApiService::class.java)
        val response = safeApiRequestCall { apiService.getUserInfo(PreferenceManager.loginauthData) }
        // With no response body, this returns early and leaves the global data, the stored cache
        // and the subscription untouched.
        val body = response?.body() ?: return

        APIGlobalObject.userInfoData = body.data
        // The data is wrapped back into a `UserInfoResponse` so the stored JSON has the same shape
        // as a full API response.
        PreferenceManager.cached_userInfoData = Gson().toJson(
            UserInfoResponse(data = body.data)
        )
        // Suspends until the subscription refresh completes, so callers see updated data
        // afterwards.
        SubscriptionRefreshManager.refreshNowAndWait("设置页刷新用户")
    }

    override fun onDestroy() {
        // Removed before `super.onDestroy()`, so later subscription updates no longer launch
        // redraws through this destroyed activity.
        SubscriptionRefreshManager.removeOnDataUpdatedListener(subscriptionDataUpdatedListener)
        super.onDestroy()
    }
}
