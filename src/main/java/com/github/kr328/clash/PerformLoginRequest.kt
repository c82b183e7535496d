/*
 * Sends the login request for the login screen and branches on the reply. On success it saves the
 * email, password, token and auth data, launches the subscription probe and opens the main screen.
 * Otherwise it shows a toast built from the server's message. The loading dialog is hidden before
 * any branch runs, so every outcome clears it. All UI calls are switched onto Dispatchers.Main.
 */
package com.github.kr328.clash

import android.widget.Toast
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.safeApiRequestCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

suspend fun LoginActivity.performLoginRequest(email: String, apiService: ApiService, password: String) {
    // The install id is sent with the request alongside the credentials and is also logged.
    val reqInstallId = PreferenceManager.getOrCreateInstallId()
    println("🔐 登录请求 - Install ID: $reqInstallId, Email: $email")
    println("🔐 发送 LoginRequest 对象: email=$email, password=***, captchaData='', invite_code='', app_install_id=$reqInstallId")

    // A null response goes to the error branch, where the error body becomes "" and the generic
    // login error toast is shown.
    val response = safeApiRequestCall {
        requestLogin(apiService, email, password, reqInstallId)
    }

    withContext(Dispatchers.Main) {
        hideLoadingDialog()
    }

    if (response != null && response.isSuccessful) {
        println("✅ 登录响应成功: code=${response.code()}")
        val body = response.body()
        println(body)

        // An HTTP success whose body has no data still counts as a failed login, and the body's
        // message is shown instead.
        if (body?.data != null) {
            val loginData = body.data
            PreferenceManager.loginemail = email
            PreferenceManager.loginPassword = password
            PreferenceManager.loginAgreementChecked = true
            // A missing token or auth_data is stored as an empty string, never null.
            PreferenceManager.loginToken = loginData?.token ?: ""
            PreferenceManager.loginauthData = loginData?.auth_data ?: ""
            PreferenceManager.loggedIn = true

            // Not awaited: the probe launches on its own and navigation continues at once.
            probeLatestSubscribeUrlForLog(loginData?.auth_data.orEmpty())

            withContext(Dispatchers.Main) {
                startMainAfterLogin(this@performLoginRequest)
            }
        } else {
            val apiMessage = normalizeLoginApiMessage(body?.message)
            withContext(Dispatchers.Main) {
                showToast(this@performLoginRequest, apiMessage)
            }
        }
    } else {
        // 读取错误信息
        val errorBody = response?.errorBody()?.string() ?: ""
        print(errorBody)

        // This covers both a null response and an empty error body; the early return skips JSON
        // parsing.
        if (errorBody.isBlank()) {
            withContext(Dispatchers.Main) {
                showLoginErrorToast(this@performLoginRequest)
            }
            return
        }
        // A blank "message" field is turned into null before normalizing. A body that is not JSON
        // throws JSONException, and the exception text is shown instead.
        try {
            val errorJson = JSONObject(errorBody)
            val message = errorJson.optString("message")
            val apiMessage = normalizeLoginApiMessage(message.ifBlank { null })
            withContext(Dispatchers.Main) {
                showToastMessage(this@performLoginRequest, apiMessage)
            }
            println("Message: $message, ")

        } catch (e: JSONException) {
            withContext(Dispatchers.Main) {
                Toast.makeText(this@performLoginRequest,"登录失败：${e.message}",Toast.LENGTH_LONG).show()
            }
        }
    }
}
