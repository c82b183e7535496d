/*
 * Checks whether a newer build of the app is published next to a subscription server, and shows
 * the update dialog. checkUpdate strips the base URL down to its scheme, host and non-default
 * port, then reads sites/{local versionCode}/appversion.txt. If that file holds a larger version
 * number, it fetches appversion.json next to it. The CheckResult it returns carries that JSON and
 * the force flag, which a caller can pass to showUpdateDialog. Every step is written to Logcat
 * through logStep. When a UI log session is open, each result is also returned through finish,
 * which closes that session.
 */
package com.github.kr328.clash.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.kr328.clash.R
import com.github.kr328.clash.design.util.SubscriptionUpdateLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.net.URL

object AppUpdateChecker {

    private const val TAG = "AppUpdateChecker"

    /**
     * hasUpdate can be true while errorMessage is set, when the version is newer but the details
     * request failed. In that case updateJson stays null. currentVersion keeps its default of 0 on
     * failures that occur before the local version is read.
     */
    data class CheckResult(
        val hasUpdate: Boolean,
        val serverVersion: Long? = null,
        val currentVersion: Long = 0,
        val updateJson: JSONObject? = null,
        val isForce: Boolean = false,
        val errorMessage: String? = null
    )

    /**
     * Returns the local versionCode as a decimal string, so each installed build looks in its own
     * server directory: versionCode 149 gives "sites/149/...".
     */
    fun sitePathId(activity: Activity): String {
        return getAppVersionCode(activity).toString()
    }

