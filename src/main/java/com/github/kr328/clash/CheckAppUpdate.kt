/*
 * Checks for a newer app build once the login screen has a server URL. It keeps only the scheme,
 * host and port of baseUrl and fetches a plain-text version file under sites/<local versionCode>/.
 * Only when that version is higher than the local one does it fetch a JSON file and pass it, with
 * the force flag, to the activity's update dialog on the main thread. Both requests block through
 * OkHttp's execute, so the calling coroutine should run on a background dispatcher. Any exception
 * is logged and swallowed, so no failure reaches the caller.
 */
package com.github.kr328.clash

import android.util.Log
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/**
 * 登录页从 baseUrl 反解 rootUrl，拉取 appversion.txt（版本/强制）与 appversion.json（更新说明），有新版本时弹更新对话框（网络 IO）
 */
suspend fun checkAppUpdate(baseUrl: String, activity: LoginActivity) {
    try {
        // 从baseUrl反解rootUrl
        val url = URL(baseUrl)
        val rootUrl = buildString {
            append(url.protocol)
            append("://")
            append(url.host)
            if (url.port != -1 && url.port != url.defaultPort) {
                append(":")
                append(url.port)
            }
        }

        Log.d("ServerProbe", "rootUrl=$rootUrl")

        val client = OkHttpClient()
        // 拼接 appversion.txt 的 URL
        val siteId = activity.getAppVersionCode()
        val txtUrl = "$rootUrl/sites/$siteId/appversion.txt"
        Log.d("ServerProbe", "Requesting $txtUrl (siteId=本地versionCode=$siteId)")
        val txtRequest = Request.Builder().url(txtUrl).build()
        val txtResponse = client.newCall(txtRequest).execute()
        Log.d("ServerProbe", "txtResponse code=${txtResponse.code}, isSuccessful=${txtResponse.isSuccessful}")
        if (!txtResponse.isSuccessful) {
            txtResponse.close()
            return
        }
        // string() reads the whole body and closes it, so this success path needs no separate
        // close.
        val txtContent = txtResponse.body?.string()?.trim()
        Log.d("ServerProbe", "txtContent='$txtContent'")
        if (txtContent == null) return
        // Expected content looks like "43 force": a whole-number version, then an optional "force"
        // in any letter case. An empty body splits into one empty token, which fails toLongOrNull
        // below and ends the check.
        val parts = txtContent.split(Regex("\\s+"))
        Log.d("ServerProbe", "parts=$parts")
        if (parts.isEmpty()) return
        val serverVersion = parts[0].toLongOrNull()
        Log.d("ServerProbe", "serverVersion=$serverVersion")
        if (serverVersion == null) return
        val isForce = parts.size > 1 && parts[1].equals("force", ignoreCase = true)
        Log.d("ServerProbe", "isForce=$isForce")

        val currentVersion = activity.getAppVersionCode()
        Log.d("ServerProbe", "currentVersion=$currentVersion")

        // Equal versions do not prompt; only a strictly higher server number continues.
        if (serverVersion <= currentVersion) {
            Log.d("ServerProbe", "currentVersion >= serverVersion, no update")
            return
        }

        // 拼接 appversion.json 的 URL
        val jsonUrl = "$rootUrl/sites/$siteId/appversion.json"
        Log.d("ServerProbe", "Server version > current, requesting $jsonUrl")
        val jsonRequest = Request.Builder().url(jsonUrl).build()
        val jsonResponse = client.newCall(jsonRequest).execute()
        Log.d("ServerProbe", "jsonResponse code=${jsonResponse.code}, isSuccessful=${jsonResponse.isSuccessful}")
        if (!jsonResponse.isSuccessful) {
            jsonResponse.close()
            return
        }
        val jsonContent = jsonResponse.body?.string()?.trim()
        Log.d("ServerProbe", "jsonContent='$jsonContent'")
        // A missing, empty or malformed JSON body still shows the dialog with an empty object, so
        // the version bump alone is enough to prompt.
        val jsonObj = try {
            if (!jsonContent.isNullOrEmpty()) JSONObject(jsonContent) else JSONObject()
        } catch (e: JSONException) {
            Log.e("ServerProbe", "Failed to parse jsonContent", e)
            JSONObject() // 解析失败时用空JSON对象继续流程
        }
        Log.d("ServerProbe", "Showing dialog")
        // The dialog touches views, so it is switched to the main dispatcher after the network
        // work.
        withContext(Dispatchers.Main) {
            activity.showUpdateDialog(jsonObj, isForce)
        }
    } catch (e: Exception) {
        // 所有异常兜底，防止闪退
        Log.e("ServerProbe", "Check update failed", e)
    }
}
