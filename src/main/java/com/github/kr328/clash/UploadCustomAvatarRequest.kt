/*
 * Uploads a caller-built multipart part as the custom avatar, using stored login data for
 * authentication.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.PublicResponse

import okhttp3.MultipartBody

import retrofit2.Response

suspend fun uploadCustomAvatarRequest(service: ApiService, part: MultipartBody.Part): Response<PublicResponse> {
    // The part's field name and media type come from the caller.
    return service.uploadCustomAvatar(
        PreferenceManager.loginauthData,
        part
    )
}