    /**
     * On API 28 and above this reads longVersionCode, which includes the major part. Older APIs
     * widen the int versionCode. Any lookup failure yields 0, so any positive server version then
     * counts as newer.
     */
    fun getAppVersionCode(activity: Activity): Long {
        return try {
            val pInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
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
     * The name is used only in log text, so a null name or a failure becomes an empty string.
     */
    private fun getAppVersionName(activity: Activity): String {
        return try {
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * Runs on Dispatchers.IO because OkHttp's execute blocks. trigger labels every log line.
     * logToUi decides whether a SubscriptionUpdateLogger session is recorded.
     */
    suspend fun checkUpdate(
        baseUrl: String,
        activity: Activity,
        trigger: String = "手动检查更新",
        logToUi: Boolean = true
    ): CheckResult {
        return withContext(Dispatchers.IO) {
            // With logToUi false, sessionId stays null, and logStep and finish then write only to
            // Logcat.
            val sessionId = if (logToUi) {
                "version_${SubscriptionUpdateLogger.startSession(trigger)}"
            } else {
                null
            }
            
            logStep(trigger, sessionId, "1.开始", "baseURL=$baseUrl")
            
            // A blank base URL fails before any network call is made.
            if (baseUrl.isBlank()) {
                return@withContext finish(sessionId, trigger, false, "baseURL 为空", CheckResult(false, errorMessage = "baseURL 为空"))
            }
            
            try {
                val parsedUrl = URL(baseUrl)
                // 重建域名根部分（保留协议、主机、非默认端口，去除路径和查询参数）
                val rootUrl = buildString {
                    append(parsedUrl.protocol).append("://").append(parsedUrl.host)
                    if (parsedUrl.port != -1 && parsedUrl.port != parsedUrl.defaultPort) {
                        append(':').append(parsedUrl.port)
                    }
                }
                // sites/{本地versionCode}
                val siteId = sitePathId(activity)

                // Step 1：获取版本号
                val txtUrl = "$rootUrl/sites/$siteId/appversion.txt"
                logStep(trigger, sessionId, "2.请求", "GET $txtUrl (siteId=本地versionCode=$siteId)")
                
                // A fresh client is built for each check, and both requests below share it.
                val client = OkHttpClient()
                val txtReq = Request.Builder().url(txtUrl).build()
                val txtResp = client.newCall(txtReq).execute()
                // A missing body reads as an empty string and is reported as an empty version
                // file. The body is read before the status check so that it appears in the log
                // either way.
                val versionStr = txtResp.body?.string()?.trim().orEmpty()
                
                logStep(trigger, sessionId, "2.请求", "HTTP ${txtResp.code} · body=$versionStr", txtResp.isSuccessful)
                
                if (!txtResp.isSuccessful) {
                    return@withContext finish(sessionId, trigger, false, "版本探测失败 HTTP ${txtResp.code}", CheckResult(false, errorMessage = "版本探测失败 HTTP ${txtResp.code}"))
                }
                if (versionStr.isBlank()) {
                    return@withContext finish(sessionId, trigger, false, "版本文件为空", CheckResult(false, errorMessage = "版本文件为空"))
                }

                // 解析版本号和可选的更新类型（force）
                // 格式：150 或 150 force（空格分隔）
                val versionParts = versionStr.split(Regex("\\s+"))
                // The text is already trimmed, so the first token is the number. "150 force" gives
                // 150 with force on, "150" gives 150 with force off, and "v150" fails toLongOrNull
                // and returns a format error.
                val serverVersion = versionParts.firstOrNull()?.toLongOrNull()
                    ?: return@withContext finish(sessionId, trigger, false, "版本号格式错误: $versionStr", CheckResult(false, errorMessage = "版本号格式错误"))
                val isForceUpdate = versionParts.size > 1 && versionParts[1].equals("force", ignoreCase = true)
                val currentVersion = getAppVersionCode(activity)
                val localVersionName = getAppVersionName(activity)

                logStep(trigger, sessionId, "3.对比", "本地 versionCode=$currentVersion ($localVersionName) vs 服务端=$serverVersion${if (isForceUpdate) " · force" else ""}")

                // An equal or lower server version means no update, and the session is still
                // closed as successful.
                if (serverVersion <= currentVersion) {
                    return@withContext finish(sessionId, trigger, true, "已是最新版本 (本地 $currentVersion / 服务端 $serverVersion)", CheckResult(hasUpdate = false, serverVersion = serverVersion, currentVersion = currentVersion))
                }

                // Step 2：版本更新 → 获取更新详情
                val jsonUrl = "$rootUrl/sites/$siteId/appversion.json"
                logStep(trigger, sessionId, "4.更新详情", "GET $jsonUrl")
                
                val jsonReq = Request.Builder().url(jsonUrl).build()
                val jsonResp = client.newCall(jsonReq).execute()
                
                logStep(trigger, sessionId, "4.更新详情", "HTTP ${jsonResp.code}", jsonResp.isSuccessful)
                
                if (!jsonResp.isSuccessful) {
                    // The update is still reported, with its force flag, but without details, so
                    // the caller has no JSON to build a dialog from.
                    jsonResp.close()
                    return@withContext finish(sessionId, trigger, true, "发现新版本 v$serverVersion，详情获取失败", CheckResult(hasUpdate = true, serverVersion = serverVersion, currentVersion = currentVersion, errorMessage = "发现新版本，但更新详情获取失败", isForce = isForceUpdate))
                }

                // An empty or malformed body becomes an empty JSONObject, so parse errors never
                // reach the catch, and showUpdateDialog falls back to its default texts.
                val bodyJson = runCatching {
                    JSONObject(jsonResp.body?.string()?.trim().orEmpty().ifBlank { "{}" })
                }.getOrElse { JSONObject() }

                finish(sessionId, trigger, true, "发现新版本 v$serverVersion (本地 $currentVersion)", CheckResult(hasUpdate = true, serverVersion = serverVersion, currentVersion = currentVersion, updateJson = bodyJson, isForce = isForceUpdate))
                
            } catch (e: Exception) {
                // Network and URL errors end here as a failed result, with the exception message
                // or a fallback text.
                Log.e(TAG, "checkUpdate failed", e)
                finish(sessionId, trigger, false, e.message ?: "版本探测异常", CheckResult(false, errorMessage = e.message ?: "版本探测异常"))
            }
        }
    }

    /**
     * Returns early when the activity is finishing or destroyed, since a dialog cannot be attached
     * to its window then. Only the keys title, body and downloadUrl are read, each with a default.
     */
    fun showUpdateDialog(activity: Activity, json: JSONObject, isForce: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        val title = json.optString("title", "发现新版本")
        val body = json.optString("body", "请前往下载更新")
        val downloadUrl = json.optString("downloadUrl", "")
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_app_update, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.dialog_update_title)
        val tvBody = dialogView.findViewById<TextView>(R.id.dialog_update_body)
        val btnCancel = dialogView.findViewById<Button>(R.id.dialog_update_btn_cancel)
        val btnUpdate = dialogView.findViewById<Button>(R.id.dialog_update_btn_update)

        // fromHtml 使 HTML 样式生效，同时兼容非 HTML 纯文本
        tvTitle.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) android.text.Html.fromHtml(title, android.text.Html.FROM_HTML_MODE_LEGACY) else @Suppress("DEPRECATION") android.text.Html.fromHtml(title)
        tvBody.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) android.text.Html.fromHtml(body, android.text.Html.FROM_HTML_MODE_LEGACY) else @Suppress("DEPRECATION") android.text.Html.fromHtml(body)

        // With isForce, the dialog cannot be cancelled, outside touches are ignored, the cancel
        // button is hidden and back is consumed. The update button never dismisses the dialog, so
        // it stays up after the browser returns.
        val dialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .setCancelable(!isForce)
            .create()
        // 窗口背景透明，去掉默认的矩形背景
        dialog.window?.setBackgroundDrawable(
            android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT)
        )
        dialog.setCanceledOnTouchOutside(!isForce)
        if (isForce) {
            btnCancel.visibility = View.GONE
            // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
            // reaches the dialog's cancel handling.
            dialog.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        } else {
            btnCancel.setOnClickListener { dialog.dismiss() }
        }

        btnUpdate.setOnClickListener {
            // An empty downloadUrl leaves the update button doing nothing.
            if (downloadUrl.isNotEmpty()) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            }
        }
        dialog.show()
    }

    /**
     * Always writes to Logcat. It writes to the session log only when a session id exists. success
     * stays null for steps that have no outcome yet.
     */
    private fun logStep(trigger: String, sessionId: String?, step: String, detail: String, success: Boolean? = null) {
        Log.d(TAG, "[$trigger][$step] $detail")
        if (sessionId != null) {
            SubscriptionUpdateLogger.append(sessionId, trigger, step, detail, success)
        }
    }

    /**
     * Closes the session with its summary and hands back result unchanged, so each exit of
     * checkUpdate can log and return in one expression.
     */
    private fun finish(sessionId: String?, trigger: String, success: Boolean, summary: String, result: CheckResult): CheckResult {
        if (sessionId != null) {
            SubscriptionUpdateLogger.finishSession(sessionId, trigger, success, summary)
        }
        return result
    }
}
