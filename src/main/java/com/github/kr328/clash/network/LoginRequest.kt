/*
 * Login request and reply. Gson uses the field names as they stand, so the snake_case names are
 * the JSON keys.
 */
package com.github.kr328.clash.network

data class LoginRequest(
    val email: String,
    val password: String,
    val captchaData: String,
    val invite_code: String,
    val app_install_id: String,
)

data class LoginResponse(
    val data: LoginData? = null,
    val message: String? = null,
)

data class LoginData(
    val token: String? = null,
    val auth_data: String? = null,
)
