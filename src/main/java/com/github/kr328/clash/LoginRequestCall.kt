/*
 * Sends the login call through the Retrofit service with email, password and installId, passing
 * the two middle LoginRequest fields as empty strings. It returns the raw Response so callers
 * check the status and body themselves.
 */
package com.github.kr328.clash

import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.LoginRequest
import com.github.kr328.clash.network.LoginResponse
import retrofit2.Response

/** 提交登录接口 */
suspend fun requestLogin(
    service: ApiService,
    email: String,
    password: String,
    installId: String,
): Response<LoginResponse> {
    return service.loginUser(
        LoginRequest(
            email,
            password,
            "",
            "",
            installId
        )
    )
}
